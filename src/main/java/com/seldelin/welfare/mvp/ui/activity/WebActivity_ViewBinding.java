/*
 * Binds WebActivity's three view fields for ButterKnife: the constructor finds each by id in the
 * source view and casts it to the field's type, and unbind only clears this binding's target
 * reference.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.TitleBarView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;
    // A missing id or a view of another type makes this lookup throw, naming the field.
    target.titleBarView = Utils.findRequiredViewAsType(source,R.id.title_bar,"field 'titleBarView'",TitleBarView.class);
    target.container = Utils.findRequiredViewAsType(source,R.id.wbContainer,"field 'container'",FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source,R.id.webview,"field 'webView'",WebView.class);
  }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind finds the target null and returns at once.
        if (target == null) {
            return;
        }
        this.target = null;
    }
}
