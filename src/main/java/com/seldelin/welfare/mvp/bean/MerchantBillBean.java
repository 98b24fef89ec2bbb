/*
 * Holds the result of a merchant bill query: the total record count, a summary of sums and
 * reversals, and the bill lines.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 商户账单
 */
public class MerchantBillBean {

    private int totalCount;
    private SummaryBean summary;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * sum and reverse are in fen, kept as text for Double.valueOf.
     */
    public static class SummaryBean {

        /**
         * count and reverseCount are numbers of records, not money.
         */
        private int count;
        /**
         * sum is text so that Double.valueOf can parse it. For example, "12345" becomes 12345.0
         * fen, which is 123.45 yuan after dividing by 100.
         */
        private String sum;
        private int reverseCount;
        /**
         * reverse is handled like sum: "500" parses to 500.0 fen, which is 5.00 yuan.
         */
        private String reverse;

        public int getCount() {
            return count;
        }

        public String getReverse() {
            return reverse;
        }

        public int getReverseCount() {
            return reverseCount;
        }

        public String getSum() {
            return sum;
        }
    }

    /**
     * amount is in fen.
     */
    public static class ListBean {

        private String userCode;
        private String platformSerial;
        private String finishTime;
        /**
         * amount is an int of fen, so 500 means 5.00 yuan; an int holds at most 2147483647 fen.
         */
        private int amount;
        private String typeDesc;
        /**
         * status is the server's text as sent, not a code.
         */
        private String status;

        public int getAmount() {
            return amount;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getPlatformSerial() {
            return platformSerial;
        }

        public String getStatus() {
            return status;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public String getUserCode() {
            return userCode;
        }
    }
}
