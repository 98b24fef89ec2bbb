/*
 * Sends the two login requests. login hashes the password with ByteDigester and HexEncoder, adds
 * the stored clientId and a fixed systemType, and posts a command payload whose reply BaseBeanFunc
 * unwraps into a User. merchantLogin instead encrypts the password with a key built from the date
 * string and a random nonce. It signs the parameters with that same nonce, posts them to the
 * cashier login endpoint and unwraps the reply with MerchantBeanFunc. Both pass the result to the
 * ResponseCallback and return the Subscription.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.MerchantBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.bean.MerchantUser;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.util.ByteDigester;
import com.seldelin.welfare.util.CryptoUtils;
import com.seldelin.welfare.util.HexEncoder;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.crypto.KeyedEncryptor;
import com.seldelin.welfare.widget.datepicker.DatePickerUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModel {
    private final ApiService apiService;

    @Inject
    public LoginModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public rx.Subscription login(String account, String password, ResponseCallback<User> callback) {
        Map<String, Object> params = new HashMap<>();
        // clientId is read from SharedPrefs on every call, so whatever value is stored at that
        // moment is sent as usercid.
        String clientId = SharedPrefs.getInstance().getString("clientId");
        params.put("account", account);
        try {
            //加密密码
            params.put("password", HexEncoder.encode(ByteDigester.digest(password.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("usercid", clientId);
        params.put("systemType", 1);
        String json = RequestSigner.buildCmdPayload(101, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return apiService.getUserInfo(body)
                .map(new BaseBeanFunc<User>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription merchantLogin(String account, String password, ResponseCallback<MerchantUser> callback) {
        //加密串
        String encryptStr = CryptoUtils.randomString(40);
        Map<String, Object> params = new HashMap<>();
        params.put("Account", account);
        StringBuilder sb = new StringBuilder();
        // The key is the date string followed by the first eight characters of the 40-character
        // nonce. For a date string D and a nonce starting with abcdefgh, the key is D followed by
        // abcdefgh.
        sb.append(DatePickerUtils.getDateString());
        sb.append(encryptStr.substring(0, 8));
        params.put("password", new KeyedEncryptor().encrypt(password, sb.toString(), false));
        // The same encryptStr that seeded the password key is passed to the signer, so both steps
        // must use this one value and it must not be regenerated between them.
        String json = RequestSigner.buildSignedParamsWithNonce(params, encryptStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return apiService.getMerchantUser("https://cashierapi.example/api/login", body)
                .map(new MerchantBeanFunc<MerchantUser>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
