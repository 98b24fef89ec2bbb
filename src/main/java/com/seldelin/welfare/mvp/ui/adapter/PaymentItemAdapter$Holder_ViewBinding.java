/*
 * Binds the PropertyLayout of a payment row holder by id when constructed. unbind clears only the
 * holder reference and returns early if it is already cleared.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.PropertyLayout;

public class PaymentItemAdapter$Holder_ViewBinding implements Unbinder {
    private PaymentItemAdapter.Holder target;

  @UiThread
  public PaymentItemAdapter$Holder_ViewBinding(PaymentItemAdapter.Holder target, View source) {
        this.target = target;
    // Throws with the quoted field name if layout_card is missing or is not a PropertyLayout.
    target.propertyLayout = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'propertyLayout'", PropertyLayout.class);
  }

    @Override
    public void unbind() {
        PaymentItemAdapter.Holder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
