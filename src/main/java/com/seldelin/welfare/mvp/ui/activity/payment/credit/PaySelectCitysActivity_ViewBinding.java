/*
 * Binds six views in PaySelectCitysActivity's layout to the activity's fields by resource id when
 * it is constructed. On unbind it only drops its own reference to the activity and leaves those
 * view fields set.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class PaySelectCitysActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; null once unbind has run.
     */
    private PaySelectCitysActivity target;

  @UiThread
  public PaySelectCitysActivity_ViewBinding(PaySelectCitysActivity target, View source) {
        this.target = target;
    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // and the quoted field name appears in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

    @Override
    public void unbind() {
        PaySelectCitysActivity target = this.target;
        // A repeated unbind returns here because the first call already cleared target.
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
