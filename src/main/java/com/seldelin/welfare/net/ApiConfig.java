package com.seldelin.welfare.net;

/**
 * App-wide settings read by the network layer and the payment screens.
 */
public class ApiConfig {

    /**
     * When true, ApiClient trusts the two bundled certificates (raw/ygflh, raw/merchant) instead of
     * the platform's default trust. Not final, so a run can switch it on before the first request.
     */
    public static boolean debugMode = false;

    /**
     * WeChat AppID, the same placeholder the pay screens register with.
     */
    public static String wxAppId = "YOUR_WECHAT_APP_ID";

    /**
     * Page of nearby merchants. Set from the home header (HomeFragment) and opened in WebActivity;
     * null until the header has loaded.
     */
    public static String nearbyUrl;
}
