/*
 * Binds AuthSuccessActivity's title bar and OK button from the inflated view tree, and clears them
 * again on unbind.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class AuthSuccessActivity_ViewBinding implements Unbinder {
    private AuthSuccessActivity target;

    @UiThread
    public AuthSuccessActivity_ViewBinding(AuthSuccessActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout change fails right at binding.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    }

    @Override
    public void unbind() {
        AuthSuccessActivity target = this.target;
        // Returning early when target is null makes a second unbind a no-op. Without it, the
        // second call would throw on the cleared target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.titleBar = null;
        target.btnOk = null;
    }
}
