/*
 * Pairs two lists returned together: life-payment accounts and payee companies. Either list stays
 * null until set, and each getter returns the same list reference it holds.
 */
package com.seldelin.welfare.mvp.bean.payment;

import java.util.List;

/**
 * 返回的生活缴费账户
 */
public class LifeCardList {

    private List<LifePayAccount> cardlist;
    private List<LifePayCompany> companylist;

    public List<LifePayAccount> getCardlist() {
        return cardlist;
    }

    public List<LifePayCompany> getCompanylist() {
        return companylist;
    }

    public void setCardlist(List<LifePayAccount> cardlist) {
        this.cardlist = cardlist;
    }

    public void setCompanylist(List<LifePayCompany> companylist) {
        this.companylist = companylist;
    }
}
