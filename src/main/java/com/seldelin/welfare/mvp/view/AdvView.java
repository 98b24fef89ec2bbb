/*
 * Receives a single Adv, or the no-argument empty call instead.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Adv;

public interface AdvView extends BaseView {
    void showAdv(Adv adv);

    void showAdvEmpty();
}
