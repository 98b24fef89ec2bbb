/*
 * Finds the title bar and the CustomRecyclerView of an OrderTypeListActivity by id in the source
 * view and stores them through ButterKnife's required lookup, which throws on a missing or
 * mistyped view; unbind just clears the activity reference.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

public class OrderTypeListActivity_ViewBinding implements Unbinder {
    private OrderTypeListActivity target;

  @UiThread
  public OrderTypeListActivity_ViewBinding(OrderTypeListActivity target, View source) {
        this.target = target;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
  }

    @Override
    public void unbind() {
        OrderTypeListActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
