/*
 * Holds one advert's id, image, title, link and link kind; because it is Serializable it can be
 * put whole into an Intent extra or Bundle.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;

/**
 * 广告
 * A go_type of 4 opens nothing (see UiUtils.startUrlActivity).
 */
public class Adv implements Serializable {

    private String id;
    private String img;
    private String title;
    private String url;
    private int go_type;

    public int getGo_type() {
        return go_type;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
