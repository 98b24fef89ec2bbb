/*
 * Connects MerchantManagerAdd's annotated view fields to the inflated layout and routes seven
 * clickable views to its single onViewClicked, which tells them apart by view id. Each view is
 * found with a required lookup, which fails with the quoted field or method description when the
 * id is missing or the view has another type. The four role icons are both stored fields and click
 * targets. The back button, the confirm area and the note link are click targets only. unbind
 * clears the stored fields and forgets the target.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class MerchantManagerAdd_ViewBinding implements Unbinder {
    /**
     * Nulled on the first unbind, so a second call returns early.
     */
    private MerchantManagerAdd target;

    @UiThread
    public MerchantManagerAdd_ViewBinding(MerchantManagerAdd target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // One local variable is reused for every click target. Each view is found once, cast into
        // its field when there is one, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.img_merchant, "field 'imgMerchant' and method 'onViewClicked'");
        target.imgMerchant = Utils.castView(view, R.id.img_merchant, "field 'imgMerchant'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until a runnable it posts has run, so a
        // fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_store, "field 'imgStore' and method 'onViewClicked'");
        target.imgStore = Utils.castView(view, R.id.img_store, "field 'imgStore'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_financial, "field 'imgFinancial' and method 'onViewClicked'");
        target.imgFinancial = Utils.castView(view, R.id.img_financial, "field 'imgFinancial'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_operator, "field 'imgOperator' and method 'onViewClicked'");
        target.imgOperator = Utils.castView(view, R.id.img_operator, "field 'imgOperator'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
        // These three views have no field and are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_note, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantManagerAdd target = this.target;
        if (target == null) {
            return;
        }
        // Only the bound fields are cleared; the click listeners set in the constructor stay on
        // their views.
        this.target = null;
        target.tvTitle = null;
        target.etName = null;
        target.etPhone = null;
        target.imgMerchant = null;
        target.imgStore = null;
        target.imgFinancial = null;
        target.imgOperator = null;
        target.llStore = null;
        target.recyView = null;
    }
}
