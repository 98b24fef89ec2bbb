/*
 * Binds the result screen's views by looking up each id in source and storing the view in the
 * matching field of the target.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.ShapeImageView;
import com.seldelin.welfare.widget.TitleBarView;

/**
 * Every lookup is required, so a layout missing any of the eight ids fails at binding time.
 */
public class PayCreditResultActivity_ViewBinding implements Unbinder {
    @UiThread
    public PayCreditResultActivity_ViewBinding(PayCreditResultActivity target, View source) {
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        // viewFail and viewFail1 are plain View fields, so findRequiredView is used without a
        // cast.
        target.viewFail = Utils.findRequiredView(source, R.id.view_fail, "field 'viewFail'");
        target.viewFail1 = Utils.findRequiredView(source, R.id.view_fail1, "field 'viewFail1'");
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ShapeImageView.class);
    }

    /**
     * Empty, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {

    }
}
