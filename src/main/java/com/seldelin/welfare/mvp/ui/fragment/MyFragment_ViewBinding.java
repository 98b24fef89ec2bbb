/*
 * Binds each view field of MyFragment to its view in the inflated layout, and clears those fields
 * again on unbind. The constructor looks up fifteen views by id through ButterKnife's Utils.
 * findRequiredViewAsType fails with an exception naming the field when an id is missing or the
 * view has a different type. Adding or removing a @BindView field in MyFragment needs a matching
 * line in both the constructor and unbind.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind knows which fragment to clear; it is null once unbind has run.
     */
    private MyFragment target;

    @UiThread
    public MyFragment_ViewBinding(MyFragment myFragment, View view) {
        this.target = myFragment;
        myFragment.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        myFragment.ivHeadImg = Utils.findRequiredViewAsType(view, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
        myFragment.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        myFragment.tvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        myFragment.rlWallet = Utils.findRequiredViewAsType(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
        myFragment.tvIdentify = Utils.findRequiredViewAsType(view, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
        myFragment.rlJifen = Utils.findRequiredViewAsType(view, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
        myFragment.tvSetting = Utils.findRequiredViewAsType(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        myFragment.tvAbout = Utils.findRequiredViewAsType(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
        myFragment.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        myFragment.ivIdentity = Utils.findRequiredViewAsType(view, R.id.iv_identity, "field 'ivIdentity'", ImageView.class);
        myFragment.llUserInfo = Utils.findRequiredViewAsType(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        myFragment.rlBillRecord = Utils.findRequiredViewAsType(view, R.id.rl_bill_record, "field 'rlBillRecord'", RelativeLayout.class);
        myFragment.tvMerchant = Utils.findRequiredViewAsType(view, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
        myFragment.tvOrder = Utils.findRequiredViewAsType(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and then nulled before the fields are cleared, so a second call
        // returns early and does nothing.
        MyFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        // Clearing every field stops the fragment from holding on to the views of a layout that
        // has been torn down.
        target.titleBar = null;
        target.ivHeadImg = null;
        target.tvPhone = null;
        target.tvBalance = null;
        target.rlWallet = null;
        target.tvIdentify = null;
        target.rlJifen = null;
        target.tvSetting = null;
        target.tvAbout = null;
        target.tvName = null;
        target.ivIdentity = null;
        target.llUserInfo = null;
        target.rlBillRecord = null;
        target.tvMerchant = null;
        target.tvOrder = null;
    }
}
