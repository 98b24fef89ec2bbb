/*
 * Wires RechargeActivity to its layout. The four quick-amount views and the next button are looked
 * up by id, stored in the activity's fields and given a click listener that forwards to
 * onViewClicked; the amount field is only stored. unbind nulls the target and every field it set.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;


    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.money1, "field 'money1' and method 'onViewClicked'");
        target.money1 = Utils.castView(view, R.id.money1, "field 'money1'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money2, "field 'money2' and method 'onViewClicked'");
        target.money2 = Utils.castView(view, R.id.money2, "field 'money2'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money3, "field 'money3' and method 'onViewClicked'");
        target.money3 = Utils.castView(view, R.id.money3, "field 'money3'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money4, "field 'money4' and method 'onViewClicked'");
        target.money4 = Utils.castView(view, R.id.money4, "field 'money4'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The amount field gets no listener here; its text watcher and digits-only key listener
        // are set in RechargeActivity.initViews.
        target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'mEditMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.next_commit, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.next_commit, "field 'mBtnNext'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.money1 = null;
        target.money2 = null;
        target.money3 = null;
        target.money4 = null;
        target.mEditMoney = null;
        target.mBtnNext = null;
    }
}
