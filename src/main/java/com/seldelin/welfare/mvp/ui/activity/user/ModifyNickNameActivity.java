/*
 * Nickname editor. The field is pre-filled from the session user, and the title bar's right text
 * submits it to FavoritePresenter.updateNickname unless it is empty. On success the new nickname
 * is written to shared preferences under "nickname" and the screen closes. On failure only the
 * progress dialog is hidden, so the user can edit and submit again.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.presenter.FavoritePresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.ReloadView;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;

import javax.inject.Inject;

public class ModifyNickNameActivity extends BaseActivity implements ReloadView{

    /**
     * Holds the submitted value, so showProfileUpdated saves what was sent rather than the field's
     * current text.
     */
    private String nickName;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.email_login_form)
    LinearLayout emailLoginForm;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Inject
    FavoritePresenter nickNamePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    @Nullable
    public Presenter createPresenter() {
        return nickNamePresenter;
    }
    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        titleBar.setOnRightTextClickListener(v -> onSubmitClick(v));
        String nickname = UserSession.getUser().getNickName();
        etNickname.setText(nickname);
        // Puts the cursor after the existing nickname. getNickName must not return null, or
        // length() throws.
        etNickname.setSelection(nickname.length());
    }

    private void onSubmitClick(View v) {
        nickName = etNickname.getText().toString();
        // Only an empty string is rejected. Text is not trimmed, so spaces alone are submitted.
        if (TextUtils.isEmpty(nickName)){
            ToastUtils.showShort("输入为空");
            return;
        }else {
            showProgress("");
            nickNamePresenter.updateNickname(nickName);
        }
    }

    @Override
    public void showProfileUpdated() {
        hideProgress();
        // Persists the value captured at submit time before closing the screen.
        SharedPrefs.getInstance().putString("nickname",nickName);
        finish();
    }

    @Override
    public void showProfileUpdateFailed() {
        hideProgress();
    }

}
