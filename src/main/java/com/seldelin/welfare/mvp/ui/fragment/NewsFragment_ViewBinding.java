/*
 * Binds NewsFragment's five view fields by id on construction and nulls them on unbind. A missing
 * id, or a view of the wrong type, makes the constructor throw an exception that names the field.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.NewsBannerView;

public class NewsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind.
     */
    private NewsFragment target;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment newsFragment, View view) {
        this.target = newsFragment;
        newsFragment.bannerView = Utils.findRequiredViewAsType(view, R.id.banner_view, "field 'bannerView'", NewsBannerView.class);
        // The field is typed as plain View, so the lookup has no class argument and no cast check.
        newsFragment.tabParentLayout = Utils.findRequiredView(view, R.id.tab_parent_layout, "field 'tabParentLayout'");
        newsFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        newsFragment.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        newsFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.vew_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes repeated unbind calls return without doing anything.
        NewsFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.bannerView = null;
        target.tabParentLayout = null;
        target.tabLayout = null;
        target.appBarLayout = null;
        target.viewPager = null;
    }
}
