/*
 * Receives a list of RechargeBean entries, or the no-argument empty call instead.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.RechargeBean;

import java.util.List;

public interface RechargeListView extends BaseView {
    void showRechargeList(List<RechargeBean> rechargeBean);

    void showRechargeEmpty();
}
