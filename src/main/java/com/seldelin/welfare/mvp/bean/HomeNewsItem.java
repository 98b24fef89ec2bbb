/*
 * One news entry with an id, two image fields, a title, summary text, a jump link and an int type
 * code, held as plain fields behind getters and setters.
 */
package com.seldelin.welfare.mvp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 首页资讯item
 */

public class HomeNewsItem implements Serializable{

    private int newsId;
    private String img;
    private String title;
    /**
     * Maps the JSON key abstract, a reserved word in Java that cannot be a field name, onto
     * content.
     */
    @SerializedName("abstract")
    private String content;
    private String jumpUrl;
    /**
     * An int code stored as given; nothing in this class maps it to a meaning.
     */
    private int newFindType;
    /**
     * A second image kept apart from img; the two are set independently, and either may be null.
     */
    private String bannerImg;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getNewFindType() {
        return newFindType;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNewFindType(int newFindType) {
        this.newFindType = newFindType;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
