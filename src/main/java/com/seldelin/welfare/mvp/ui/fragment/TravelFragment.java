/*
 * Hosts a ProgressWebView whose address comes from StrPresenter. initView configures the WebView
 * and requests the string. showString loads only the first non-empty URL and ignores later results
 * once url is set. onHiddenChanged asks again only while nothing has loaded. tel: links are handed
 * to the system through ACTION_VIEW instead of being loaded in the page.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Str;
import com.seldelin.welfare.mvp.presenter.StrPresenter;
import com.seldelin.welfare.mvp.ui.fragment.base.BaseMvpFragment;
import com.seldelin.welfare.mvp.view.ContentView;
import com.seldelin.welfare.widget.ProgressWebView;

import javax.inject.Inject;

public class TravelFragment extends BaseMvpFragment implements ContentView {
    @Inject
    StrPresenter strPresenter;
    @BindView(R.id.webView)
    public ProgressWebView webView;

    /**
     * An empty string means no page has been loaded yet. Once set, the value is never cleared.
     */
    String url = "";

    @Override
    public Presenter createPresenter() {
        return strPresenter;
    }

    @Override
    public void initData() {
        appComponent.inject(this);
    }

    @Override
    public void initView(View view) {
        // WebView timers are process-wide, so this undoes any pauseTimers call made by an earlier
        // instance's onDestroy.
        webView.resumeTimers();
        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Matches only when the URL starts with "tel:". Dashes are removed before parsing,
                // so "tel:12-34" becomes "tel:1234".
                if (url.indexOf("tel:") == 0) {
                    Uri uri = Uri.parse(url.replace("-", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                } else {
                    // Other URLs are loaded in this same WebView.
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        strPresenter.loadStr();

    }

    @Override
    public void showString(Str str) {
        // str.getUrl must not be null when str is non-null.
        if (str != null && !str.getUrl().isEmpty() && url.isEmpty()) {
            url = str.getUrl();
            webView.loadUrl(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_travel;
    }

    @Override
    public void onDestroy() {
        // Tears down the WebView before super.onDestroy, then drops the field.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.loadUrl("about:blank");
        webView.freeMemory();
        webView.pauseTimers();
        webView.destroy();
        webView = null;

        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden && url.isEmpty()) {
            strPresenter.loadStr();
        }
    }
}
