/*
 * Binds the icon and title views of an order channel row holder by id on construction. unbind
 * drops the holder reference, returning early if it is already dropped, and then nulls both view
 * fields.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class OrderTypeListAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private OrderTypeListAdapter.HistoryHolder target;

  @UiThread
  public OrderTypeListAdapter$HistoryHolder_ViewBinding(OrderTypeListAdapter.HistoryHolder target,
      View source) {
    this.target = target;
    // The field names differ from the ids: ivFlag comes from iv_icon and tvFlag from tv_title.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivFlag'", ImageView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderTypeListAdapter.HistoryHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.ivFlag = null;
    target.tvFlag = null;
  }
}
