/*
 * Connects the payment-result layout to its activity. Each of the seven ids is looked up in source
 * and cast to the type of its field. The next button also gets a click listener that calls
 * onViewClicked. A missing id or a view of another type makes the lookup fail with the quoted
 * field description, instead of leaving the field null.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class MerchantPayResultActivity_ViewBinding implements Unbinder {
    @UiThread
    public MerchantPayResultActivity_ViewBinding(final MerchantPayResultActivity target, View source) {
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.imgMerchant = Utils.findRequiredViewAsType(source, R.id.img_merchant, "field 'imgMerchant'", ImageView.class);
        target.tvMerchantInfo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_info, "field 'tvMerchantInfo'", TextView.class);
        View view;
        // tv_next is both a field and a click target. It is found once, cast into tvNext, and that
        // same view object receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        // Clicks are debounced and passed on together with the clicked view, and onViewClicked
        // checks that view's id against tv_next.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This lookup runs inside the constructor on the UI thread, so the field is set before any
        // click can be dispatched.
        target.tvErrorShow = Utils.findRequiredViewAsType(source, R.id.tv_error_show, "field 'tvErrorShow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
