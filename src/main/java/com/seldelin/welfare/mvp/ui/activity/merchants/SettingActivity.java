package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.event.LogouOutMerchant;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.StatusBarUtil;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.SwitchButton;

/**
 * Merchant settings screen. leaderLevel decides which rows are shown, the switch controls voice,
 * and logout asks for confirmation first.
 */
public class SettingActivity extends BaseActivity {

  @BindView(R.id.ll_leader)
  LinearLayout llLeader;
  @BindView(R.id.ll_p_manager)
  LinearLayout llPManager;
  @BindView(R.id.pushSwitch)
  SwitchButton mPushSwitcher;
  private int leaderLevel;

  @Override
  public void initInjector() {
    component.inject(this);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    StatusBarUtil.setLightMode(this, true);
    // A missing extra defaults to 0, which shows the leader and manager rows; any other value
    // hides both.
    leaderLevel = getIntent().getIntExtra("leaderLevel", 0);
    if (leaderLevel == 0) {
      llLeader.setVisibility(View.VISIBLE);
      llPManager.setVisibility(View.VISIBLE);
    } else {
      llLeader.setVisibility(View.GONE);
      llPManager.setVisibility(View.GONE);
    }
    // Checked means voice on, so the switch writes the inverse into UserSession.setNoVoice.
    mPushSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          UserSession.setNoVoice(Boolean.FALSE);
        } else {
          UserSession.setNoVoice(Boolean.TRUE);
        }
      }
    });
    // The initial state comes from the stored preference and is applied after the listener is
    // attached.
    if (UserSession.isNoVoice()) {
      mPushSwitcher.setChecked(false);
    } else {
      mPushSwitcher.setChecked(true);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 100 is the login password change; result 101 from it closes this screen as well.
    if (requestCode == 100 && resultCode == 101) {
      finish();
    }
  }

  @Override
  @Nullable
  public Presenter createPresenter() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_merchant_setting;
  }

  @OnClick({R.id.tv_logout, R.id.tv_lost_leader_pw, R.id.tv_change_leader_pw, R.id
      .tv_modify_login_pwd, R.id.tv_p_manager})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.tv_modify_login_pwd:
        intent = new Intent(SettingActivity.this, MerchantChangePwActivity.class);
        // Started for result so that onActivityResult can react to result code 101.
        startActivityForResult(intent, 100);
        break;
      case R.id.tv_p_manager:
        startActivity(new Intent(SettingActivity.this, MerchantManager.class));
        break;
      case R.id.tv_change_leader_pw:
        startActivity(new Intent(SettingActivity.this, LeaderChangePwActivity.class));
        break;
      case R.id.tv_lost_leader_pw:
        startActivity(new Intent(SettingActivity.this, LeaderLostPwdActivity.class));
        break;
      case R.id.tv_logout:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认退出登录？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Overwrites the stored merchant SID first, then posts LogouOutMerchant on RxBus for
            // subscribers, then closes this screen.
            SharedPrefs.getInstance().putString("user_SID_merchant", "");
            RxBus.getInstance().post(new LogouOutMerchant());
            finish();
          }
        });
        // With a null listener, cancelling just dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.create().show();
        break;
    }
  }
}
