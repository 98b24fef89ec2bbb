/*
 * Binds SafeCenterActivity's view fields. The constructor looks up each layout id in the source
 * view and assigns it to the activity's package-visible field with the expected type. unbind drops
 * the target reference and sets every bound field back to null.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class SafeCenterActivity_ViewBinding implements Unbinder {
    private SafeCenterActivity target;

    /**
     * Utils.findRequiredViewAsType throws when an id is missing from the inflated layout or the
     * view is of another type; the quoted field name appears in that error.
     */
    @UiThread
    public SafeCenterActivity_ViewBinding(SafeCenterActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tvModifyLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_modify_login_pwd, "field 'tvModifyLoginPwd'", TextView.class);
        target.tvSetPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_set_pay_pwd, "field 'tvSetPayPwd'", TextView.class);
        target.llSetPayPwd = Utils.findRequiredViewAsType(source, R.id.ll_set_pay_pwd, "field 'llSetPayPwd'", LinearLayout.class);
        target.tvModifyPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_modify_pay_password, "field 'tvModifyPayPassword'", TextView.class);
        target.tvForgetPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pay_pwd, "field 'tvForgetPayPwd'", TextView.class);
        target.llOperatePayPwd = Utils.findRequiredViewAsType(source, R.id.ll_operate_pay_pwd, "field 'llOperatePayPwd'", LinearLayout.class);
        target.stPay = Utils.findRequiredViewAsType(source, R.id.st_pay, "field 'stPay'", Switch.class);
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClear'", TextView.class);
        target.btnNoPass = Utils.findRequiredViewAsType(source, R.id.btn_no_pass, "field 'btnNoPass'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared first, so a second unbind call
        // returns early and does nothing.
        SafeCenterActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        // Clearing each field stops the activity from holding views after unbinding.
        target.titleBar = null;
        target.tvModifyLoginPwd = null;
        target.tvSetPayPwd = null;
        target.llSetPayPwd = null;
        target.tvModifyPayPassword = null;
        target.tvForgetPayPwd = null;
        target.llOperatePayPwd = null;
        target.stPay = null;
        target.btnLogout = null;
        target.tvClear = null;
        target.btnNoPass = null;
    }
}
