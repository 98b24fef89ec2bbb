/*
 * Butter Knife binding for PayMobileActivity: the constructor finds the title bar in the source
 * view and stores it in titleBarView, throwing if the id is missing or of another type; unbind
 * does nothing.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class PayMobileActivity_ViewBinding implements Unbinder {
    @UiThread
    public PayMobileActivity_ViewBinding(PayMobileActivity activity, View source) {
        activity.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'",
                TitleBarView.class);
    }

    @Override
    public void unbind() {

    }
}
