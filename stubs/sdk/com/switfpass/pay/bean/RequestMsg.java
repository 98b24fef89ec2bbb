/*
 * Stand-in for the SwiftPass pay SDK (com.switfpass.pay, not served by any registry here): the
 * order a pay call is made for.
 */
package com.switfpass.pay.bean;

public class RequestMsg {

    private String tokenId;
    private String tradeType;
    private String appId;

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
