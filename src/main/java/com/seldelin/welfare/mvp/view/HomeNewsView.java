/*
 * Receives the list of HomeNewsItem entries in one call, or the no-argument empty call instead.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.HomeNewsItem;

import java.util.List;

public interface HomeNewsView extends BaseView {
    void showHomeNews(List<HomeNewsItem> homeNewsItemList);

    void showHomeNewsEmpty();
}
