/*
 * Butter Knife binding that, when constructed, looks up nine views inside the given source view by
 * resource id and stores them in the matching fields of a SettinigLoginPwdActivity. Each lookup is
 * required, so a missing id or a widget of the wrong type throws during construction, and the
 * quoted field name is what appears in that error.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TimerLayout;
import com.seldelin.welfare.widget.TitleBarView;

public class SettinigLoginPwdActivity_ViewBinding implements Unbinder {
  @UiThread
  public SettinigLoginPwdActivity_ViewBinding(SettinigLoginPwdActivity target, View source) {
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // lineS is taken as a plain View with no cast, so any widget type at that id is accepted.
    target.lineS = Utils.findRequiredView(source, R.id.line_s, "field 'lineS'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'ivFinish'", LinearLayout.class);
    target.tlCode = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'tlCode'", TimerLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
