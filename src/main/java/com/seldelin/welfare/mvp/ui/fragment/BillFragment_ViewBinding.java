/*
 * Assigns BillFragment's recyclerview field the required view with id recycler from the given
 * root. unbind clears nothing, so the field keeps that view.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;

public class BillFragment_ViewBinding implements Unbinder {

    @UiThread
    public BillFragment_ViewBinding(BillFragment target, View source) {
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
    }

}
