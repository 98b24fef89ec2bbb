/*
 * View callback that receives one Adv to show as a detail.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Adv;

public interface AdvDetailView extends BaseView {
    void showAdvDetail(Adv adv);
}
