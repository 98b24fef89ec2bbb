package com.seldelin.welfare.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.welfare.R;
import com.seldelin.welfare.widget.ProgressWebView;

/**
 * Binds the public webView field to R.id.webView as a ProgressWebView.
 */
public class TravelFragment_ViewBinding implements Unbinder {
    @UiThread
    public TravelFragment_ViewBinding(TravelFragment target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }
}
