/*
 * Stand-in for the SwiftPass pay SDK (com.switfpass.pay, not served by any registry here): its
 * trade type constant for WeChat in-app pay.
 */
package com.switfpass.pay;

public class MainApplication {

    public static final String WX_APP_TYPE = "pay.weixin.app";
}
