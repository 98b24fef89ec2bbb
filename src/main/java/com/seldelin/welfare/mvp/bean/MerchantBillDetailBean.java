/*
 * Holds one bill's details and the reversals made against it. With its nested ReversedBean it is
 * Serializable, so the whole record can be passed in an Intent extra.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 账单详情
 * Amounts are in fen; amount is kept as text, since the screen reads its sign from the text.
 */
public class MerchantBillDetailBean implements Serializable {

    /**
     * amount stays a String. For example, "-1500" keeps its leading minus for the screen to read,
     * and is 15.00 yuan after dividing by 100.
     */
    private String amount;
    private String userCode;
    private String typeDesc;
    private String storeName;
    private String finishTime;
    private String platformSerial;
    private String remark;
    /**
     * reversed lists the reversals. ReversedBean must stay Serializable too, or serializing the
     * outer bean fails with NotSerializableException.
     */
    private List<ReversedBean> reversed;

    public String getAmount() {
        return amount;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getPlatformSerial() {
        return platformSerial;
    }

    public String getRemark() {
        return remark;
    }

    public List<ReversedBean> getReversed() {
        return reversed;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getUserCode() {
        return userCode;
    }

    public static class ReversedBean implements Serializable {

        private String userCode;
        private String platformSerial;
        private String finishTime;
        /**
         * Unlike the outer amount, a reversal's amount is an int of fen, so there is no text sign
         * to read from it.
         */
        private int amount;
        private String remark;

        public int getAmount() {
            return amount;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getPlatformSerial() {
            return platformSerial;
        }

        public String getRemark() {
            return remark;
        }

        public String getUserCode() {
            return userCode;
        }
    }
}
