/*
 * Keeps the card balance as a String, as in the sample 230.00, so callers parse it before doing
 * any arithmetic.
 */
package com.seldelin.welfare.mvp.bean;

public class CardBalance {

    /**
     * cardBalance : 230.00
     */

    private String msg;
    String cardBalance;

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }


}
