/*
 * Receives the list of MessageType entries in one call, beside the BaseView hooks.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.MessageType;

import java.util.List;

public interface MessageTypeView extends BaseView {
    void showMessageTypes(List<MessageType> messageTypeList);
}
