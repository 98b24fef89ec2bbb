/*
 * Connects LoginActivity's five view fields to the views with matching ids under the given root.
 * findRequiredViewAsType fails if a view is missing or of the wrong type. unbind clears those
 * fields and the stored target.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        // The quoted field description is used only to name the field in the error raised when the
        // view cannot be found.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        target.tvForgetLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_login_pwd, "field 'tvForgetLoginPwd'", TextView.class);
        target.mCHXAgr = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'mCHXAgr'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind returns here, because the first call already set target to null.
        if (target == null) {
            return;
        }
        this.target = null;
        target.etPhone = null;
        target.etPwd = null;
        target.mBtnLogin = null;
        target.tvForgetLoginPwd = null;
        target.mCHXAgr = null;
    }
}
