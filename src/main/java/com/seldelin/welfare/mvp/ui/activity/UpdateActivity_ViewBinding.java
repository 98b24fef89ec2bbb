/*
 * Connects UpdateActivity's six annotated view fields to views under the given root and clears
 * them on unbind. ButterKnife.bind(this) in UpdateActivity runs after setContentView, so these
 * lookups find the activity_update views.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    private UpdateActivity target;

    @UiThread
    public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", TextView.class);
        target.optLayout = Utils.findRequiredViewAsType(source, R.id.opt_layout, "field 'optLayout'", LinearLayout.class);
        target.updateInfo = Utils.findRequiredViewAsType(source, R.id.update_info, "field 'updateInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields makes a repeated unbind return without doing
        // anything.
        UpdateActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnCancel = null;
        target.btnUpdate = null;
        target.optLayout = null;
        target.updateInfo = null;
    }
}
