/*
 * Lets a merchant change the login password. Three text fields gate a button, and the button sends
 * the change through the injected BindPresenter. initViews attaches the click handler, disables
 * the button and installs watchers that re-check all fields after each edit.
 * showMerchantPasswordChanged, the ProgressView callback, returns result 101, clears the stored
 * merchant session value, posts LogouOutMerchant on RxBus and closes the screen.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.event.LogouOutMerchant;
import com.seldelin.welfare.mvp.presenter.BindPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.ProgressView;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.widget.TitleBarView;

import javax.inject.Inject;

public class MerchantChangePwActivity extends BaseActivity implements ProgressView {

    /**
     * Filled by initInjector, and createPresenter returns this same instance, so it is null until
     * injection has run.
     */
    @Inject
    BindPresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.et_re_new_pwd)
    EditText etReNewPwd;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Takes a View only to fit View.OnClickListener for the method reference in initViews. Only
     * the second and third fields are compared. For example, "abc123" and "abc124" show a toast
     * and send nothing. Equal values show progress and send the first and second fields to
     * changeMerchantPassword.
     */
    private void submitPasswordChange(View view) {
        String password = etPwd.getText().toString();
        String newPassword = etRePwd.getText().toString();
        String reenteredPassword = etReNewPwd.getText().toString();

        if (!newPassword.equals(reenteredPassword)) {
            ToastUtils.showShort("两次输入的密码不一致，请重新输入");
        } else {
            showProgress("");
            presenter.changeMerchantPassword(password, newPassword);
        }
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    public void initInjector() {
        component.injectMerchantChangePwActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The button starts disabled, so no click reaches submitPasswordChange until
        // updateNextButtonState has accepted all three fields.
        btnNext.setOnClickListener(this::submitPasswordChange);
        btnNext.setEnabled(false);
        bindTextWatchers();
        ((App) getApplication()).addActivity(this);
    }

    @Override
    public void showMerchantPasswordChanged() {
        // 101 is the result code that MerchantInfoActivity.onActivityResult answers by finishing
        // with 101 itself.
        setResult(101);
        SharedPrefs.getInstance().putString("user_SID_merchant", "");
        RxBus.getInstance().post(new LogouOutMerchant());
        finish();
        Toast.makeText(this, "修改登录密码成功,请重新登录", Toast.LENGTH_SHORT).show();
    }

    public void updateNextButtonState() {
        String password = etPwd.getText().toString();
        String newPassword = etRePwd.getText().toString();
        String reenteredPassword = etReNewPwd.getText().toString();
        // Despite the names, each flag is true when its field holds two or more characters. "a"
        // keeps the button disabled and "ab" passes, and all three fields must pass.
        boolean isPasswordEmpty = password.length() > 1;
        boolean isNewPasswordEmpty = newPassword.length() > 1;
        boolean isReenteredPasswordEmpty = reenteredPassword.length() > 1;

        btnNext.setEnabled(isPasswordEmpty && isNewPasswordEmpty && isReenteredPasswordEmpty);
    }

    /**
     * The three watchers all re-run the same check after any edit, including deletions, so the
     * button always reflects the current contents of every field.
     */
    public void bindTextWatchers() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButtonState();
            }
        });

        etRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButtonState();
            }
        });

        etReNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButtonState();
            }
        });
    }
}
