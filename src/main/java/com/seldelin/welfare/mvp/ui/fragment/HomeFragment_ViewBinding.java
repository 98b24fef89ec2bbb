/*
 * Assigns HomeFragment's titleBarView, refreshLayout, mScrollView and ivBtnUp fields their
 * required views from the given root. Each lookup uses findRequiredViewAsType, which throws if the
 * id is missing or the view has another type. unbind clears nothing, so the fields keep their
 * views.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

/**
 * 首页
 */

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.ivBtnUp= Utils.findRequiredViewAsType(source, R.id.iv_btn_up, "field 'ivBtnUp'", ImageView.class);
    }

    @Override
    public void unbind() {
    }

}
