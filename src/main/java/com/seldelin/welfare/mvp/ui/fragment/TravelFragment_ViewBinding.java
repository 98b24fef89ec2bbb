/*
 * Binds TravelFragment.webView to R.id.webView as a ProgressWebView on construction. unbind nulls
 * the field and the target, and once the target is null, later calls return early.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.ProgressWebView;

public class TravelFragment_ViewBinding implements Unbinder {
    private TravelFragment target;

    @UiThread
    public TravelFragment_ViewBinding(TravelFragment target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        TravelFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.webView = null;
    }
}
