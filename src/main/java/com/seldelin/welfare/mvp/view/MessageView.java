/*
 * Message callbacks: a Message list, a single Msg, an unread count passed as an Integer, and a
 * no-argument update signal.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Message;
import com.seldelin.welfare.mvp.bean.Msg;

import java.util.List;

public interface MessageView extends BaseView {
    void showMessages(List<Message> messageList);

    void showMessagesUpdated();

    void showUnreadCount(Integer count);

    void showMessage(Msg msg);
}
