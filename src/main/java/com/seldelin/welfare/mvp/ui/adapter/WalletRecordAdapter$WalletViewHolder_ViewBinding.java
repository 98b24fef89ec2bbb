/*
 * Fills the views of WalletRecordAdapter.WalletViewHolder from the row view, including the nested
 * RecyclerView that holds child records. amountLayout and childLayout are taken as plain View, so
 * findRequiredView only checks that they exist. The other lookups also check the view's class.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class WalletRecordAdapter$WalletViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public WalletRecordAdapter$WalletViewHolder_ViewBinding(
      WalletRecordAdapter.WalletViewHolder target, View source) {
    target.iconView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", TextView.class);
    // amountLayout is the tap target that expands or collapses the row.
    target.amountLayout = Utils.findRequiredView(source, R.id.amount_layout, "field 'amountLayout'");
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", TextView.class);
    target.amountTag = Utils.findRequiredViewAsType(source, R.id.amount_tag, "field 'amountTag'", ImageView.class);
    target.childLayout = Utils.findRequiredView(source, R.id.child_layout, "field 'childLayout'");
    // The nested list must be bound before the holder constructor gives it a layout manager and
    // adapter; ButterKnife.bind runs first in that constructor.
    target.childRecycleView = Utils.findRequiredViewAsType(source, R.id.child_recycle, "field 'childRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
