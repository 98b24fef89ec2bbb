/*
 * Models one home page section: its view type, title, banner image and link, and the product
 * entries shown in it.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 首页分区
 * models is the section's view type (1 to 4); url and urlType belong to the section banner
 * of type 3.
 */
public class HomeItem {

    private int models;
    private String modelsName;
    private String img;
    private String url;
    private int urlType;
    /**
     * list has no initializer, so it is null unless the deserializer fills it; check it before
     * iterating.
     */
    private List<ListBean> list;

    public String getImg() {
        return img;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getModels() {
        return models;
    }

    public String getModelsName() {
        return modelsName;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlType() {
        return urlType;
    }

    /**
     * price and dashPrice are in fen.
     */
    public static class ListBean {

        private String url;
        private String img;
        private String name;
        private String describe;
        /**
         * price is an int of fen: 1999 means 19.99 yuan after dividing by 100.
         */
        private int price;
        /**
         * dashPrice is also in fen and kept apart from price; with 2999 against a price of 1999,
         * the difference is 10.00 yuan.
         */
        private int dashPrice;
        /**
         * sales is a plain count, not money.
         */
        private int sales;

        public int getDashPrice() {
            return dashPrice;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public String getUrl() {
            return url;
        }
    }
}
