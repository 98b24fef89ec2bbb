/*
 * Fetches one Adv through the injected AdvRequest and hands it to the attached AdvDetailView. The
 * request's returned handle is kept in the inherited subscriptions collection. The result is
 * delivered only while getView() is non-null.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.request.AdvRequest;
import com.seldelin.welfare.mvp.view.AdvDetailView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

public class AdvPresenter3 extends BasePresenter<AdvDetailView, Void> implements Presenter<AdvDetailView> {

    /**
     * Request object that performs the fetch; set once in the constructor and never replaced.
     */
    private final AdvRequest model;

    @Inject
    public AdvPresenter3(AdvRequest model) {
        this.model = model;
    }

    public void loadAdv() {
        subscriptions.add(model.getAdv(new ResponseCallback<Adv>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Adv adv) {
                // The reply can arrive after the view is gone, so returning here avoids calling
                // showAdvDetail on null.
                if (getView() == null) {
                    return;
                }
                getView().showAdvDetail(adv);
            }

            @Override
            public void onError(String errorMsg) {

            }
        }));
    }
}
