/*
 * Holds a user record read from JSON through Gson: account and identity strings, feature flags, a
 * status code, an amount and a list of ItemsBean entries. Each ItemsBean has its own list of
 * ItemSeq rows. Several fields use @SerializedName, so their JSON keys differ from the Java names,
 * and the others are matched by field name. The class only stores values and has no logic beyond
 * its accessors.
 */
package com.seldelin.welfare.mvp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    /**
     * Fields without an annotation are read from keys equal to their names. The class has only the
     * implicit no-argument constructor, so a missing key leaves 0, false or null.
     */
    private String account;
    private int asDefaultPassword;
    private String card;
    private String companyName;
    @SerializedName("indexNews")
    private boolean newsFunction;
    private boolean didiStatus;
    private String sid;
    private String telephone;
    private int userId;
    private int amount;
    private List<ItemsBean> items;
    /**
     * head_portrait and nickName are package-private, so classes in this package can reach them
     * without the accessors; their keys are companyLogo and userName.
     */
    @SerializedName("companyLogo")
    String head_portrait;
    @SerializedName("userName")
    String nickName;

    /**
     * The key is UserStatus with a capital U. Gson matches names case-sensitively, so a lower-case
     * userStatus key would leave this field at 0.
     */
    @SerializedName("UserStatus")
    int userStatus;//0，未作任何操作；1，已上传身份证；2，已上传身份证，已填写所在省，可领取物资。
    private boolean travelFunction;

    public String getAccount() {
        return account;
    }

    public int getAmount() {
        return amount;
    }

    public int getAsDefaultPassword() {
        return asDefaultPassword;
    }

    public String getCard() {
        return card;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSid() {
        return sid;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public boolean isNewsFunction() {
        return newsFunction;
    }

    public boolean isTravelFunction() {
        return travelFunction;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAsDefaultPassword(int asDefaultPassword) {
        this.asDefaultPassword = asDefaultPassword;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setNewsFunction(boolean newsFunction) {
        this.newsFunction = newsFunction;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTravelFunction(boolean travelFunction) {
        this.travelFunction = travelFunction;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public boolean isDidiStatus() {
        return didiStatus;
    }

    public void setDidiStatus(boolean didiStatus) {
        this.didiStatus = didiStatus;
    }

    public static class ItemsBean {

        private int accountType;
        @SerializedName("account")
        private String accountX;
        /**
         * isSelect has no annotation, so its key is isSelect; its accessors are isSelect() and
         * setSelect(), and a missing key leaves it false.
         */
        private boolean isSelect;
        private String itemName;
        private int itemId;
        private String remark;
        private String shopUrl;
        @SerializedName("userId")
        private int userIdX;
        private int scanCode;//1：二维码，0：非二维码
        @SerializedName("amount")
        private int amountX;
        /**
         * itemSeq stays null when the key is absent, so code that iterates it needs a null check.
         */
        private List<ItemSeq> itemSeq;

        public int getAccountType() {
            return accountType;
        }

        public String getAccountX() {
            return accountX;
        }

        public int getAmountX() {
            return amountX;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public List<ItemSeq> getItemSeq() {
            return itemSeq;
        }

        public String getRemark() {
            return remark;
        }

        public int getScanCode() {
            return scanCode;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public int getUserIdX() {
            return userIdX;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setAccountX(String accountX) {
            this.accountX = accountX;
        }

        public void setAmountX(int amountX) {
            this.amountX = amountX;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemSeq(List<ItemSeq> itemSeq) {
            this.itemSeq = itemSeq;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScanCode(int scanCode) {
            this.scanCode = scanCode;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        public void setUserIdX(int userIdX) {
            this.userIdX = userIdX;
        }

        /**
         * One sequence row holding an int amount, a seq string and two long time values.
         */
        public static class ItemSeq {
            /**
             * amount : 10000
             * expireTime : 1526630400000
             * seq : escrows_B0000033
             * createTime : 1513658400000
             */

            private int amount;
            /**
             * These are long because sample values such as 1526630400000 exceed the int maximum of
             * 2147483647 and could not be held in an int.
             */
            private long expireTime;
            private String seq;
            private long createTime;

            public int getAmount() {
                return amount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public String getSeq() {
                return seq;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }
        }
    }
}
