/*
 * Credit screen callbacks: a string after a credit order is created, the CreditInfo summary, and
 * the list of CreditRecord entries.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.CreditInfo;
import com.seldelin.welfare.mvp.bean.CreditRecord;

import java.util.List;

public interface CreditView extends BaseView {
    void showCreditOrderCreated(String spanned);

    void showCreditInfo(CreditInfo creditInfo);

    void showCreditRecords(List<CreditRecord> creditRecords);
}
