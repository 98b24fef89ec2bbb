/*
 * Bundles what a share action needs: a title, body text, image address and target address. All
 * four are strings read through getters, and none has a default.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * Share payload of the page's showShare call.
 */
public class ShareContent {

    private String title;
    private String content;
    private String imgUrl;
    private String url;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
