/*
 * Loads a slice of home news items of one HomeNewsType through HomeNewsRequests and shows them on
 * the attached HomeNewsView. When the request fails, the view is switched to its empty state
 * instead. The request handle joins the inherited subscriptions collection.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.HomeNewsItem;
import com.seldelin.welfare.mvp.bean.HomeNewsType;
import com.seldelin.welfare.mvp.request.HomeNewsRequests;
import com.seldelin.welfare.mvp.view.HomeNewsView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

public class HomeNewsPresenter2 extends BasePresenter<HomeNewsView, Void> implements Presenter<HomeNewsView> {

    private final HomeNewsRequests model;

    @Inject
    public HomeNewsPresenter2(HomeNewsRequests model) {
        this.model = model;
    }

    /**
     * No bounds check happens here; newsType, index and count go to fetchHomeNewsItems as given,
     * so any range rules are left to the request layer.
     */
    public void loadHomeNews(HomeNewsType newsType, int index, int count) {
        subscriptions.add(model.fetchHomeNewsItems(newsType, index, count, new ResponseCallback<List<HomeNewsItem>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<HomeNewsItem> homeNewsItems) {
                // Delivery happens only while a view is attached; otherwise the list is dropped.
                if (getView() != null) {
                    getView().showHomeNews(homeNewsItems);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failure maps to showHomeNewsEmpty, and again only while a view is attached.
                if (getView() != null) {
                    getView().showHomeNewsEmpty();
                }
            }
        }));
    }
}
