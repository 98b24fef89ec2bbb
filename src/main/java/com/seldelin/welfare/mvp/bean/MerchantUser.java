/*
 * Holds the signed-in merchant user's identity, merchant, session token, key strings and account
 * flags as plain fields with getters and setters, and no method checks or changes a value.
 * CardPayRequest reads getToken from the user kept in UserSession on every cashier call, so the
 * token must be set before any of those calls.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * 商户登录用户
 * type is MerchantManager, FinancialManager, StoreManager, Operator or Partner.
 */
public class MerchantUser {

    private String userId;
    private String name;
    private String phone;
    /**
     * Read fresh by CardPayRequest on each call rather than copied in advance, so after setToken
     * the new token goes out with the next request.
     */
    private String token;
    /**
     * Kept as a free string, not an enum, and no setter check limits it to the listed role names.
     */
    private String type;
    /**
     * macKey and encKey are stored and returned as given, with no conversion or length check here.
     */
    private String macKey;
    private String encKey;
    /**
     * Like adminPasswordIsSet, it is false until a setter changes it, because that is the Java
     * default for a boolean field.
     */
    private boolean needChangePassword;
    private String merchantId;
    private String merchantName;
    private String account;
    private boolean adminPasswordIsSet;

    public String getAccount() {
        return account;
    }

    public String getEncKey() {
        return encKey;
    }

    public String getMacKey() {
        return macKey;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAdminPasswordIsSet() {
        return adminPasswordIsSet;
    }

    public boolean isNeedChangePassword() {
        return needChangePassword;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAdminPasswordIsSet(boolean adminPasswordIsSet) {
        this.adminPasswordIsSet = adminPasswordIsSet;
    }

    public void setEncKey(String encKey) {
        this.encKey = encKey;
    }

    public void setMacKey(String macKey) {
        this.macKey = macKey;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedChangePassword(boolean needChangePassword) {
        this.needChangePassword = needChangePassword;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
