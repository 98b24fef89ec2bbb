/*
 * Second step of recovering a login password: the "phone" and "str" extras plus a new password
 * typed twice are sent to UserPresenter.resetPassword. Text watchers on both fields keep the next
 * button disabled until each holds at least 8 characters. The click handler checks length and
 * equality again before showing progress and calling the presenter. showLoginPasswordSaved hides
 * progress, opens LoginActivity and calls App.finishAllActivities. The activity adds itself to App
 * in initViews and removes itself in onDestroy.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.presenter.UserPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.mvp.view.ErrorView;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.TitleBarView;

import javax.inject.Inject;

public class FindLoginPwd2Activity extends BaseActivity implements ErrorView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @Inject
    UserPresenter userPresenter;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_finish)
    LinearLayout layoutFinish;

    /**
     * Read from the "phone" extra in initViews and passed unchanged to resetPassword; null if the
     * starting intent lacked it.
     */
    String phone;
    /**
     * Holds the "str" extra and goes to resetPassword as its last argument; null if the extra is
     * missing.
     */
    String token;

    @Override
    @Nullable
    public Presenter createPresenter() {
        // Returns the field that initInjector fills, so it is null if read before injection.
        return userPresenter;
    }

    @Override
    public void initInjector() {
        component.injectFindLoginPwd2Activity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("str");
        btnNext.setOnClickListener(this::submitResetPwd);
        layoutFinish.setOnClickListener(this::onFinishClick);
        // Starts disabled because both fields begin empty and updateButtonState runs only on later
        // edits.
        btnNext.setEnabled(false);
        setListener();
        App app = (App) getApplication();
        app.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_login_pwd_2;
    }

    @Override
    public void showLoginPasswordSaved() {
        hideProgress();
        // LoginActivity is started before App.finishAllActivities is called.
        UiUtils.startActivity(FindLoginPwd2Activity.this, LoginActivity.class);
        App app = (App) getApplication();
        app.finishAllActivities();
    }

    /**
     * Validates on click: fewer than 8 characters (for example 7) shows a toast and returns. The
     * second entry must then equal the first exactly, with case and spaces counted. Progress is
     * shown and resetPassword called only after both checks pass.
     */
    private void submitResetPwd(View view) {
        String pwd = etPwd.getText().toString();
        String rePwd = etRePwd.getText().toString();
        if (pwd.length() < 8) {
            ToastUtils.showShort("密码不足8位");
            return;
        }

        if (!rePwd.equals(pwd)) {
            ToastUtils.showShort("两次输入的密码不一致，请重新输入");
            return;
        }

        showProgress("");
        userPresenter.resetPassword(phone, pwd, token);
    }

    private void onFinishClick(View view) {
        finish();
    }


    /**
     * Each watcher uses only afterTextChanged, so the button state is recomputed after every edit
     * to either field.
     */
    private void setListener() {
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
    }


    private void updateButtonState() {
        // The local named phone holds the first password field, not the phone extra.
        String phone = etPwd.getText().toString();
        String checkpass = etRePwd.getText().toString();
        // Requires at least 8 characters in each field (length > 7), so lengths 8 and 7 leave the
        // button disabled. Equality is checked only in submitResetPwd.
        if (phone.length() > 7 && checkpass.length() > 7) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App app = (App) getApplication();
        // Pairs with addActivity in initViews.
        app.removeActivity(this);
    }
}
