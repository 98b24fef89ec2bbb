package com.seldelin.welfare.testsupport;

import backend.StubServer;

import java.util.function.BiFunction;

/**
 * The backend stand-in (stubs/server) as tests see it: started once per JVM, reset from its data
 * file (stubs/server/resources/backend/seed.json) by {@link BackendRule} before each test. The
 * constants are the seeded accounts of that file.
 */
public final class Backend {
    /** User with a pay password, points in a general and a special account, messages, a bound electricity account. */
    public static final String USER_PHONE = "13800138000";
    public static final String USER_PASSWORD = "Welfare123";
    public static final String USER_PAY_PASSWORD = "123456";
    public static final int USER_ID = 10001;
    /** User on first login (asDefaultPassword 0), with no pay password. */
    public static final String NEW_USER_PHONE = "13900139000";
    public static final String NEW_USER_PASSWORD = "Init12345";
    public static final int NEW_USER_ID = 10002;
    /** Merchant accounts (not 11-digit, so the login screen sends them to the cashier API). */
    public static final String MERCHANT_ACCOUNT = "xhadmin";          // MerchantManager, both stores
    public static final String MERCHANT_PASSWORD = "Admin888";
    public static final String CASHIER_ACCOUNT = "xhcash01";          // Operator, store S01
    public static final String CASHIER_PASSWORD = "Cash8888";
    public static final String SUPERVISOR_PASSWORD = "666888";        // the merchant's admin password
    /** Stored-value card with 500.00 on it. */
    public static final String CARD_NO = "6288880000000000001";
    public static final String CARD_PASSWORD = "123456";

    private Backend() {
    }

    /** Starts the stand-in unless it runs already (HTTPS 127.0.0.1:443, pay-code socket 127.0.0.1:8888). */
    public static void start() {
        control();
    }

    /** Back to the data file: sessions, tokens, codes and every change are dropped. */
    public static void reset() {
        call("reset");
    }

    /** The last SMS code sent to the phone (a user's telephone or a merchant staff's phone), or null. */
    public static String smsCode(String phone) {
        return (String) call("sms", phone);
    }

    /** The pay code the socket handed to the user last (event 201), or null. */
    public static String payCode(int userId) {
        return (String) call("payCode", userId);
    }

    /**
     * A cashier of the seeded merchant collects the amount (fen) with the pay code, as
     * /api/pay/qrcode does; the user's pay-code screen gets event 103. Returns the trade's
     * platformSerial; throws IllegalStateException("code message") when it is refused.
     */
    public static String pay(String payCode, int amountFen) {
        return (String) call("pay", payCode, amountFen);
    }

    /** The merchant revokes the trade; the user's pay-code screen gets event 104. */
    public static void reverse(String serial) {
        call("reverse", serial);
    }

    /** Every user sid and merchant token expires (the next call answers 80005 / 901100). */
    public static void expireSessions() {
        call("expire");
    }

    /** The state at a dotted path of the data file's tree, as JSON text, e.g. get("users.0.accounts"). */
    public static String get(String path) {
        return (String) call("get", path);
    }

    /** Sets the state at a dotted path to the JSON value, e.g. put("version.versionCode", "136"). */
    public static void put(String path, String json) {
        call("put", path, json);
    }

    private static Object call(String command, Object... args) {
        return control().apply(command, args);
    }

    private static BiFunction<String, Object[], Object> control() {
        try {
            return StubServer.startOnce();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }
}
