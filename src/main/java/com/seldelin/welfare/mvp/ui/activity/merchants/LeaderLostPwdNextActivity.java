/*
 * Finishes the password recovery. It reads the store id and SMS code from the intent that started
 * it, takes a new password, and sends all three to mapDataPresenter.resetAdminPassword, with the
 * password encrypted under the session user's key. On success the presenter calls
 * showAdminPasswordReset, which sets result 201 and closes.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.presenter.MapDataPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.EmptyView;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.util.crypto.KeyedEncryptor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LeaderLostPwdNextActivity extends BaseActivity implements EmptyView {
    @BindView(R.id.et_pw)
    EditText etPw;
    @Inject
    MapDataPresenter mapDataPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Both come from the starting intent's extras and are sent unchanged; if the screen is started
     * without them they stay null and go into the request as null.
     */
    private String merchantId;
    private String code;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return mapDataPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leader_lost_pwd_next;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this, true);
        tvTitle.setText("输入密码");
        merchantId = getIntent().getStringExtra("merchantId");
        code = getIntent().getStringExtra("code");
    }



    /**
     * mapDataPresenter calls this when resetAdminPassword succeeds. Result 201 tells the previous screen to close
     * as well.
     */
    @Override
    public void showAdminPasswordReset() {
        Toast.makeText(this, "主管密码找回成功", Toast.LENGTH_LONG).show();
        setResult(201);
        finish();
    }

    @OnClick({R.id.title_left_btn, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.tv_next:
                // Validation is by length only: an empty field and any length other than 6 each
                // stop with a toast. For example, five characters stop here, while six characters
                // of any kind go on to the request.
                if (TextUtils.isEmpty(etPw.getText().toString())) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (etPw.getText().toString().length() != 6) {
                    Toast.makeText(this, "请输入六位数字密码", Toast.LENGTH_SHORT).show();
                } else {
                    // The presenter call receives the keys merchant, verifyCode and password. Only
                    // the encrypted form of the password goes into the map, never the plain text.
                    Map<String, Object> map = new HashMap<>();
                    map.put("merchant", merchantId);
                    map.put("verifyCode", code);
                    map.put("password", new KeyedEncryptor().encrypt(etPw.getText().toString(), UserSession.getMerchantUser().getEncKey(), true));
                    mapDataPresenter.resetAdminPassword(map);
                }
                break;
        }
    }
}
