/*
 * Fetches HomeNewsInfo through HomeNewsRequests and shows it on a HomeNewsInfoView, or shows the
 * empty state on error. The loading flag allows only one fetch in flight at a time.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.HomeNewsInfo;
import com.seldelin.welfare.mvp.request.HomeNewsRequests;
import com.seldelin.welfare.mvp.view.HomeNewsInfoView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

/**
 * <p>首页消息加载逻辑处理</p>
 */
public class HomeNewsPresenter extends BasePresenter<HomeNewsInfoView, Void> implements Presenter<HomeNewsInfoView> {

  private final HomeNewsRequests model;
  /**
   * True from the start of loadNews until either callback runs, and not reset anywhere else.
   */
  private boolean loading;

  @Inject
  public HomeNewsPresenter(HomeNewsRequests homeNewsRequests) {
    this.model = homeNewsRequests;
  }

  /**
   * 加载消息，加载中时忽略重复请求
   */
  public void loadNews() {
    // A second call made before the first reply, such as two quick refreshes, returns here without
    // sending a new request.
    if (loading) {
      return;
    }
    loading = true;
    subscriptions.add(model.fetchHomeNewsInfo(new ResponseCallback<HomeNewsInfo>() {
      @Override
      public void beforeRequest() {

      }

      @Override
      public void onSuccess(HomeNewsInfo homeNewsInfo) {
        if (getView() != null) {
          getView().showNewsInfo(homeNewsInfo);
        }
        // Cleared even when no view is present, so the next loadNews can fetch again.
        loading = false;
      }

      @Override
      public void onError(String msg) {
        if (getView() != null) {
          getView().showNewsInfoEmpty();
        }
        loading = false;
      }
    }));
  }
}
