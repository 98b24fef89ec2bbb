/*
 * Binds MerchantManager's title, phone-number input and list. Taps on back, the right-hand title
 * action and search all go to its onViewClicked, which must tell them apart by view id. The
 * lookups are required, so a missing id or a wrong view type fails when binding is constructed.
 * Clicks pass through DebouncingOnClickListener, which ignores further clicks until a runnable it
 * posts has run. unbind clears the three fields and the target, but the listeners stay on their
 * views; a second call returns at once.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class MerchantManager_ViewBinding implements Unbinder {
    private MerchantManager target;

    @UiThread
    public MerchantManager_ViewBinding(MerchantManager target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
        View view;
        // The three click-only views get no field, and the one view variable is reused for each
        // lookup.
        view = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantManager target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.tvTitle = null;
        target.etPhoneNum = null;
        target.recyView = null;
    }
}
