/*
 * Holds the home merchant list: an authentication flag, per-area counts, the merchant entries, an
 * activity flag and a total. Field names keep their underscores, and is_authenticate and the
 * per-area total are Strings while the top-level total is an int. When filled by a mapper that
 * matches field names, such as Gson by default, each key must be spelled the same way, and an
 * absent list stays null.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 首页商家圈列表数据
 */

public class HomeData {
    /**
     * A String rather than a boolean, so callers compare its text instead of testing it directly.
     */
    private String is_authenticate;
    private List<MerchantAreaEntity> merchant_area;
    private List<MerchantsEntity> merchants;
    /**
     * Being a boolean, its getter is isIn_the_activity rather than a get-prefixed name.
     */
    private boolean in_the_activity;
    /**
     * An int, unlike the String total in MerchantAreaEntity, so the two totals cannot be compared
     * without parsing.
     */
    private int total;

    public String getIs_authenticate() {
        return is_authenticate;
    }

    public List<MerchantAreaEntity> getMerchant_area() {
        return merchant_area;
    }

    public List<MerchantsEntity> getMerchants() {
        return merchants;
    }

    public int getTotal() {
        return total;
    }

    public boolean isIn_the_activity() {
        return in_the_activity;
    }

    public void setIn_the_activity(boolean in_the_activity) {
        this.in_the_activity = in_the_activity;
    }

    public void setIs_authenticate(String is_authenticate) {
        this.is_authenticate = is_authenticate;
    }

    public void setMerchant_area(List<MerchantAreaEntity> merchant_area) {
        this.merchant_area = merchant_area;
    }

    public void setMerchants(List<MerchantsEntity> merchants) {
        this.merchants = merchants;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One area with its merchant count kept as a String; parse it before adding counts across
     * areas.
     */
    public static class MerchantAreaEntity {
        private String area;
        private String total;

        public String getArea() {
            return area;
        }

        public String getTotal() {
            return total;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * One merchant entry; distance is a String, so sorting by it needs parsing first, because text
     * order puts 10 before 9.
     */
    public static class MerchantsEntity {
        private String merchant_id;
        private String address;
        private String distance;
        private String img;
        private String merchant_name;

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getImg() {
            return img;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }
    }
}
