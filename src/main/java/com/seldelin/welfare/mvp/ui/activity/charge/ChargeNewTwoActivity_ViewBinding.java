/*
 * Binds the views of a recharge layout to fields of ChargeNewTwoActivity. The constructor looks up
 * each view by id under the given root view and stores it on the activity, and unbind clears those
 * fields again. No click listeners are attached here, so any handling of these views has to be set
 * up by the activity itself.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class ChargeNewTwoActivity_ViewBinding implements Unbinder {
    private ChargeNewTwoActivity target;


    @UiThread
    public ChargeNewTwoActivity_ViewBinding(ChargeNewTwoActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.aliPay = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", RadioButton.class);
        target.weChatPay = Utils.findRequiredViewAsType(source, R.id.we_chat_pay, "field 'weChatPay'", RadioButton.class);
        target.charge = Utils.findRequiredViewAsType(source, R.id.charge, "field 'charge'", RadioGroup.class);
        target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
        target.agreeUserProtocolCtView = Utils.findRequiredViewAsType(source, R.id.agreeUserProtocolCtView, "field 'agreeUserProtocolCtView'", CheckBox.class);
        target.userProtocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'userProtocol'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        ChargeNewTwoActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.titleBar = null;
        target.aliPay = null;
        target.weChatPay = null;
        target.charge = null;
        target.nextStep = null;
        target.agreeUserProtocolCtView = null;
        target.userProtocol = null;
        target.tvTip = null;
    }
}
