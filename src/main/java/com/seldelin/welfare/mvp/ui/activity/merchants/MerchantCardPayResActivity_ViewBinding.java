/*
 * Binds the payment result layout to MerchantCardPayResActivity: seven required views are assigned
 * to fields by id, and the OK button forwards clicks to onViewClicked.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class MerchantCardPayResActivity_ViewBinding implements Unbinder {
  @UiThread
  public MerchantCardPayResActivity_ViewBinding(final MerchantCardPayResActivity target,
      View source) {
    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // and the field declarations must change together.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_fail_msg, "field 'tvFailMsg'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGetter = Utils.findRequiredViewAsType(source, R.id.tv_getter, "field 'tvGetter'", TextView.class);
    View view;
    // tv_ok has no field, only a debounced listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
