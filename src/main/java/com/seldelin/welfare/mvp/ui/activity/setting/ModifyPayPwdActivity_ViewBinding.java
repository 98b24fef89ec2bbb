/*
 * Binds ModifyPayPwdActivity's title bar, password grid and button by finding each id in the root
 * view and casting it. unbind drops the activity reference.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.widget.gridpasswordview.GridPasswordView;

public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
    private ModifyPayPwdActivity target;

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target, View source) {
        this.target = target;
    // Throws, naming the field, if an id is absent or has another view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", GridPasswordView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

    @Override
    public void unbind() {
        // Clears only the reference; a second call returns early.
        ModifyPayPwdActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
