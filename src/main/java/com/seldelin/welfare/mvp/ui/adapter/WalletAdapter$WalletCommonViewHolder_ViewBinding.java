/*
 * Fills each view field of WalletAdapter.WalletCommonViewHolder with the view carrying the
 * matching id inside the row's source view, and checks each view's type. ButterKnife.bind in the
 * holder's constructor creates this binder, so every field is set before bind(int) first runs.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class WalletAdapter$WalletCommonViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public WalletAdapter$WalletCommonViewHolder_ViewBinding(
      WalletAdapter.WalletCommonViewHolder target, View source) {
    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // of another class; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.welfare_title, "field 'title'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.welfare_balance, "field 'balance'", TextView.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.welfare_valid_temp, "field 'temp'", TextView.class);
    target.optInfo = Utils.findRequiredViewAsType(source, R.id.welfare_opt_info, "field 'optInfo'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'layoutContainer'", LinearLayout.class);
    // The two layout fields are typed as a RelativeLayout and a LinearLayout, so the XML must use
    // those classes for these ids.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'layoutTop'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.welfare_opt_layout, "field 'layoutBottom'", LinearLayout.class);
    target.welfareOptBuss = Utils.findRequiredViewAsType(source, R.id.welfare_opt_buss, "field 'welfareOptBuss'", TextView.class);
    target.optDes = Utils.findRequiredViewAsType(source, R.id.welfare_opt_des, "field 'optDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
