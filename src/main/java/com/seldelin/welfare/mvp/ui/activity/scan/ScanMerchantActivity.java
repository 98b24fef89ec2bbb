package com.seldelin.welfare.mvp.ui.activity.scan;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;

/**
 * Only shows activity_merchant_result, with no presenter and no view setup. Its one hook is the
 * component's injectScanMerchantActivity call.
 */
public class ScanMerchantActivity extends BaseActivity {
    @Override
    public void initInjector() {
        component.injectScanMerchantActivity(this);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
