/*
 * Connects the 22 view fields that MainActivity marks with @BindView to views found by id in its
 * layout, and sets all of them back to null in unbind. The constructor and unbind list the same
 * fields as those annotations, so a field left out here would stay null in the activity.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind, and is null afterwards.
     */
    private MainActivity target;


    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        // Every lookup is required. findRequiredViewAsType throws an exception quoting the
        // description string if the id has no view under source or the view is not of the given
        // class, so the layout must contain all 22 ids.
        this.target = target;
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnHasGet = Utils.findRequiredViewAsType(source, R.id.btn_has_get, "field 'btnHasGet'", Button.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.llHasGet = Utils.findRequiredViewAsType(source, R.id.ll_has_get, "field 'llHasGet'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        // recyclerview is cast to CustomRecyclerView and banner to Banner, so those ids must be
        // declared with these widget classes in the layout.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        target.layoutMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'layoutMy'", LinearLayout.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'layoutMain'", LinearLayout.class);
        target.layoutFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'layoutFirst'", LinearLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", Button.class);
        // appBarLayout is the view that MainActivity's scroll listener expands.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        // tvRightBtn carries the unread badge and opens the message center.
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'tvRightBtn'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_give_points, "field 'tvPoints'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
    }

    @Override
    public void unbind() {
        // Copying and then clearing target makes unbind take effect once; a second call finds null
        // and returns.
        MainActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        // Clearing each field drops the activity's references to its views, so any later use of
        // them in MainActivity finds null.
        target.ivUserIcon = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnHasGet = null;
        target.tvJifen = null;
        target.llHasGet = null;
        target.tvNum = null;
        target.tvAll = null;
        target.recyclerview = null;
        target.llScan = null;
        target.layoutMy = null;
        target.layoutMain = null;
        target.layoutFirst = null;
        target.btnCancel = null;
        target.btnGet = null;
        target.appBarLayout = null;
        target.tvRightBtn = null;
        target.mToolbar = null;
        target.banner = null;
        target.tvPoints = null;
        target.tvDate = null;
        target.btnGo = null;
    }
}
