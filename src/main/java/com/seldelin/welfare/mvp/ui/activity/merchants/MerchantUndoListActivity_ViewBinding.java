/*
 * Binds the undo-list screen. The title, recycler, empty-state image and phone field are found by
 * id and cast to their types. The back button and the search label both get debounced listeners
 * that forward to the single onViewClicked, which tells them apart by id. Any id missing from the
 * layout makes construction fail with the quoted description.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;

public class MerchantUndoListActivity_ViewBinding implements Unbinder {
    @UiThread
    public MerchantUndoListActivity_ViewBinding(final MerchantUndoListActivity target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", CustomRecyclerView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        // One local variable is reused for both click targets. Each listener captures target
        // rather than view, so reassigning view does not affect the first listener.
        View view;
        view = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search label is not stored as a field; it only serves as a click source.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
