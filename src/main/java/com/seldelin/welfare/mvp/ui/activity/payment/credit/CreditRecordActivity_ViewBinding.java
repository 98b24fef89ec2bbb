/*
 * ButterKnife binding that looks up CreditRecordActivity's title bar and record list by id in the
 * source view and assigns them to its fields. Each lookup is required and typed, so a missing or
 * mismatched view fails at bind time.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

public class CreditRecordActivity_ViewBinding implements Unbinder {
    private CreditRecordActivity target;

    @UiThread
    public CreditRecordActivity_ViewBinding(CreditRecordActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        CreditRecordActivity target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes any later unbind return early at the null check.
        this.target = null;
        target.titleBar = null;
        target.recyclerview = null;
    }
}
