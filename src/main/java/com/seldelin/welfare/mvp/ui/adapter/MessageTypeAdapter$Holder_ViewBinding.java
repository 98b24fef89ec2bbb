/*
 * Binds the icon, unread badge, title, time and content views of a message type row holder by id
 * in its constructor. unbind only clears its stored holder reference, leaving the view fields as
 * they are, and returns early on a second call.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class MessageTypeAdapter$Holder_ViewBinding implements Unbinder {
    private MessageTypeAdapter.Holder target;

  @UiThread
  public MessageTypeAdapter$Holder_ViewBinding(MessageTypeAdapter.Holder target, View source) {
        this.target = target;
    // Each lookup throws with the quoted field name if its id is missing from the row or names a
    // view of another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnRead'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

    @Override
    public void unbind() {
        MessageTypeAdapter.Holder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
