/*
 * Butter Knife binding that finds the title bar, the TimerLayout, the code input, the Next button
 * and the hint text of a ValidateVerifyCodePayPwdActivity in the source view and assigns them to
 * its fields. Every lookup is required, so a missing id or mismatched widget type throws during
 * construction. Unlike the login-password binding, there is no phone input or finish area.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TimerLayout;
import com.seldelin.welfare.widget.TitleBarView;

public class ValidateVerifyCodePayPwdActivity_ViewBinding implements Unbinder {
  @UiThread
  public ValidateVerifyCodePayPwdActivity_ViewBinding(ValidateVerifyCodePayPwdActivity target,
      View source) {
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tlCode = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'tlCode'", TimerLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
