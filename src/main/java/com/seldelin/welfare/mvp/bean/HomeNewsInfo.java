/*
 * Holds two lists for the news screen, bannerList items and newType categories. It is
 * Serializable, and both element types implement Serializable too.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页资讯列表
 */

public class HomeNewsInfo implements Serializable{

    private List<HomeNewsItem> bannerList;
    private List<HomeNewsType> newType;

    public List<HomeNewsItem> getBannerList() {
        return bannerList;
    }

    public List<HomeNewsType> getNewType() {
        return newType;
    }

    public void setBannerList(List<HomeNewsItem> bannerList) {
        this.bannerList = bannerList;
    }

    public void setNewType(List<HomeNewsType> newType) {
        this.newType = newType;
    }
}
