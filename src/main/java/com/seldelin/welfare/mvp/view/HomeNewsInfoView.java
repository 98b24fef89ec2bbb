/*
 * Receives one HomeNewsInfo to display, or the no-argument empty call instead.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.HomeNewsInfo;

public interface HomeNewsInfoView extends BaseView {
    void showNewsInfo(HomeNewsInfo homeNewsInfo);

    void showNewsInfoEmpty();
}
