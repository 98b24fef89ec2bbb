/*
 * Holds a merchant's detail page data: contact, image and description under information, an
 * authentication flag as text, and a list of transactions.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 商家详情
 */
public class MerchantDetail {

    private InformationEntity information;
    /**
     * is_authenticate is a String, so callers compare text rather than a boolean.
     */
    private String is_authenticate;
    /**
     * transact is null unless the deserializer fills it.
     */
    private List<TransactEntity> transact;

    public InformationEntity getInformation() {
        return information;
    }

    public String getIs_authenticate() {
        return is_authenticate;
    }

    public List<TransactEntity> getTransact() {
        return transact;
    }

    public static class InformationEntity {

        private String telephone;
        private String img;
        private String address;
        private String content;

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getTelephone() {
            return telephone;
        }
    }

    public static class TransactEntity {

        private String head_portrait;
        private String nickname;
        /**
         * deduction_integral is kept as text, so any arithmetic on it needs parsing first.
         */
        private String deduction_integral;
        /**
         * time is the server's text and is not parsed here.
         */
        private String time;

        public String getDeduction_integral() {
            return deduction_integral;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }
    }
}
