/*
 * No-op base for MraidWebViewListener; subclasses override the callbacks they need, while URL
 * requests and clicks are final and always ignored.
 */
package com.smaato.sdk.richmedia.widget;

public class EmptyWebViewListener implements MraidWebView.MraidWebViewListener {
    @Override
    public void onPageClosed() {
    }

    @Override
    public void onPageError() {
    }

    @Override
    public void onJsMessage(String command, String message) {
    }

    @Override
    public void onPageLoaded() {
    }

    @Override
    public final void onUrlRequested(String url, boolean clicked) {
    }

    @Override
    public final void onUrlClicked(String url) {
    }
}
