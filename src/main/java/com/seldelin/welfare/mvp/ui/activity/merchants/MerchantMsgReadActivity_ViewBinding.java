/*
 * Connects the message screen's layout to its activity. The two text views are found by id in
 * source and stored on the target, and clicks on the back button are forwarded to onViewClicked.
 * findRequiredView and findRequiredViewAsType fail with the quoted description if an id is missing
 * or has the wrong type, so the layout must contain all three ids.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class MerchantMsgReadActivity_ViewBinding implements Unbinder {
    @UiThread
    public MerchantMsgReadActivity_ViewBinding(final MerchantMsgReadActivity target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
