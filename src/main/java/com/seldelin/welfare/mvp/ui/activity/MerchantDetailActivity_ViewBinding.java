/*
 * Connects MerchantDetailActivity's annotated view fields to the views in its layout and
 * disconnects them again. The constructor looks each id up under the given root view and writes
 * the result straight into the activity's package-visible fields. unbind later clears those same
 * fields, so both lists of fields must stay in step with the activity's @BindView declarations.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.ShapeImageView;
import com.seldelin.welfare.widget.TitleBarView;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
    private MerchantDetailActivity target;

    @UiThread
    public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ShapeImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'layoutTitle'", TextView.class);
        target.layoutBM = Utils.findRequiredViewAsType(source, R.id.ll_bm, "field 'layoutBM'", LinearLayout.class);
        target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied and the field nulled first, so a second unbind call returns early
        // instead of clearing the fields again.
        MerchantDetailActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.titleBar = null;
        target.ivPic = null;
        target.tvContent = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvCall = null;
        target.recyclerview = null;
        target.layoutTitle = null;
        target.layoutBM = null;
        target.btnGet = null;
    }
}
