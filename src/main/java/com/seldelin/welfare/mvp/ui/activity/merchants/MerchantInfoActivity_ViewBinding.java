/*
 * Binds MerchantInfoActivity's fifteen view fields to the layout. Clicks on tv_next and
 * title_left_btn go to its onViewClicked, which switches on the id. Each lookup throws if the id
 * is absent or the view has another type, and unbind() clears the fields and the back reference.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CircleImageView;

public class MerchantInfoActivity_ViewBinding implements Unbinder {
    private MerchantInfoActivity target;

    @UiThread
    public MerchantInfoActivity_ViewBinding(final MerchantInfoActivity target, View source) {
        this.target = target;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'tvLeft'", TextView.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", CircleImageView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvPreferntialMoney = Utils.findRequiredViewAsType(source, R.id.tv_preferential_money, "field 'tvPreferntialMoney'", TextView.class);
        target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.llCollectionNote = Utils.findRequiredViewAsType(source, R.id.ll_collection_note, "field 'llCollectionNote'", LinearLayout.class);
        target.tvCollectionNote = Utils.findRequiredViewAsType(source, R.id.tv_collection_note, "field 'tvCollectionNote'", TextView.class);
        // tv_next is looked up once, then both stored and given the listener. The button that
        // initViews shows, hides, enables or disables is the same instance that receives clicks.
        View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        // The debouncing listener drops a click that arrives while an earlier one from any such
        // listener is still pending a reset. A fast double tap on tv_next therefore calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button has no field, and the activity sees it only as the View passed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local and then nulls the field, so a second unbind() returns at
        // the null check.
        MerchantInfoActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.tvLeft = null;
        target.imgView = null;
        target.tvMerchantName = null;
        target.tvMoney = null;
        target.tvType = null;
        target.tvName = null;
        target.tvStore = null;
        target.tvTime = null;
        target.tvNum = null;
        target.tvPreferntialMoney = null;
        target.tvActualMoney = null;
        target.tvNote = null;
        target.llCollectionNote = null;
        target.tvCollectionNote = null;
        // Listeners set in the constructor stay on their views after unbinding.
        target.tvNext = null;
    }
}
