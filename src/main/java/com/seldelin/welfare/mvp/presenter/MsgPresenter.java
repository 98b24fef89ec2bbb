/*
 * Drives a MessageView with message data from MessageRequest: paged lists by type, a per-user
 * detail load, the unread count, and deletion of selected messages. Each method starts one request
 * and adds its handle to the inherited subscriptions collection. On success, each calls exactly
 * one view method after checking getView(). No method reports a failure to the view, and
 * loadMsgDetail checks for a view on error but then does nothing.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Msg;
import com.seldelin.welfare.mvp.request.MessageRequest;
import com.seldelin.welfare.mvp.view.MessageView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>消息加载业务逻辑处理</p>
 */
public class MsgPresenter extends BasePresenter<MessageView, Void> implements Presenter<MessageView> {

    private final MessageRequest model;

    @Inject
    public MsgPresenter(MessageRequest messageRequest) {
        this.model = messageRequest;
    }

    /**
     * 加载message消息列表
     *
     * @param type     类型
     * @param current  当前页面
     * @param pageSize 每页记录数
     */
    public void loadMsgList(int type, int current, int pageSize) {
        subscriptions.add(model.fetchMessagesByType(type, current, pageSize, new ResponseCallback<Msg>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Msg msg) {
                if (getView() == null) {
                    return;
                }
                // Only the list inside the Msg reply reaches the view, and the other Msg fields
                // are dropped. Inside onSuccess, msg is the Msg object, while in onError the same
                // name holds the String error text.
                getView().showMessages(msg.getList());
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }

    /**
     * 加载message消息详细
     *
     * @param type     类型
     * @param current  当前页面
     * @param pageSize 每页记录数
     */
    public void loadMsgDetail(int type, int current, int pageSize) {
        subscriptions.add(model.fetchMessagesByUser(type, current, pageSize, new ResponseCallback<Msg>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Msg msg) {
                if (getView() == null) {
                    return;
                }
                // Unlike loadMsgList, the whole Msg object goes to the view.
                getView().showMessage(msg);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
            }
        }));
    }

    /**
     * 加载未读消息数
     */
    public void loadCount(int type) {
        subscriptions.add(model.fetchUnreadCount(type, new ResponseCallback<Integer>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Integer integer) {
                if (getView() == null) {
                    return;
                }
                // The Integer is passed through without a null check, so a null count reaches the
                // view as null.
                getView().showUnreadCount(integer);
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }

    /**
     * 删除已选择的消息
     *
     * @param type      类型
     * @param orderType 排序类型
     * @param ids       要删除的id集合
     */
    public void submitChoices(int type, int orderType, List<Integer> ids) {
        // ids goes to deleteMessages unchanged, and nothing here checks it for emptiness or
        // duplicates.
        subscriptions.add(model.deleteMessages(type, orderType, ids, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                // The view gets no data here, only the signal that deleteMessages succeeded.
                getView().showMessagesUpdated();
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }

}
