/*
 * Connects the four views of a bill-record row to the matching fields of BillRecordAdapter.Holder,
 * and disconnects them later. The constructor fills the fields from the row's view tree, and
 * unbind() clears them again.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class BillRecordAdapter$Holder_ViewBinding implements Unbinder {
    private BillRecordAdapter.Holder target;

    @UiThread
    public BillRecordAdapter$Holder_ViewBinding(BillRecordAdapter.Holder target, View source) {
        this.target = target;
        // Each lookup fails at once if the id is missing from the layout or the view there is not
        // the expected type, so a layout change shows up when the row is built, not later as a
        // null field.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        BillRecordAdapter.Holder target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes a second unbind() call return early; nulling each field
        // stops the holder from keeping the row's views alive.
        this.target = null;
        target.tvAmount = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.ivIcon = null;
    }
}
