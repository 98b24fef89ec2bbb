/*
 * Binds NewsItemFragment's single recycler field to R.id.recycler on construction, and nulls it on
 * unbind.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;

public class NewsItemFragment_ViewBinding implements Unbinder {
    private NewsItemFragment target;


    @UiThread
    public NewsItemFragment_ViewBinding(NewsItemFragment newsItemFragment, View view) {
        this.target = newsItemFragment;
        newsItemFragment.customRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'customRecyclerView'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copying the target and then nulling it makes a second unbind a no-op.
        NewsItemFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.customRecyclerView = null;
    }
}
