/*
 * Looks up MerchantChangePwActivity's five views in the inflated layout and stores them on its
 * fields. It throws if any id is missing or names a view of another type, and unbind() clears the
 * fields.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class MerchantChangePwActivity_ViewBinding implements Unbinder {
    private MerchantChangePwActivity target;

    @UiThread
    public MerchantChangePwActivity_ViewBinding(MerchantChangePwActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
        target.etReNewPwd = Utils.findRequiredViewAsType(source, R.id.et_re_new_pwd, "field 'etReNewPwd'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    public void unbind() {
        MerchantChangePwActivity target = this.target;
        // A repeat call returns here because the first call nulled target.
        if (target == null) {
            return;
        }
        this.target = null;
        // No listeners are set in this class. The button's click handler is attached by the
        // activity in initViews.
        target.titleBar = null;
        target.etPwd = null;
        target.etRePwd = null;
        target.etReNewPwd = null;
        target.btnNext = null;
    }
}
