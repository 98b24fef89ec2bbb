/*
 * Connects the seven text views of a card-repayment row to the fields of
 * CreditRecordAdapter.HistoryHolder, and disconnects them later. The constructor looks each view
 * up by id with its type checked and stores it. unbind() hands back the target once and then nulls
 * every field, so the row's views can be freed.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class CreditRecordAdapter$HistoryHolder_ViewBinding implements Unbinder {
    private CreditRecordAdapter.HistoryHolder target;

    @UiThread
    public CreditRecordAdapter$HistoryHolder_ViewBinding(CreditRecordAdapter.HistoryHolder target, View source) {
        this.target = target;
        // Any id missing from item_credit_record, or a view of a type other than TextView, makes
        // this lookup fail straight away, while the holder is being built.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    }

    @Override
    public void unbind() {
        CreditRecordAdapter.HistoryHolder target = this.target;
        if (target == null) {
            return;
        }
        // Setting target to null before clearing the fields turns any later unbind() into a no-op.
        this.target = null;
        target.tvType = null;
        target.tvNum = null;
        target.tvFlag = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvMoney = null;
        target.tvProfit = null;
    }
}
