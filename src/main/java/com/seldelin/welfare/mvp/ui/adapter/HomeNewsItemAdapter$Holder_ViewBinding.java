/*
 * Binds the image, title and content views of a news row holder by id. All binding happens in the
 * constructor. unbind only drops the stored holder reference, and a second call returns early.
 */
package com.seldelin.welfare.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;

public class HomeNewsItemAdapter$Holder_ViewBinding implements Unbinder {
    private HomeNewsItemAdapter.Holder target;

  @UiThread
  public HomeNewsItemAdapter$Holder_ViewBinding(HomeNewsItemAdapter.Holder target, View source) {
        this.target = target;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'tvContent'", TextView.class);
  }

    @Override
    public void unbind() {
        HomeNewsItemAdapter.Holder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
