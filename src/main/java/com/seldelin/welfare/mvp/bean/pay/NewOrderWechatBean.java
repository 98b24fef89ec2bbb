/*
 * Holds the token_id of a new WeChat recharge order.
 */
package com.seldelin.welfare.mvp.bean.pay;

/**
 * 微信充值订单
 */
public class NewOrderWechatBean {

    private String token_id;

    public String getToken_id() {
        return token_id;
    }
}
