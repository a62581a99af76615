// Stands in for the smaato SDK's MraidWebView (com.smaato.sdk.richmedia.widget), which no reachable
// registry serves: a small stand-in written here. It loads the ad's HTML or a page and reports page
// loads, load errors and url requests (clicked when the user touched the view first) to its listener.
package com.smaato.sdk.richmedia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.richmedia.mraid.dataprovider.AdRequestData;
import com.smaato.sdk.richmedia.util.RichMediaUtils;

public final class MraidWebView extends WebView {
    private MraidWebViewListener webViewListener;
    private boolean clicked;

    public interface MraidWebViewListener {
        void onPageLoaded();

        void onPageClosed();

        void onPageError();

        void onJsMessage(String str, String str2);

        void onUrlRequested(String str, boolean z);

        void onUrlClicked(String str);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MraidWebView(Context context, Logger logger, RichMediaUtils richMediaUtils) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewListener != null) webViewListener.onPageLoaded();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (webViewListener != null && request.isForMainFrame()) webViewListener.onPageError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (webViewListener != null) webViewListener.onUrlRequested(request.getUrl().toString(), clicked);
                return true;
            }
        });
    }

    public void setWebViewListener(MraidWebViewListener listener) {
        this.webViewListener = listener;
    }

    public void loadPage(String url) {
        loadUrl(url);
    }

    public void loadAdContent(String html, AdRequestData adRequestData) {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void resetClickedFlag() {
        clicked = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) clicked = true;
        return super.onTouchEvent(event);
    }
}
