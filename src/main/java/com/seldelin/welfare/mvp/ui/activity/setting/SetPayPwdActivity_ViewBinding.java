/*
 * Binds SetPayPwdActivity's view fields by looking up each layout id in the source view and
 * checking its type. unbind only drops its reference to the activity.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.widget.gridpasswordview.GridPasswordView;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
    private SetPayPwdActivity target;

	/**
	 * Each lookup throws if the id is missing or the view has a different type.
	 */
	@UiThread
	public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target, View source) {
        this.target = target;
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
		target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", GridPasswordView.class);
		target.cbxAgree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbxAgree'", CheckBox.class);
		target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
		target.tvNoPwdProtocol = Utils.findRequiredViewAsType(source, R.id.tv_no_pwd_protocol, "field 'tvNoPwdProtocol'", TextView.class);
		target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
	}

    @Override
    public void unbind() {
        // Clearing the reference after the null check makes a repeated unbind a no-op.
        SetPayPwdActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
