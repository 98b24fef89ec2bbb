package com.seldelin.welfare.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;

/**
 * Binds customRecyclerView to R.id.recycler, which must exist in fragment_list_bill.
 */
public class NewsItemFragment_ViewBinding implements Unbinder {

    @UiThread
    public NewsItemFragment_ViewBinding(NewsItemFragment newsItemFragment, View view) {
        newsItemFragment.customRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'customRecyclerView'", CustomRecyclerView.class);
    }
}
