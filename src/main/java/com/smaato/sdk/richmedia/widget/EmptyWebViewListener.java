package com.smaato.sdk.richmedia.widget;

/**
 * Listener whose methods all do nothing, so subclasses override only the events they need.
 */
public class EmptyWebViewListener implements MraidWebView.MraidWebViewListener {
    @Override // com.smaato.sdk.richmedia.widget.MraidWebView.MraidWebViewListener
    public void onPageClosed() {
    }

    @Override // com.smaato.sdk.richmedia.widget.MraidWebView.MraidWebViewListener
    public void onPageError() {
    }

    @Override // com.smaato.sdk.richmedia.widget.MraidWebView.MraidWebViewListener
    public void onJsMessage(String str, String str2) {
    }

    @Override // com.smaato.sdk.richmedia.widget.MraidWebView.MraidWebViewListener
    public void onPageLoaded() {
    }

    /**
     * The URL callbacks are final and cannot be overridden in subclasses.
     */
    @Override // com.smaato.sdk.richmedia.widget.MraidWebView.MraidWebViewListener
    public final void onUrlRequested(String str, boolean z) {
    }

    @Override // com.smaato.sdk.richmedia.widget.MraidWebView.MraidWebViewListener
    public final void onUrlClicked(String str) {
    }
}
