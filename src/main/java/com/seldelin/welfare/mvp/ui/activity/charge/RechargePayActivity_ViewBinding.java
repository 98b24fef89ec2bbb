/*
 * Wires RechargePayActivity to its layout. img_select and next_step are stored in fields and, like
 * the protocol text view, get a click listener forwarding to onViewClicked; the radio group and
 * both channel buttons are only stored. unbind clears the fields it set.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class RechargePayActivity_ViewBinding implements Unbinder {
    private RechargePayActivity target;


    @UiThread
    public RechargePayActivity_ViewBinding(final RechargePayActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
        target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.next_step, "field 'btnNext'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mChargeGroup = Utils.findRequiredViewAsType(source, R.id.charge, "field 'mChargeGroup'", RadioGroup.class);
        target.weChatButton = Utils.findRequiredViewAsType(source, R.id.we_chat_pay, "field 'weChatButton'", RadioButton.class);
        target.aliButton = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliButton'", RadioButton.class);
        // The protocol view is bound only for its click; the activity keeps no field for it, so
        // unbind has nothing of it to clear.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargePayActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.imgSelect = null;
        target.btnNext = null;
        target.mChargeGroup = null;
        target.weChatButton = null;
        target.aliButton = null;
    }
}
