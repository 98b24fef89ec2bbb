/*
 * Fills the three text fields of WalletBalanceInfoAdapter.WalletViewHolder, looking each up by id
 * in the row view, when ButterKnife.bind runs in the holder's constructor.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class WalletBalanceInfoAdapter$WalletViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public WalletBalanceInfoAdapter$WalletViewHolder_ViewBinding(
      WalletBalanceInfoAdapter.WalletViewHolder target, View source) {
    // Each lookup throws if its id is absent from the layout or the view is not a TextView.
    target.startTemp = Utils.findRequiredViewAsType(source, R.id.start_temp, "field 'startTemp'", TextView.class);
    target.endTemp = Utils.findRequiredViewAsType(source, R.id.end_temp, "field 'endTemp'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
