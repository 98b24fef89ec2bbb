/*
 * Displays the activity_about_plat layout as a static screen: it supplies no presenter, injects
 * nothing and does no view setup of its own.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;

public class PlatDescActivity extends BaseActivity {
    @Override
    @Nullable
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_plat;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
