package com.seldelin.welfare.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

/**
 * findRequiredViewAsType throws if title_bar or btn_ok is missing or has another type, so the
 * layout must hold both.
 */
public class AuthSuccessActivity_ViewBinding implements Unbinder {
    @UiThread
    public AuthSuccessActivity_ViewBinding(AuthSuccessActivity target, View source) {
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    }
}
