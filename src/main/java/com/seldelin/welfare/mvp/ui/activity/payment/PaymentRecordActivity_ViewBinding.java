/*
 * Butter Knife binding for PaymentRecordActivity: the constructor looks up the title bar and the
 * custom list by id in the source view and assigns them to the package-private fields, throwing if
 * either is missing or of another type. unbind does nothing, so the activity keeps both
 * references.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
    @UiThread
    public PaymentRecordActivity_ViewBinding(PaymentRecordActivity activity, View source) {
        activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
                TitleBarView.class);
        activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerview'",
                CustomRecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
