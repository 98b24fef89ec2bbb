/*
 * Assigns MerchantMsgActivity's title bar and list from the layout with required lookups, so a
 * missing id or another view type fails at binding time. unbind clears both fields and the target,
 * and a second call returns early. No click handling is bound here.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

public class MerchantMsgActivity_ViewBinding implements Unbinder {
    private MerchantMsgActivity target;

    @UiThread
    public MerchantMsgActivity_ViewBinding(MerchantMsgActivity target, View source) {
        this.target = target;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TitleBarView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        MerchantMsgActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.mTopBar = null;
        target.mRecycler = null;
    }
}
