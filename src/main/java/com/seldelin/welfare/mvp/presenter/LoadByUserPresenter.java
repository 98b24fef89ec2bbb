/*
 * Fetches one page of notice data as a LoadByUserBean through NoticeListRequest and passes it to
 * the attached LoadByUserView. A successful reply reaches the view only when getView() is
 * non-null. The request handle is stored in the inherited subscriptions collection.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.LoadByUserBean;
import com.seldelin.welfare.mvp.request.NoticeListRequest;
import com.seldelin.welfare.mvp.view.LoadByUserView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

public class LoadByUserPresenter extends BasePresenter<LoadByUserView, Void> implements Presenter<LoadByUserView> {

    private final NoticeListRequest model;

    @Inject
    public LoadByUserPresenter(NoticeListRequest model) {
        this.model = model;
    }

    /**
     * pageNumber and pageSize are forwarded unchanged to fetchNoticePage, with no validation done
     * here.
     */
    public void loadUserData(int pageNumber, int pageSize) {
        subscriptions.add(model.fetchNoticePage(pageNumber, pageSize, new ResponseCallback<LoadByUserBean>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(LoadByUserBean loadByUserBean) {
                // Skips delivery when the view has gone, so showLoadByUserInfo is never called on
                // null.
                if (getView() == null) {
                    return;
                }
                getView().showLoadByUserInfo(loadByUserBean);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() == null) {
                    return;
                }
            }
        }));
    }
}
