/*
 * A screen that only inflates activity_scan. It has no presenter, no injection and no view setup
 * of its own beyond what BaseActivity and the layout provide.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;

public class ScanZxingActivity extends BaseActivity {

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
