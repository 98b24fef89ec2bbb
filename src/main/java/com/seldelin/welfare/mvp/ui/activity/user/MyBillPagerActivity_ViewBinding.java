/*
 * Finds the title bar, TabLayout and ViewPager of a MyBillPagerActivity by id in the source view
 * and stores them in its fields through ButterKnife's required lookup, which throws if a view is
 * absent or of another type. unbind only drops the stored activity reference, and it returns early
 * once that reference is already null.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class MyBillPagerActivity_ViewBinding implements Unbinder {
    private MyBillPagerActivity target;

  @UiThread
  public MyBillPagerActivity_ViewBinding(MyBillPagerActivity target, View source) {
        this.target = target;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

    @Override
    public void unbind() {
        MyBillPagerActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
