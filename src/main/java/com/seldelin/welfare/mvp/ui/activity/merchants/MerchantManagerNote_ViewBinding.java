/*
 * Assigns MerchantManagerNote's title view and its four role lists from the layout, failing with
 * the quoted field name if an id is missing or the view has another type. No click handling is
 * bound here. unbind clears the five fields and the target, and a repeated call returns early
 * because the target is already null.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class MerchantManagerNote_ViewBinding implements Unbinder {
    private MerchantManagerNote target;

    @UiThread
    public MerchantManagerNote_ViewBinding(MerchantManagerNote target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyManager = Utils.findRequiredViewAsType(source, R.id.recy_manager, "field 'recyManager'", RecyclerView.class);
        target.recyFinalcial = Utils.findRequiredViewAsType(source, R.id.recy_financial, "field 'recyFinalcial'", RecyclerView.class);
        target.recyStore = Utils.findRequiredViewAsType(source, R.id.recy_store, "field 'recyStore'", RecyclerView.class);
        target.recyOperator = Utils.findRequiredViewAsType(source, R.id.recy_operator, "field 'recyOperator'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MerchantManagerNote target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.tvTitle = null;
        target.recyManager = null;
        target.recyFinalcial = null;
        target.recyStore = null;
        target.recyOperator = null;
    }
}
