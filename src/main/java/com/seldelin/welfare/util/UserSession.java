/*
 * Stores and rebuilds the logged-in user and merchant user as separate keys in SharedPrefs, along
 * with the voice setting, a password and an APK install helper. The save methods write each field
 * under its own key. The get methods read them back into new bean objects, so unsaved fields come
 * back as "", 0 or false. The merchant and regular-user records share the "phone" and
 * "user_account" keys, so saving one record overwrites those values for the other.
 */
package com.seldelin.welfare.util;

import android.content.Context;
import android.content.Intent;

import com.seldelin.welfare.mvp.bean.MerchantUser;
import com.seldelin.welfare.mvp.bean.User;

import java.io.File;

public class UserSession {
    /**
     * 获取用户账户（手机号）
     */
    public static String getUserAccount() {
        // Written by both saveMerchantUser, from the merchant's phone, and saveUser, from the
        // user's account, so it holds whichever was saved last.
        return SharedPrefs.getInstance().getString("user_account");
    }

    /**
     * 获取商家用户
     */
    public static MerchantUser getMerchantUser() {
        // Each call builds a new MerchantUser from stored values. Changing the returned object
        // does not change storage until saveMerchantUser is called.
        MerchantUser user = new MerchantUser();
        user.setUserId(SharedPrefs.getInstance().getString("user_SID_merchant"));
        user.setName(SharedPrefs.getInstance().getString("name_merchant"));
        user.setPhone(SharedPrefs.getInstance().getString("user_account"));
        user.setToken(SharedPrefs.getInstance().getString("token_merchant"));
        user.setType(SharedPrefs.getInstance().getString("type_merchant"));
        user.setMacKey(SharedPrefs.getInstance().getString("mac_key_merchant"));
        user.setEncKey(SharedPrefs.getInstance().getString("enc_key_merchant"));
        user.setNeedChangePassword(SharedPrefs.getInstance().getBoolean("need_change_pw_merchant"));
        user.setMerchantId(SharedPrefs.getInstance().getString("merchant_id"));
        user.setMerchantName(SharedPrefs.getInstance().getString("merchant_name"));
        user.setPhone(SharedPrefs.getInstance().getString("phone"));
        user.setAccount(SharedPrefs.getInstance().getString("m_account"));
        user.setAdminPasswordIsSet(SharedPrefs.getInstance().getBoolean("admin_password_is_set"));
        return user;
    }

    public static boolean isNoVoice() {
        return SharedPrefs.getInstance().getBoolean("is_no_voice");
    }

    public static void setNoVoice(Boolean isNoVoice) {
        SharedPrefs.getInstance().putBoolean("is_no_voice", isNoVoice);
    }

    public static void saveMerchantUser(MerchantUser user) {
        // Every put commits on its own, so the fields are written one at a time, not in a single
        // batch.
        SharedPrefs.getInstance().putString("user_SID_merchant", user.getUserId());
        SharedPrefs.getInstance().putString("name_merchant", user.getName());
        SharedPrefs.getInstance().putString("token_merchant", user.getToken());
        SharedPrefs.getInstance().putString("type_merchant", user.getType());
        SharedPrefs.getInstance().putString("mac_key_merchant", user.getMacKey());
        SharedPrefs.getInstance().putString("enc_key_merchant", user.getEncKey());
        SharedPrefs.getInstance().putBoolean("need_change_pw_merchant", user.isNeedChangePassword());
        SharedPrefs.getInstance().putString("merchant_id", user.getMerchantId());
        SharedPrefs.getInstance().putString("merchant_name", user.getMerchantName());
        SharedPrefs.getInstance().putString("phone", user.getPhone());
        // The phone number is written twice: under "phone" and under "user_account".
        SharedPrefs.getInstance().putString("user_account", user.getPhone());//手机号
        SharedPrefs.getInstance().putString("m_account", user.getAccount());//帐号
        SharedPrefs.getInstance().putBoolean("admin_password_is_set", user.isAdminPasswordIsSet());
    }

    public static void setPassword(String password) {
        SharedPrefs.getInstance().putString("psd_w", password);
    }


    public static String getPhone() {
        return SharedPrefs.getInstance().getString("phone");
    }


    public static String getPassword() {
        return SharedPrefs.getInstance().getString("psd_w");
    }


    public static String getUserSid() {
        // Reads the key that saveUser fills from User.getSid. It returns "" if no user has been
        // saved.
        return SharedPrefs.getInstance().getString("userSID");
    }


    public static User getUser() {
        // Field types must match saveUser: "id", "balance", "is_set_pwd" and "user_status" are
        // stored as ints, and the status flags as booleans.
        User user = new User();
        user.setUserId(SharedPrefs.getInstance().getInt("id"));
        user.setAmount(SharedPrefs.getInstance().getInt("balance"));
        user.setHead_portrait(SharedPrefs.getInstance().getString("head_portrait"));
        user.setNickName(SharedPrefs.getInstance().getString("nickname"));
        user.setTelephone(SharedPrefs.getInstance().getString("phone"));
        user.setSid(SharedPrefs.getInstance().getString("userSID"));
        user.setAsDefaultPassword(SharedPrefs.getInstance().getInt("is_set_pwd"));
        user.setCompanyName(SharedPrefs.getInstance().getString("company_name"));
        user.setAccount(SharedPrefs.getInstance().getString("user_account"));
        user.setTravelFunction(SharedPrefs.getInstance().getBoolean("travel_status"));
        user.setNewsFunction(SharedPrefs.getInstance().getBoolean("news_status"));
        user.setUserStatus(SharedPrefs.getInstance().getInt("user_status"));
        user.setDidiStatus(SharedPrefs.getInstance().getBoolean("didi_status"));
        return user;
    }

    public static int getUserId() {
        // Returns 0 when no user has been saved.
        return SharedPrefs.getInstance().getInt("id");
    }

    public static void installApk(Context mContext, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);// 意图
        intent.setAction(Intent.ACTION_VIEW); // 为Intent设置Action
        // NEW_TASK allows a non-activity context. The read-URI grant lets the installer open the
        // file through the URI from FileUtils.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileUtils.getUriFromFile(apk), "application/vnd.android.package-archive");// 设置数据和类型

        mContext.startActivity(intent);
    }


    public static void saveUser(User user) {
        // "phone" and "user_account" overwrite the values saveMerchantUser wrote under the same
        // keys.
        SharedPrefs.getInstance().putInt("id", user.getUserId());
        SharedPrefs.getInstance().putString("userSID", user.getSid());
        SharedPrefs.getInstance().putString("phone", user.getTelephone());
        SharedPrefs.getInstance().putString("head_portrait", user.getHead_portrait());
        SharedPrefs.getInstance().putInt("balance", user.getAmount());
        SharedPrefs.getInstance().putString("nickname", user.getNickName());
        SharedPrefs.getInstance().putInt("is_set_pwd", user.getAsDefaultPassword());
        SharedPrefs.getInstance().putString("company_name", user.getCompanyName());
        SharedPrefs.getInstance().putString("user_account", user.getAccount());
        SharedPrefs.getInstance().putBoolean("travel_status", user.isTravelFunction());
        SharedPrefs.getInstance().putBoolean("news_status", user.isNewsFunction());
        SharedPrefs.getInstance().putInt("user_status", user.getUserStatus());
        SharedPrefs.getInstance().putBoolean("didi_status", user.isDidiStatus());
    }
}
