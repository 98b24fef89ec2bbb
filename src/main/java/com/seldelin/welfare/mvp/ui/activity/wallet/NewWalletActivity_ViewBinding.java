/*
 * Looks up the title bar and the custom recycler view inside a given root view and stores them in
 * the matching fields of a NewWalletActivity.
 */
package com.seldelin.welfare.mvp.ui.activity.wallet;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

public class NewWalletActivity_ViewBinding implements Unbinder {

  @UiThread
  public NewWalletActivity_ViewBinding(NewWalletActivity target, View source) {
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name is only used in that error message.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mRecyclerView'", CustomRecyclerView.class);
  }

  /**
   * Does nothing, so the activity keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
