/*
 * Home screen callbacks: the header data and the item list arrive through separate calls, and
 * showHomeEmpty carries no data.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.HomeHeaderData;
import com.seldelin.welfare.mvp.bean.HomeItem;

import java.util.List;

public interface HomeView extends BaseView {
    void showHomeHeader(HomeHeaderData homeHeaderData);

    void showHomeItems(List<HomeItem> homeItems);

    void showHomeEmpty();
}
