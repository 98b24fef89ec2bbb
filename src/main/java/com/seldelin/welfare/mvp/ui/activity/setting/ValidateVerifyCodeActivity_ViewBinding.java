/*
 * Butter Knife binding that locates seven views of a ValidateVerifyCodeActivity in the source view
 * by id and stores them in its fields: the phone and code inputs, the TimerLayout countdown, the
 * Next button, the finish area and the hint text. Each lookup is required, so a layout missing one
 * of these ids, or holding another widget type there, throws during construction.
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

public class ValidateVerifyCodeActivity_ViewBinding implements Unbinder {
  @UiThread
  public ValidateVerifyCodeActivity_ViewBinding(ValidateVerifyCodeActivity target, View source) {
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tlCode = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'tlCode'", TimerLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // Must be a LinearLayout; the activity closes itself when it is clicked.
    target.layoutFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'layoutFinish'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
