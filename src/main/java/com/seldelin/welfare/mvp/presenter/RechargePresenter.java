/*
 * Requests a page of recharge data as a single Recharge object through RechargeRequest and shows
 * it on the attached RechargeView. Errors never reach the view; they are written to the Android
 * error log instead. The request handle is kept in the inherited subscriptions collection.
 */
package com.seldelin.welfare.mvp.presenter;

import android.util.Log;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Recharge;
import com.seldelin.welfare.mvp.request.RechargeRequest;
import com.seldelin.welfare.mvp.view.RechargeView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

public class RechargePresenter extends BasePresenter<RechargeView, Void> implements Presenter<RechargeView> {

    private final RechargeRequest model;

    @Inject
    public RechargePresenter(RechargeRequest model) {
        this.model = model;
    }

    /**
     * pageNumber and pageSize are forwarded unchanged to recharge, with no checks here.
     */
    public void loadRecharge(int pageNumber, int pageSize) {
        subscriptions.add(model.recharge(pageNumber, pageSize, new ResponseCallback<Recharge>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(Recharge recharge) {
                if (getView() == null) {
                    return;
                }
                getView().showRecharge(recharge);
            }

            @Override
            public void onError(String errorMsg) {
                // Logs under the tag errorMsg whether or not a view is attached, unlike the
                // success path.
                Log.e("errorMsg",errorMsg);
            }
        }));
    }
}
