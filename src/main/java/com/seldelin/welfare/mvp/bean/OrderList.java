/*
 * Describes one order channel by its display name, its image and the go_url address tied to it,
 * and offers read-only getters.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * 订单渠道
 */
public class OrderList {

    private String channelName;
    private String go_url;
    private String img;

    public String getChannelName() {
        return channelName;
    }

    public String getGo_url() {
        return go_url;
    }

    public String getImg() {
        return img;
    }
}
