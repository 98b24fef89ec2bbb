/*
 * Connects MessageDetailActivity's three text views and its title bar to the views with matching
 * ids under the given root. Each lookup fails if the view is missing or of the wrong type, and
 * unbind clears all four fields.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // Repeated unbind calls return here once target has been set to null.
        if (target == null) {
            return;
        }
        this.target = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.titleBarView = null;
    }
}
