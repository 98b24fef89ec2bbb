/*
 * Retrieves the list of ManagerNoteBean entries through ManagerNoteRequest and shows it on the
 * attached ManagerNoteView. A failure surfaces as a long toast of the error message rather than as
 * a view call. Both callbacks return early when getView() is null, and the request handle is added
 * to the inherited subscriptions collection.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.ManagerNoteBean;
import com.seldelin.welfare.mvp.request.ManagerNoteRequest;
import com.seldelin.welfare.mvp.view.ManagerNoteView;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class ManagerNotePresenter extends BasePresenter<ManagerNoteView, Void> implements Presenter<ManagerNoteView> {

    private final ManagerNoteRequest model;

    @Inject
    public ManagerNotePresenter(ManagerNoteRequest model) {
        this.model = model;
    }

    public void loadManagerNotes() {
        subscriptions.add(model.getManagerNotes(new ResponseCallback<List<ManagerNoteBean>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<ManagerNoteBean> managerNoteBeanList) {
                // Leaves without touching a null view when the reply comes late.
                if (getView() == null) {
                    return;
                }
                getView().showManagerNotes(managerNoteBeanList);
            }

            @Override
            public void onError(String errorMsg) {
                // The toast does not use the view, yet it is still skipped once the view is null,
                // so no message appears after detachment.
                if (getView() == null) {
                    return;
                }
                ToastUtils.showLong(errorMsg);
            }
        }));
    }
}
