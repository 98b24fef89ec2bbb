/*
 * Binds CreateCodeAcitivity's fifteen view fields from source by resource id and routes clicks on
 * tv_recharge to onViewClicked through a debouncing listener. Unbind clears the stored activity
 * and then sets each of those fifteen fields to null. The click listener attached to tv_recharge
 * is not detached by unbind.
 */
package com.seldelin.welfare.mvp.ui.activity.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class CreateCodeAcitivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private CreateCodeAcitivity target;

  @UiThread
  public CreateCodeAcitivity_ViewBinding(final CreateCodeAcitivity activity, View source) {
    this.target = activity;
    // Each lookup throws if the id is missing from source or the view has another class; the
    // quoted field name goes into the error.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    activity.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    activity.tvDkTips = Utils.findRequiredViewAsType(source, R.id.tv_dk_tips, "field 'tvDkTips'", TextView.class);
    activity.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    activity.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", LinearLayout.class);
    activity.ivWechatFlag = Utils.findRequiredViewAsType(source, R.id.iv_wechat_flag, "field 'ivWechatFlag'", ImageView.class);
    activity.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    activity.ivAliFlag = Utils.findRequiredViewAsType(source, R.id.iv_ali_flag, "field 'ivAliFlag'", ImageView.class);
    activity.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    activity.layoutBigCode = Utils.findRequiredViewAsType(source, R.id.ll_big_code, "field 'layoutBigCode'", LinearLayout.class);
    activity.ivBigCode = Utils.findRequiredViewAsType(source, R.id.iv_big_code, "field 'ivBigCode'", ImageView.class);
    activity.layoutBigYiCode = Utils.findRequiredViewAsType(source, R.id.ll_big_yi_code, "field 'layoutBigYiCode'", LinearLayout.class);
    activity.ivBigYiCode = Utils.findRequiredViewAsType(source, R.id.iv_big_yi_code, "field 'ivBigYiCode'", ImageView.class);
    activity.ivOneCode = Utils.findRequiredViewAsType(source, R.id.iv_yi_code, "field 'ivOneCode'", ImageView.class);
    activity.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    // tv_recharge has no field and is looked up only to attach the listener. A missing view throws
    // with the "method 'onViewClicked'" text in the error.
    Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener turns rapid repeated taps into a single doClick.
      @Override
      public void doClick(View clickedView) {
        // The activity parameter is final so the anonymous listener can capture it.
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCodeAcitivity target = this.target;
    // A repeated unbind returns here, so the fields are only nulled once.
    if (target == null) {
      return;
    }
    this.target = null;
    // After this, code that still reaches these view fields gets a NullPointerException instead of
    // views that are detached from the screen.
    target.titleBar = null;
    target.ivCode = null;
    target.tvDkTips = null;
    target.tvBalance = null;
    target.rlWallet = null;
    target.ivWechatFlag = null;
    target.rlWechat = null;
    target.ivAliFlag = null;
    target.rlAli = null;
    target.layoutBigCode = null;
    target.ivBigCode = null;
    target.layoutBigYiCode = null;
    target.ivBigYiCode = null;
    target.ivOneCode = null;
    target.tvRefresh = null;
  }
}
