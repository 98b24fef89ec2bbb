/*
 * Shows a confirmation screen after authentication. OK calls the App's finishAllActivities. When a
 * finishing instance is destroyed, the screen opens a web page at a relative path. The screen
 * registers itself with the App in initViews and unregisters in onDestroy, so the App's activity
 * list includes it only while it is alive.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.widget.TitleBarView;

public class AuthSuccessActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A method reference routes the OK click to onOkClick. There are no other click handlers
        // on this screen.
        btnOk.setOnClickListener(this::onOkClick);

        ((App) getApplication()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This runs on the destroy of a finishing screen, such as after OK, not on
        // configuration changes.
        if (isFinishing()) {
            // The path is relative and is resolved by openWebPage in BaseActivity.
            openWebPage("wenchuang/Certified.html");
        }

        ((App) getApplication()).removeActivity(this);
    }

    /**
     * OK does not call finish directly. Any closing of this screen happens through the App-level
     * call.
     */
    private void onOkClick(View view) {
        ((App) getApplication()).finishAllActivities();

    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        // A null presenter means this screen binds to no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_success;
    }

    /**
     * This screen has no injected fields, so the method is deliberately empty.
     */
    @Override
    public void initInjector() {

    }
}
