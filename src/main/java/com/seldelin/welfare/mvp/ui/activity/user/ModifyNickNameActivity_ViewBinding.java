/*
 * Looks up the title bar, nickname EditText and login-form LinearLayout of a
 * ModifyNickNameActivity by id inside the given source view and assigns them to the activity's
 * fields, using ButterKnife's required lookup, which throws when an id is missing or the view has
 * another type.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
    private ModifyNickNameActivity target;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target, View source) {
        this.target = target;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.emailLoginForm = Utils.findRequiredViewAsType(source, R.id.email_login_form, "field 'emailLoginForm'", LinearLayout.class);
  }

    @Override
    public void unbind() {
        // Only the activity reference is dropped; the view fields stay assigned, and a repeated
        // call returns at the null check.
        ModifyNickNameActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
