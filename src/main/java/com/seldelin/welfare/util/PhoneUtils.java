package com.seldelin.welfare.util;

public class PhoneUtils {

    /**
     * Users log in with an 11-digit mobile number; any other account is a merchant (cashier)
     * account.
     */
    public static boolean isMerchantAccount(String account) {
        return !account.matches("^1\\d{10}$");
    }
}
