/*
 * Binds the title text and flag image of an area row holder by id when constructed. unbind clears
 * only the stored holder reference and returns at once if it is already cleared.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class HomePoPAdapter$Holder_ViewBinding implements Unbinder {
    private HomePoPAdapter.Holder target;

  @UiThread
  public HomePoPAdapter$Holder_ViewBinding(HomePoPAdapter.Holder target, View source) {
        this.target = target;
    // The title field is read from the view with id tv_area, and a missing or mistyped view
    // throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvTitle'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
  }

    @Override
    public void unbind() {
        HomePoPAdapter.Holder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
