/*
 * Marks one notice as read through NoticeReadRequest and passes the resulting ReadOneBean to a
 * ReadOneView. Errors produce no view call.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.ReadOneBean;
import com.seldelin.welfare.mvp.request.NoticeReadRequest;
import com.seldelin.welfare.mvp.view.ReadOneView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

public class ReadOnePresenter extends BasePresenter<ReadOneView, Void> implements Presenter<ReadOneView> {

    private final NoticeReadRequest model;

    @Inject
    public ReadOnePresenter(NoticeReadRequest noticeReadRequest) {
        this.model = noticeReadRequest;
    }

    /**
     * 将消息标记为已读
     */
    public void loadReadOne(String msgId) {
        // msgId is sent as given, and null or empty ids are not filtered out before the request.
        subscriptions.add(model.markNoticeRead(msgId, new ResponseCallback<ReadOneBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ReadOneBean readOneBean) {
                if (getView() == null) {
                    return;
                }
                // The bean is forwarded whole, without inspection.
                getView().showReadOne(readOneBean);
            }

            @Override
            public void onError(String msg) {
                // On error the view check runs but nothing follows, so the view stays as it was.
                if (getView() == null) {
                    return;
                }
            }
        }));
    }
}
