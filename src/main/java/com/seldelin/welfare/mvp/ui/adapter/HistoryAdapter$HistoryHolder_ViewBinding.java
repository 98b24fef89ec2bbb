/*
 * Connects the seven views of a bill-payment history row, one icon and six texts, to the fields of
 * HistoryAdapter.HistoryHolder. The constructor finds each view by id with its type checked.
 * unbind() drops the target and nulls every field, which releases the row's views.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class HistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
    private HistoryAdapter.HistoryHolder target;

    @UiThread
    public HistoryAdapter$HistoryHolder_ViewBinding(HistoryAdapter.HistoryHolder target, View source) {
        this.target = target;
        // The lookups fail fast if item_payment_record lacks an id or holds a different view type,
        // so the holder never starts with a null view.
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryAdapter.HistoryHolder target = this.target;
        if (target == null) {
            return;
        }
        // The target is nulled first, so repeated unbind() calls after the first do nothing.
        this.target = null;
        target.ivFlag = null;
        target.tvFlag = null;
        target.tvType = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvAmount = null;
        target.tvMonth = null;
    }
}
