/*
 * Binds HomePrivacyToastActivity's views and routes three clickable ids to its onViewClick.
 * know_view is both stored in a field and given a click listener. no_agree_view and agree_view get
 * listeners only and are not stored, so unbind clears four fields.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class HomePrivacyToastActivity_ViewBinding implements Unbinder {
    private HomePrivacyToastActivity target;

    @UiThread
    public HomePrivacyToastActivity_ViewBinding(HomePrivacyToastActivity target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
        View view;
        // findRequiredView and castView are used separately here because the same view needs both
        // the field assignment and the click listener.
        view = Utils.findRequiredView(source, R.id.know_view, "field 'knowView' and method 'onViewClick'");
        target.knowView = Utils.castView(view, R.id.know_view, "field 'knowView'", TextView.class);
        // DebouncingOnClickListener drops clicks that arrive too close together across the bound
        // views, which guards the finish calls in onViewClick against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
        // This listener and the agree_view listener reuse the view local. Each lambda-like
        // listener captures target and not the view variable.
        view = Utils.findRequiredView(source, R.id.no_agree_view, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree_view, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * unbind clears the fields but leaves the click listeners on the views.
     */
    @Override
    public void unbind() {
        HomePrivacyToastActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.titleView = null;
        target.contentView = null;
        target.knowView = null;
        target.btnLayout = null;
    }
}
