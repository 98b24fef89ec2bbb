/*
 * Binds the avatar, name, amount and time views of a merchant record row holder when constructed.
 * unbind clears its holder reference first, so a repeated call returns at the null check, and then
 * nulls the four view fields.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CircleImageView;

public class MerchantRecordAdapter$Holder_ViewBinding implements Unbinder {
  private MerchantRecordAdapter.Holder target;

  @UiThread
  public MerchantRecordAdapter$Holder_ViewBinding(MerchantRecordAdapter.Holder target,
      View source) {
    this.target = target;
    // The avatar must be a CircleImageView, and a missing id or a view of another type throws with
    // the quoted field name.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantRecordAdapter.Holder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvTime = null;
  }
}
