/*
 * Connects a WalletAcitivity's view fields to the views found under source and routes clicks on
 * tv_recharge to onViewClicked. Every lookup is required: a missing id or a view of the wrong
 * class makes ButterKnife throw, and the quoted field or method text names the culprit in that
 * error. unbind is empty, so the target keeps its view references afterwards.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class WalletAcitivity_ViewBinding implements Unbinder {
    @UiThread
    public WalletAcitivity_ViewBinding(WalletAcitivity target, View source) {
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", LinearLayout.class);
        target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
        target.tvBalance1 = Utils.findRequiredViewAsType(source, R.id.tv_balance1, "field 'tvBalance1'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
