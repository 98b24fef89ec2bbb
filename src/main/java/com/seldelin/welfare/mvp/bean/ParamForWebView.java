package com.seldelin.welfare.mvp.bean;

/**
 * Parameters of the page's openView call.
 */
public class ParamForWebView {

    private String url;

    public String getUrl() {
        return url;
    }
}
