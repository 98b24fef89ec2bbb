/*
 * Three account calls share one pattern. Passwords are digested with ByteDigester, hex-encoded
 * with HexEncoder, and added to a map with the account. The map goes to buildCmdPayload with a
 * fixed value per call and is posted through ApiService, with BaseBeanFunc mapping the reply.
 * Login and reset take the account from the caller, while changePassword reads it from
 * UserSession.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.util.ByteDigester;
import com.seldelin.welfare.util.HexEncoder;
import com.seldelin.welfare.util.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserAuthRequest {
    private final ApiService service;

    @Inject
    public UserAuthRequest(ApiService service) {
        this.service = service;
    }

    public rx.Subscription loginWithVerificationCode(String phoneNumber, String password,String verificationCode, ResponseCallback<User> callback) {
        Map<String,Object> jsonObjM = new HashMap<>();

        jsonObjM.put("account", phoneNumber);
        // A digest or encoding failure, or a null password, is caught and printed. The map then
        // lacks loginPassword, and the request is still sent.
        try {
            // getBytes uses the platform default charset, so the digest of a non-ASCII password
            // depends on that charset.
            jsonObjM.put("loginPassword", HexEncoder.encode(ByteDigester.digest(password.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjM.put("verificationCode",verificationCode);
        final String jsonStr = RequestSigner.buildCmdPayload(121, jsonObjM) ;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.getUser(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * Same shape as the login call, but the digested value goes under the key password with the
     * fixed value 120, posted through postOrderCancel. The reply is delivered as a plain Object.
     */
    public rx.Subscription resetPassword(String phoneNumber, String newPassword,String verificationCode, ResponseCallback<Object> callback) {
        Map<String,Object> jsonObjM = new HashMap<>();
        jsonObjM.put("account", phoneNumber);
        try {
            jsonObjM.put("password", HexEncoder.encode(ByteDigester.digest(newPassword.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjM.put("verificationCode",verificationCode);
        final String jsonStr = RequestSigner.buildCmdPayload( 120,jsonObjM) ;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.postOrderCancel(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * The account comes from UserSession.getUserAccount at call time, not from a parameter.
     */
    public rx.Subscription changePassword(String oldPassword, String newPassword, ResponseCallback<Object> callback) {
        Map<String,Object> jsonObjM = new HashMap<>();
        jsonObjM.put("account", UserSession.getUserAccount());
        // Both digests share one try. If the old password's digest throws, neither key is added;
        // if only the new one throws, oldPassword is sent alone.
        try {
            jsonObjM.put("oldPassword", HexEncoder.encode(ByteDigester.digest(oldPassword.getBytes())));
            jsonObjM.put("newPassword", HexEncoder.encode(ByteDigester.digest(newPassword.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String jsonStr = RequestSigner.buildCmdPayload(103, jsonObjM) ;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.updateUserSetting(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


}
