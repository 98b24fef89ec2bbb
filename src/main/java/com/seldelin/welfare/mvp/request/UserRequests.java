/*
 * Sends account and password requests, plus one that reads a Condition object. Each method fills a
 * map and turns it into a payload through RequestSigner.buildCmdPayload with its own number. It
 * posts the payload as JSON through a matching ApiService call and passes the
 * BaseBeanFunc-unwrapped result to the callback. All but verifyPasswordWithButton send passwords
 * as hex of a ByteDigester digest, and the client id is read from SharedPrefs where needed.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.bean.Condition;
import com.seldelin.welfare.util.ByteDigester;
import com.seldelin.welfare.util.HexEncoder;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserRequests {

    private final ApiService api;

    @Inject
    public UserRequests(ApiService api) {
        this.api = api;

    }


    /**
     * 访问积分控制条件
     */
    public rx.Subscription fetchCondition(ResponseCallback<Condition> callback) {
        Map<String, Object> map = new HashMap<>();
        // cid is read from SharedPrefs under the clientId key at call time, and this class never
        // writes that key.
        map.put("cid", SharedPrefs.getInstance().getString("clientId"));
        String jsonString = RequestSigner.buildCmdPayload(128, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.getCondition(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 修改密码
     */
    public rx.Subscription changePassword(String oldPassword, String newPassword, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // The account comes from UserSession at call time, not from a parameter.
        map.put("account", UserSession.getUserAccount());
        try {
            // Both passwords go through the same digest and hex step inside one try. If the first
            // throws, neither is added. If only the second throws, the map holds account and
            // oldPassword alone.
            map.put("oldPassword", HexEncoder.encode(ByteDigester.digest(oldPassword.getBytes())));
            map.put("newPassword", HexEncoder.encode(ByteDigester.digest(newPassword.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Number 111 is paired with api.postBillConfirm, so keep the two together when changing
        // either.
        String jsonString = RequestSigner.buildCmdPayload(111, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.postBillConfirm(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 重置密码
     */
    public rx.Subscription resetPasswordWithCode(String account, String password,
                                              String verificationCode, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        try {
            // If digesting fails, the password key is left out, but verificationCode is still
            // added and the request is sent.
            map.put("password", HexEncoder.encode(ByteDigester.digest(password.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("verificationCode", verificationCode);
        String jsonString = RequestSigner.buildCmdPayload(126, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.postVerifyCode(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 设置新密码
     */
    public rx.Subscription setNewPassword(String account,
                                       String newPassword, String verificationCode, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        try {
            // The map holds account and the digested newPassword. If digesting fails, only account
            // is sent, under number 125.
            map.put("newPassword", HexEncoder.encode(ByteDigester.digest(newPassword.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonString = RequestSigner.buildCmdPayload(125, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.postCreditApply(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 验证密码
     */
    public rx.Subscription verifyPasswordWithButton(String button, String password, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the other password methods, password is stored as given, with no digest or hex
        // step.
        map.put("password", password);
        // button must parse as an int. A non-numeric or null value throws NumberFormatException
        // here, before any request is made.
        map.put("button", Integer.parseInt(button));
        map.put("cid", SharedPrefs.getInstance().getString("clientId"));
        String jsonString = RequestSigner.buildCmdPayload(112, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.postPayment(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 密码校验
     */
    public rx.Subscription verifyPassword(String password, ResponseCallback<Object> callback) {

        Map<String, Object> map = new HashMap<>();
        try {
            // The map holds only the digested password, so if digesting fails the request goes out
            // with an empty map under number 129.
            map.put("password", HexEncoder.encode(ByteDigester.digest(password.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonString = RequestSigner.buildCmdPayload(129, map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());

        return api.postPaymentCheck(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
