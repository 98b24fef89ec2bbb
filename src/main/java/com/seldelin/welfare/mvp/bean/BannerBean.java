/*
 * Holds one banner entry, mapping the JSON keys imageUrl and targetUrl onto shorter field names.
 */
package com.seldelin.welfare.mvp.bean;

import com.google.gson.annotations.SerializedName;

public class BannerBean {
    //图片
    @SerializedName("imageUrl")
    public String imgUrl;
    //跳转链接
    @SerializedName("targetUrl")
    public String url;
}
