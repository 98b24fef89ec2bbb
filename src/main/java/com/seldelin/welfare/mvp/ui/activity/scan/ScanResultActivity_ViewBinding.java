/*
 * Connects ScanResultActivity's view fields to the views of an inflated layout. The constructor
 * looks up each id in source and assigns the match to the target field, checking the type for
 * every field except the two plain View fields. Each lookup goes through a findRequired call, so a
 * missing id fails during construction instead of leaving a null field. unbind later drops the
 * stored target.
 */
package com.seldelin.welfare.mvp.ui.activity.scan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.ShapeImageView;
import com.seldelin.welfare.widget.TitleBarView;

public class ScanResultActivity_ViewBinding implements Unbinder {
    private ScanResultActivity target;

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target, View source) {
        // Keeps the target so that unbind can tell whether it has already run.
        this.target = target;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    // viewFail and viewFail1 are declared as plain View, so this lookup makes no type check.
    target.viewFail = Utils.findRequiredView(source, R.id.view_fail, "field 'viewFail'");
    target.viewFail1 = Utils.findRequiredView(source, R.id.view_fail1, "field 'viewFail1'");
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.cardviewInfo = Utils.findRequiredViewAsType(source, R.id.cardview_info, "field 'cardviewInfo'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ShapeImageView.class);
    target.flMsg = Utils.findRequiredViewAsType(source, R.id.fl_get_msg, "field 'flMsg'", FrameLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_msg_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvTime'", TextView.class);
    target.tvPayFirst = Utils.findRequiredViewAsType(source, R.id.tv_pay_first, "field 'tvPayFirst'", TextView.class);
    target.tvPaySecond = Utils.findRequiredViewAsType(source, R.id.tv_pay_second, "field 'tvPaySecond'", TextView.class);
  }

    @Override
    public void unbind() {
        ScanResultActivity target = this.target;
        if (target == null) {
            return;
        }
        // Only this reference is cleared; the view fields already assigned on the activity stay
        // set, and a second unbind returns early at the null check.
        this.target = null;
    }
}
