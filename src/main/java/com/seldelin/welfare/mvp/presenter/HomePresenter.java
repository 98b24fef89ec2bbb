/*
 * Loads the home screen's paged item list and its header data through HomeRequests and pushes each
 * result to a HomeView. The two loads are independent requests, both tracked in the inherited
 * subscriptions collection. A failure in either one sends the view to showHomeEmpty.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.HomeHeaderData;
import com.seldelin.welfare.mvp.bean.HomeItem;
import com.seldelin.welfare.mvp.request.HomeRequests;
import com.seldelin.welfare.mvp.view.HomeView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>首页信息加载、处理业务逻辑</p>
 */
public class HomePresenter extends BasePresenter<HomeView, Void> implements Presenter<HomeView> {

  private final HomeRequests model;

  @Inject
  public HomePresenter(HomeRequests homeRequests) {
    this.model = homeRequests;
  }

  /**
   * 加载homeitem
   * @param current 当前页
   * @param pageSize 获取记录数
   */
  public void loadItems(int current, int pageSize) {
    // current and pageSize go to fetchHomeItems unchanged, and no paging state is kept here, so
    // the caller tracks which page comes next.
    subscriptions.add(model.fetchHomeItems(current, pageSize, new ResponseCallback<List<HomeItem>>() {
      @Override
      public void beforeRequest() {

      }

      @Override
      public void onSuccess(List<HomeItem> homeItems) {
        if (getView() != null) {
          getView().showHomeItems(homeItems);
        }
      }

      @Override
      public void onError(String msg) {
        if (getView() != null) {
          getView().showHomeEmpty();
        }
      }
    }));
  }

  /**
   * 加载首页头部数据
   */
  public void loadHeader() {
    subscriptions.add(model.fetchHomeHeader(new ResponseCallback<HomeHeaderData>() {
      @Override
      public void beforeRequest() {

      }

      @Override
      public void onSuccess(HomeHeaderData headerData) {
        if (getView() != null) {
          getView().showHomeHeader(headerData);
        }
      }

      @Override
      public void onError(String msg) {
        if (getView() != null) {
          // A header failure uses the same empty-state call as the item list, so the view cannot
          // tell which request failed.
          getView().showHomeEmpty();
        }
      }
    }));
  }
}
