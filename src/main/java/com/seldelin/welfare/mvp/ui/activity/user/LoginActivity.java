/*
 * Login screen for phone number and password. The login button is enabled only while both fields
 * are non-empty. A click sends the credentials to the injected LoginPresenter, using merchantLogin
 * or login depending on PhoneUtils.isMerchantAccount. The presenter answers through the
 * MerchantUserView callbacks. The success callbacks save or clear the remembered password
 * according to the checkbox and then navigate onward; the failure callbacks clear the password
 * field. The whereFrom extra, read in initViews, decides where a successful ordinary login goes
 * and whether back ends the process.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.MerchantUser;
import com.seldelin.welfare.mvp.presenter.LoginPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMainActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SettinigLoginPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidateVerifyCodeActivity;
import com.seldelin.welfare.mvp.view.MerchantUserView;
import com.seldelin.welfare.util.PhoneUtils;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.tendcloud.tenddata.TCAgent;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements MerchantUserView, View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @Inject
    LoginPresenter loginPresenter;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.cbx_agree)
    CheckBox mCHXAgr;
    @BindView(R.id.tv_forget_login_pwd)
    TextView tvForgetLoginPwd;
    /**
     * Read from the launching intent in initViews and stays 0 when the intent has no "whereFrom"
     * extra. It is compared with 10001 in showUserLoggedIn and onBackPressed.
     */
    private int whereFrom;

    @Override
    public void showUserLoggedIn() {
        hideProgress();
        // The typed password is remembered in UserSession only while the checkbox is checked.
        // Otherwise an empty string is stored, so the next initViews pre-fills an empty password
        // field and the button starts disabled.
        if (mCHXAgr.isChecked()) {
            UserSession.setPassword(etPwd.getText().toString());
        } else {
            UserSession.setPassword("");
        }
        // With whereFrom equal to 10001 the getAsDefaultPassword check is skipped, and a
        // successful login always goes straight to TabActivity.
        if (whereFrom == 10001) {
            UiUtils.startActivity(this, TabActivity.class);
            finish();
        } else {

            // When getAsDefaultPassword() returns 0, the user goes to SettinigLoginPwdActivity
            // with the checkbox state passed as "save". This activity is not finished; it is
            // registered with App and stays in the back stack.
            if (UserSession.getUser().getAsDefaultPassword() == 0) {
                Intent intent = new Intent(this, SettinigLoginPwdActivity.class);
                if (mCHXAgr.isChecked()) {
                    intent.putExtra("save", true);
                } else {
                    intent.putExtra("save", false);
                }
                startActivity(intent);
                ((App) getApplication()).addActivity(this);
            } else {
                UiUtils.startActivity(this, TabActivity.class);
                finish();
            }
        }
    }

    @Override
    public void showUserLoginFailed() {
        // Only the password is cleared and the phone number stays. The password watcher then runs
        // updateLoginButtonState, which disables the button until a password is typed again.
        etPwd.setText("");
    }


    @Override
    @Nullable
    public Presenter createPresenter() {
        // Returns the injected field, so it depends on initInjector having already filled
        // loginPresenter.
        return loginPresenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setStatusBarTransparent();
        Intent intent = getIntent();
        if (intent != null) {
            whereFrom = intent.getIntExtra("whereFrom", 0);
        }
        mBtnLogin.setOnClickListener(this);
        String phone = UserSession.getUserAccount();
        etPhone.setText(phone);
        // Puts the cursor after the pre-filled number. getUserAccount must not return null, or
        // length() throws.
        etPhone.setSelection(phone.length());

        tvForgetLoginPwd.setOnClickListener(this);

        // Starts disabled; the two watchers below re-evaluate it after every edit of either field.
        mBtnLogin.setEnabled(false);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        // Set only after the watchers are attached, so a remembered password fires
        // afterTextChanged and enables the button when the phone field is also filled.
        etPwd.setText(UserSession.getPassword());
    }

    private void updateLoginButtonState() {
        // The phone is trimmed but the password is not. For example, phone "  " becomes empty and
        // keeps the button disabled, while a password of a single space counts as non-empty.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString();

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            mBtnLogin.setEnabled(false);
        } else {
            mBtnLogin.setEnabled(true);
        }
    }

    @Override
    public void showMerchantUser(MerchantUser merchantUser) {
        hideProgress();
        // Merchant success follows the same checkbox rule as showUserLoggedIn, then always opens
        // MerchantMainActivity and finishes, with no default-password check.
        if (mCHXAgr.isChecked()) {
            UserSession.setPassword(etPwd.getText().toString());
        } else {
            UserSession.setPassword("");
        }
        startActivity(new Intent(this, MerchantMainActivity.class));
        finish();
    }

    @Override
    public void showMerchantError() {
        etPwd.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, whereFrom 10001 also terminates the process.
        if (whereFrom == 10001) {
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_login_pwd:
                // Both the forgot-password action and the login action reset the stored "userSID"
                // to an empty string before going on.
                SharedPrefs.getInstance().putString("userSID", "");
                Intent intent = new Intent(this, ValidateVerifyCodeActivity.class);
                // The verification screen is opened with method 3001.
                intent.putExtra("method", 3001);
                startActivity(intent);
                break;
            case R.id.btn_login:
                SharedPrefs.getInstance().putString("userSID", "");
                String phone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString();
                // The progress dialog is shown before either request. Only the two success
                // callbacks hide it.
                showProgress("登录中...");
                // Accounts that PhoneUtils classifies as merchant accounts go through
                // merchantLogin; all others go through login with an empty third argument.
                if (PhoneUtils.isMerchantAccount(phone)) {
                    loginPresenter.merchantLogin(phone, pwd);
                } else {
                    loginPresenter.login(phone, pwd, "");
                }
                // An analytics event is recorded through TCAgent for every login click, whichever
                // path was taken.
                TCAgent.onEvent(this, "APP-登录");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
