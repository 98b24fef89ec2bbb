/*
 * Builds JSON request strings for the API. These include signed parameter maps carrying a nonce,
 * timestamp, platform, version and sm3 signature; CMD envelopes with the session id; and
 * sid/results envelopes. It also offers a Gson parse that accepts missing input. Each builder
 * fills a fresh HashMap and serializes it with Gson, so key order in the output is not fixed.
 */
package com.seldelin.welfare.net.api;

import android.util.Log;

import com.google.gson.Gson;

import com.seldelin.welfare.util.CryptoUtils;
import com.seldelin.welfare.util.SharedPrefs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 生成签名Json串
 */
public class RequestSigner {

    /**
     * Sent as "versions" in every payload, and passed by ApiClient to the logging interceptor as
     * its version header.
     */
    public final static String VERSION = "1.3.5";

    /**
     * 生成带安全签名的请求串(同步代码)
     */
    public static String buildSignedParams(Map<String, Object> params) {
        String nonce = CryptoUtils.randomString(40);
        long tsmp = System.currentTimeMillis() / 1000;//时间戳（秒）
        Map<String, Object> paramCommon = new HashMap<>();
        paramCommon.put("nonce", nonce);
        // The timestamp is in seconds, so two calls within the same second share it. The signature
        // hashes only the nonce, the timestamp and the stored merchant mac key, never the caller's
        // params.
        paramCommon.put("timestamp", tsmp);
        paramCommon.put("os", "Android");
        paramCommon.put("versions", VERSION);
        paramCommon.put("signType", "sm3");
        Log.e("sign???", CryptoUtils.hash(nonce + tsmp + SharedPrefs.getInstance().getString("mac_key_merchant")));
        paramCommon.put("sign", CryptoUtils.hash(nonce + tsmp + SharedPrefs.getInstance().getString("mac_key_merchant")));

        // Caller entries are copied after the common fields, so a caller key such as "sign" or
        // "timestamp" overwrites the generated value.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            paramCommon.put(entry.getKey(), entry.getValue());
        }
        return new Gson().toJson(paramCommon);
    }
    /**
     * 使用给定nonce生成带安全签名的请求串(同步代码)
     */
    public static String buildSignedParamsWithNonce(Map<String, Object> params, String nonce) {
        long tsmp = System.currentTimeMillis() / 1000;//时间戳（秒）
        Map<String, Object> paramCommon = new HashMap<>();
        paramCommon.put("nonce", nonce);
        paramCommon.put("timestamp", tsmp);
        paramCommon.put("os", "Android");
        paramCommon.put("versions", VERSION);
        paramCommon.put("signType", "sm3");
        Log.e("sign???", CryptoUtils.hash("abc"));
        // Unlike buildSignedParams, the key comes from CryptoUtils.getSignKey and the nonce is
        // supplied by the caller.
        paramCommon.put("sign", CryptoUtils.hash(nonce + tsmp + CryptoUtils.getSignKey()));

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            paramCommon.put(entry.getKey(), entry.getValue());
        }
        return new Gson().toJson(paramCommon);
    }

    /**
     * 生成CMD请求串
     *
     * @param cmd   命令字
     * @param datas 数据
     */
    public static String buildCmdPayload(int cmd, Map<String, Object> datas) {
        Map<String, Object> cmdpays = new HashMap<>();
        cmdpays.put("sid", SharedPrefs.getInstance().getString("userSID"));
        cmdpays.put("cmd", cmd);
        cmdpays.put("versions", VERSION);
        // data is serialized to JSON first, so the envelope carries it as an escaped string field,
        // not a nested object.
        cmdpays.put("data", new Gson().toJson(datas));
        return new Gson().toJson(cmdpays);
    }

    /**
     * 生成带sid的results请求串
     */
    public static String buildResultsPayload(Map<String, Object> results) {
        Map<String, Object> employeeParams = new HashMap<>();
        String userOrderID = ((Calendar.getInstance().getTimeInMillis()) + "").substring(0, 10);
        String nonce = userOrderID + "SALT_PLACEHOLDER";
        employeeParams.put("sid", SharedPrefs.getInstance().getString("userSID"));
        // Unlike buildCmdPayload, results stays a nested JSON object in the output.
        employeeParams.put("results", results);
        return new Gson().toJson(employeeParams);


    }

    /**
     * Returns null for null or empty input. Otherwise it defers to Gson, which throws
     * JsonSyntaxException on malformed JSON.
     */
    public static <T> T parseJson(String source, Class<T> t) {
        if (source == null ||
                source.equals("")) {
            return null;
        }
        return new Gson().fromJson(source, t);
    }

}
