/*
 * Changes the login password: the old password and a new password typed twice are sent to
 * UserPresenter.changePassword. Watchers on all three fields keep the next button disabled until
 * each holds at least 8 characters. The click handler checks only that the two new entries match.
 * showLoginPasswordSaved shows a toast, hides progress, calls App.finishAllActivities and posts a
 * ModifyLoginPwd event on RxBus. The activity is added to App in initViews and removed in
 * onDestroy.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.event.ModifyLoginPwd;
import com.seldelin.welfare.mvp.presenter.UserPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.ErrorView;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.widget.TitleBarView;

import javax.inject.Inject;

public class ModifyLoginPwdActivity extends BaseActivity implements ErrorView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_re_new_pwd)
    EditText etReNewPwd;

    @Inject
    UserPresenter userPresenter;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return userPresenter;
    }

    @Override
    public void initInjector() {
        component.injectModifyLoginPwdActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        btnNext.setOnClickListener(this::submitNewPwd);
        // Disabled at start because all three fields are empty and updateButtonState runs only on
        // later edits.
        btnNext.setEnabled(false);
        addPwdWatchers();

        App app = (App) getApplication();
        app.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_login_pwd;
    }

    private void submitNewPwd(View view) {
        String oldPwd = etPwd.getText().toString();
        String newPwd = etRePwd.getText().toString();
        String rePwd = etReNewPwd.getText().toString();
        // Compares only the two new-password entries. The old password is never compared with the
        // new one, and length is left to the button state.
        if (!newPwd.equals(rePwd)) {
            ToastUtils.showShort("两次输入的密码不一致，请重新输入");
            return;
        }
        // The progress shown here is hidden in showLoginPasswordSaved.
        showProgress("");
        userPresenter.changePassword(oldPwd, newPwd);
    }

    @Override
    public void showLoginPasswordSaved() {
        ToastUtils.showShort("修改成功");
        hideProgress();
        App app = (App) getApplication();
        app.finishAllActivities();

        // Posted last, after finishAllActivities has been called, so RxBus subscribers receive it
        // after that call.
        RxBus.getInstance().post(new ModifyLoginPwd());
    }

    public void updateButtonState() {
        // The local named newPwd reads etPwd, the old-password field.
        String newPwd = etPwd.getText().toString();
        String rePwd = etRePwd.getText().toString();
        String reNewPwd = etReNewPwd.getText().toString();
        // All three fields need at least 8 characters; lengths 8, 8 and 7 keep the button
        // disabled.
        if (newPwd.length() > 7 && rePwd.length() > 7 && reNewPwd.length() > 7) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * Each call adds another set of watchers; initViews calls it once.
     */
    public void addPwdWatchers() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });

        etRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });

        etReNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App app = (App) getApplication();
        // Pairs with addActivity in initViews.
        app.removeActivity(this);
    }

}
