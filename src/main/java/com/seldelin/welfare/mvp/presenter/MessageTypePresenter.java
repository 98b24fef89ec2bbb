/*
 * Fetches the list of message types through MessageRequest and passes it to showMessageTypes on a
 * MessageTypeView. The error path stops after the view null check and beforeRequest is empty, so a
 * failed load leaves the view unchanged and shows no message.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.MessageType;
import com.seldelin.welfare.mvp.request.MessageRequest;
import com.seldelin.welfare.mvp.view.MessageTypeView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

public class MessageTypePresenter extends BasePresenter<MessageTypeView,Void> implements Presenter<MessageTypeView> {

    private final MessageRequest repository;

    @Inject
    public MessageTypePresenter(MessageRequest repository) {
        this.repository = repository;
    }

    /**
     * Each call adds a new request handle to subscriptions. The list reaches the view exactly as
     * the repository delivers it, with no check for emptiness.
     */
    public void loadMessageTypes() {
        subscriptions.add(repository.fetchMessageTypes(new ResponseCallback<List<MessageType>>() {
            @Override
            public void onSuccess(List<MessageType> messageTypes) {
                // A list that arrives after the view has detached is dropped.
                if(getView() == null) return;
                getView().showMessageTypes(messageTypes);
            }

            @Override
            public void onError(String msg) {
                if(getView() == null) return;
            }

            @Override
            public void beforeRequest() {

            }
        }));
    }

}
