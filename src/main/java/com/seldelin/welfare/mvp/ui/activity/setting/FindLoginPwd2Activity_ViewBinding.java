/*
 * Binds FindLoginPwd2Activity's view fields by finding each resource id in the given root view and
 * casting the result to the field's type. unbind later drops the stored activity reference.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class FindLoginPwd2Activity_ViewBinding implements Unbinder {
    private FindLoginPwd2Activity target;

  @UiThread
  public FindLoginPwd2Activity_ViewBinding(FindLoginPwd2Activity target, View source) {
        this.target = target;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so every bound field is non-null once construction succeeds.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.layoutFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'layoutFinish'", LinearLayout.class);
  }

    @Override
    public void unbind() {
        // Clears only the activity reference and leaves the view fields set. A repeated call finds
        // target null and returns early.
        FindLoginPwd2Activity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
