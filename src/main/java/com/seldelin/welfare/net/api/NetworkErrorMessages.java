/*
 * Maps any network error code to one fixed user-facing message.
 */
package com.seldelin.welfare.net.api;

public class NetworkErrorMessages {

    public static String getNetworkErrorMessage(int code) {
        switch (code){
            default:
                return "网络开小差";
        }
    }
}
