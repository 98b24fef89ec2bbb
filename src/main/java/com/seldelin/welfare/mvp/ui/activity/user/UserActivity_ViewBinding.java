/*
 * Wires the twelve views of UserActivity's layout to its fields. The constructor finds each one by
 * resource id within the passed root view and assigns it, including the custom TitleBarView and
 * ShapeImageView types.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.ShapeImageView;
import com.seldelin.welfare.widget.TitleBarView;

public class UserActivity_ViewBinding implements Unbinder {
    /**
     * It reads the view hierarchy, so it belongs on the UI thread after the layout is inflated. A
     * missing id makes the lookup throw rather than leave a field null.
     */
    @UiThread
    public UserActivity_ViewBinding(UserActivity userActivity, View view) {
        // The class argument is checked against the found view. Changing a widget's type in the
        // layout without changing the field type therefore fails here at bind time, with an error
        // naming the quoted field.
        userActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        userActivity.ivHeadImg = Utils.findRequiredViewAsType(view, R.id.iv_head_img, "field 'ivHeadImg'", ShapeImageView.class);
        userActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        userActivity.tvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        userActivity.rlWallet = Utils.findRequiredViewAsType(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
        userActivity.tvIdentify = Utils.findRequiredViewAsType(view, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
        userActivity.rlJifen = Utils.findRequiredViewAsType(view, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
        userActivity.tvSetting = Utils.findRequiredViewAsType(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        userActivity.tvAbout = Utils.findRequiredViewAsType(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
        userActivity.ivIdentity = Utils.findRequiredViewAsType(view, R.id.iv_identity, "field 'ivIdentity'", ImageView.class);
        userActivity.llUserInfo = Utils.findRequiredViewAsType(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        userActivity.rlBillRecord = Utils.findRequiredViewAsType(view, R.id.rl_bill_record, "field 'rlBillRecord'", RelativeLayout.class);
    }

    @Override
    public void unbind() {

    }
}
