/*
 * Looks up TabActivity's four tab containers, their icons and labels, and a divider line inside a
 * given root view. It stores each view in the matching activity field in one pass in the
 * constructor.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class TabActivity_ViewBinding implements Unbinder {
    @UiThread
    public TabActivity_ViewBinding(TabActivity tabActivity, View view) {
        // Each findRequiredViewAsType call throws if the id is absent from the layout or the view
        // is not of the given class. The quoted field name is used in that error message.
        tabActivity.layoutMy = Utils.findRequiredViewAsType(view, R.id.ll_my, "field 'layoutMy'", LinearLayout.class);
        tabActivity.layoutMain = Utils.findRequiredViewAsType(view, R.id.ll_main, "field 'layoutMain'", LinearLayout.class);
        tabActivity.layoutTravel = Utils.findRequiredViewAsType(view, R.id.ll_travel, "field 'layoutTravel'", LinearLayout.class);
        tabActivity.layoutNews = Utils.findRequiredViewAsType(view, R.id.ll_news, "field 'layoutNews'", LinearLayout.class);
        // viewLine is fetched with findRequiredView, which checks only that the view exists and
        // casts nothing, so it stays a plain View.
        tabActivity.viewLine = Utils.findRequiredView(view, R.id.v_line, "field 'viewLine'");
        tabActivity.ivMy = Utils.findRequiredViewAsType(view, R.id.iv_my, "field 'ivMy'", ImageView.class);
        tabActivity.tvMy = Utils.findRequiredViewAsType(view, R.id.tv_my, "field 'tvMy'", TextView.class);
        tabActivity.ivMain = Utils.findRequiredViewAsType(view, R.id.iv_main, "field 'ivMain'", ImageView.class);
        tabActivity.tvMain = Utils.findRequiredViewAsType(view, R.id.tv_main, "field 'tvMain'", TextView.class);
        tabActivity.ivTravel = Utils.findRequiredViewAsType(view, R.id.iv_travel, "field 'ivTravel'", ImageView.class);
        tabActivity.tvTravel = Utils.findRequiredViewAsType(view, R.id.tv_travel, "field 'tvTravel'", TextView.class);
        tabActivity.ivNews = Utils.findRequiredViewAsType(view, R.id.iv_news, "field 'ivNews'", ImageView.class);
        tabActivity.tvNews = Utils.findRequiredViewAsType(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
