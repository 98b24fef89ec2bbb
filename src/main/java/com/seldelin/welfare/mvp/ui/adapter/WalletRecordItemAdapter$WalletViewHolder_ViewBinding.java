/*
 * Binds the title and amount text views of WalletRecordItemAdapter.WalletViewHolder by id when
 * ButterKnife.bind runs in its constructor; a missing or wrongly typed view makes the lookup
 * throw.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class WalletRecordItemAdapter$WalletViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public WalletRecordItemAdapter$WalletViewHolder_ViewBinding(
      WalletRecordItemAdapter.WalletViewHolder target, View source) {
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
