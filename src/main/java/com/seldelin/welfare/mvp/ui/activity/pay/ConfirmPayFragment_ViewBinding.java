/*
 * Connects the fourteen annotated view fields of ConfirmPayFragment to the views inside a given
 * root. The constructor does all the work at once: it looks up each id under source and casts the
 * view to the field's declared type. Butter Knife's Utils.findRequiredViewAsType throws if an id
 * is absent or the view has another type, and names the field in the message. ConfirmPayFragment's
 * initView relies on these fields being set. unbind is empty, so the fields keep their views after
 * unbinding.
 */
package com.seldelin.welfare.mvp.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class ConfirmPayFragment_ViewBinding implements Unbinder {
  @UiThread
  public ConfirmPayFragment_ViewBinding(ConfirmPayFragment target, View source) {
    target.layoutIntegral1 = Utils.findRequiredViewAsType(source, R.id.ll_first_integral, "field 'layoutIntegral1'", LinearLayout.class);
    target.layoutIntegral2 = Utils.findRequiredViewAsType(source, R.id.ll_second_integral, "field 'layoutIntegral2'", LinearLayout.class);
    target.tvFirstIntegral = Utils.findRequiredViewAsType(source, R.id.tv_first_integral, "field 'tvFirstIntegral'", TextView.class);
    target.tvSecondIntegral = Utils.findRequiredViewAsType(source, R.id.tv_second_integral, "field 'tvSecondIntegral'", TextView.class);
    target.tvSpecialName = Utils.findRequiredViewAsType(source, R.id.tv_special_name, "field 'tvSpecialName'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.layoutALi = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'layoutALi'", RelativeLayout.class);
    target.layoutWeChat = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'layoutWeChat'", RelativeLayout.class);
    target.rbALi = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbALi'", ImageView.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWeChat'", ImageView.class);
    target.layoutUniPay = Utils.findRequiredViewAsType(source, R.id.ll_uni_pay, "field 'layoutUniPay'", LinearLayout.class);
    target.layoutTimeOut = Utils.findRequiredViewAsType(source, R.id.time_out_layout, "field 'layoutTimeOut'", LinearLayout.class);
    target.tvThirdAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount1, "field 'tvThirdAmount1'", TextView.class);
    target.tvThirdAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_third_amount2, "field 'tvThirdAmount2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
