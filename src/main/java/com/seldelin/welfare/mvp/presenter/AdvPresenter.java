/*
 * Asks AdvRequest for an Adv by numeric type and forwards the reply to an AdvView, showing it on
 * success and switching to the empty state on error.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.request.AdvRequest;
import com.seldelin.welfare.mvp.view.AdvView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

/**
 * <p>广告加载</p>
 */
public class AdvPresenter extends BasePresenter<AdvView, Void> implements Presenter<AdvView> {

  private final AdvRequest model;

  @Inject
  public AdvPresenter(AdvRequest advRequest) {
    this.model = advRequest;
  }

  /**
   * 加载广告
   */
  public void loadAdv(int type) {
    // The handle returned by getAdvById goes into the inherited subscriptions collection, and type
    // is passed through unchanged.
    subscriptions.add(model.getAdvById(type, new ResponseCallback<Adv>() {
      @Override
      public void beforeRequest() {

      }

      @Override
      public void onSuccess(Adv adv) {
        // A reply that arrives while getView() is null is dropped.
        if (getView() == null) {
          return;
        }
        getView().showAdv(adv);
      }

      @Override
      public void onError(String msg) {
        if (getView() == null) {
          return;
        }
        getView().showAdvEmpty();
      }
    }));
  }
}
