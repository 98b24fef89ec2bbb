/*
 * Connects the picture, title, address and distance views of a home merchant row to the fields of
 * HomeItemAdapter.Holder, and disconnects them later. The picture is looked up as a
 * ShapeImageView, not a plain ImageView. unbind() releases the target and nulls each field.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.ShapeImageView;

public class HomeItemAdapter$Holder_ViewBinding implements Unbinder {
    private HomeItemAdapter.Holder target;

    @UiThread
    public HomeItemAdapter$Holder_ViewBinding(HomeItemAdapter.Holder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each lookup fails straight away if item_home_lst lacks the id or the view there has
        // another type.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ShapeImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeItemAdapter.Holder target = this.target;
        if (target == null) {
            return;
        }
        // Nulling target first makes repeated unbind() calls harmless.
        this.target = null;
        target.tvTitle = null;
        target.ivPic = null;
        target.tvAddress = null;
        target.tvDistance = null;
    }
}
