/*
 * Hosts an MRAID ad: a web view sized from the ad's width and height inside a container, with a
 * loading overlay above it. Web view events and MRAID requests from the presenter are turned into
 * RichMediaViewListener callbacks. Expand moves the container, or a second web view loaded from a
 * URL, into a fullscreen dialog, and resize hands the container to a ResizeController. Collapse
 * and destroyAd both run refreshViews, which brings the container back into this view and drops
 * those helpers. The presenter is attached only while this view is in a window.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.ViewUtils;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.richmedia.R;
import com.smaato.sdk.richmedia.ad.RichMediaAd;
import com.smaato.sdk.richmedia.mraid.MraidViewHelper;
import com.smaato.sdk.richmedia.mraid.dataprovider.AdRequestData;
import com.smaato.sdk.richmedia.mraid.dataprovider.UrlRequestData;
import com.smaato.sdk.richmedia.mraid.mvp.MraidView;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenter;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeProperties;
import com.smaato.sdk.richmedia.util.RichMediaUtils;

public final class RichMediaAdView extends AdContentView implements MraidView {
    private ResizeController resizeController;
    private FullscreenDialogHelper fullscreenHelper;
    /**
     * Second web view used when expand gives a network URL; replaced on each such expand and
     * destroyed with the ad.
     */
    MraidWebView urlWebView;
    private final Logger logger;
    private final RichMediaAd richMediaAd;
    final RichMediaViewListener listener;
    private final RichMediaUtils mediaUtils;
    final MraidPresenter presenter;
    private final MraidWebView webView;
    private final FrameLayout webViewContainer;
    private final View loadingOverlay;

    public interface RichMediaViewListener {
        void onClose();

        void onDisplayed();

        void onFailed();

        void onFullscreenClosed(View view);

        void onLoaded();

        void onMessage(String command, String message);

        void onReady(RichMediaAdView richMediaAdView);

        void onResize();

        void onStop();

        void onUrlOpen(RichMediaAdView richMediaAdView, String url);

        void onViewAdded(View view);

        void onWebViewShown(MraidWebView mraidWebView);
    }

    private RichMediaAdView(Logger logger, Context context, RichMediaAd richMediaAd, RichMediaViewListener richMediaViewListener, RichMediaUtils richMediaUtils, MraidWebView mraidWebView, MraidPresenter mraidPresenter) {
        super(context);
        this.logger = logger;
        this.richMediaAd = richMediaAd;
        this.listener = richMediaViewListener;
        this.mediaUtils = richMediaUtils;
        this.presenter = mraidPresenter;
        this.webView = mraidWebView;
        // The ad's size is converted to pixels once and used both for the container and for this
        // view's own layout params.
        int widthPx = UIUtils.dpToPx(context, richMediaAd.getWidth());
        int heightPx = UIUtils.dpToPx(context, richMediaAd.getHeight());
        this.webViewContainer = new FrameLayout(context);
        addView(this.webViewContainer, generateDefaultLayoutParams(widthPx, heightPx));
        // Page load tells the presenter the HTML is ready before reporting the view ready; URL
        // requests go to the presenter, while clicks and JS messages go straight to the listener.
        mraidWebView.setWebViewListener(new MraidWebView.MraidWebViewListener() {
            @Override
            public final void onPageLoaded() {
                RichMediaAdView.this.presenter.onHtmlLoaded();
                RichMediaAdView.this.listener.onReady(RichMediaAdView.this);
            }

            @Override
            public final void onPageClosed() {
                RichMediaAdView.this.listener.onLoaded();
            }

            @Override
            public final void onUrlClicked(String url) {
                RichMediaAdView.this.listener.onUrlOpen(RichMediaAdView.this, url);
            }

            @Override
            public final void onUrlRequested(String url, boolean clicked) {
                RichMediaAdView.this.presenter.onUrlRequested(url, clicked);
            }

            @Override
            public final void onJsMessage(String command, String message) {
                RichMediaAdView.this.listener.onMessage(command, message);
            }

            @Override
            public final void onPageError() {
                RichMediaAdView.this.listener.onStop();
            }
        });
        mraidWebView.setId(R.id.webView);
        // The web view fills the container, so moving or resizing the container carries the ad
        // with it.
        this.webViewContainer.addView(mraidWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setBackgroundResource(R.color.smaato_sdk_richmedia_ui_semitransparent);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.setOnClickListener(view -> onLoadingOverlayClick(view));
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.smaato_sdk_richmedia_progress_bar));
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        frameLayout.addView(progressBar);
        this.loadingOverlay = frameLayout;
        // The overlay stays hidden until setLoadingVisible(true).
        this.loadingOverlay.setVisibility(View.GONE);
        // Added after the web view, so it is drawn on top and covers the ad while visible.
        this.webViewContainer.addView(this.loadingOverlay);
        // Centers this view in a FrameLayout parent at the ad's pixel size.
        setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx, Gravity.CENTER));
        // Each MRAID request from the presenter is routed to a method of this view.
        this.presenter.setExpandListener((url, urlRequestData) -> onExpandRequested(mraidWebView, url, urlRequestData));
        this.presenter.setOpenUrlListener(url -> onUrlSelected(mraidWebView, richMediaViewListener, url));
        this.presenter.setCloseListener(whatever -> notifyClose(richMediaViewListener, whatever));
        this.presenter.setResizeListener(resizeProperties -> applyResizeState(mraidWebView, resizeProperties));
        this.presenter.setCollapseListener(whatever -> onClosed(whatever));
        this.presenter.setMessageListener(richMediaViewListener::onMessage);
    }

    /**
     * Ignored while fullscreenHelper is set. A network URL is loaded into a fresh web view that is
     * shown fullscreen only after it loads; otherwise the ad's own container is expanded.
     */
    private void onExpandRequested(MraidWebView mraidWebView, String url, UrlRequestData urlRequestData) {
        mraidWebView.resetClickedFlag();
        if (this.fullscreenHelper == null) {
            // An empty URL or one that is not http or https falls through to expanding the ad
            // itself.
            if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
                // A web view left from an earlier expand is released before it is replaced.
                Objects.onNotNull(this.urlWebView, MraidWebView::destroy);
                this.urlWebView = new MraidWebView(getContext(), this.logger, this.mediaUtils);
                this.urlWebView.setWebViewListener(new EmptyWebViewListener() {
                    // Any JS message from the loaded page marks the load as failed, so a later
                    // page load reports an expand failure instead of showing.
                    private boolean errorOccurred;
                    // Never changed, so the dialog is always told it shows the URL web view.
                    private boolean visible = true;

                    @Override
                    public final void onPageLoaded() {
                        // fullscreenHelper stays null until this point, so another expand before
                        // the page loads replaces the pending web view.
                        if (this.errorOccurred) {
                            RichMediaAdView.this.presenter.onExpandFailed();
                            return;
                        }
                        RichMediaAdView.this.showFullscreenDialog(RichMediaAdView.this.urlWebView, this.visible);
                        RichMediaAdView.this.listener.onWebViewShown(RichMediaAdView.this.urlWebView);
                    }

                    @Override
                    public final void onJsMessage(String command, String message) {
                        this.errorOccurred = true;
                        RichMediaAdView.this.listener.onMessage(command, message);
                    }

                    @Override
                    public final void onPageError() {
                        RichMediaAdView.this.presenter.onExpandFailed();
                    }
                });
                this.urlWebView.loadPage(url);
                return;
            }
            // Passes false because the container holds the main web view, which needs no
            // re-announcing on dismissal.
            showFullscreenDialog(this.webViewContainer, false);
        }
    }

    private void onUrlSelected(MraidWebView mraidWebView, RichMediaViewListener richMediaViewListener, String url) {
        mraidWebView.resetClickedFlag();
        richMediaViewListener.onUrlOpen(this, url);
    }

    private void notifyClose(RichMediaViewListener richMediaViewListener, Whatever whatever) {
        richMediaViewListener.onClose();
    }

    /**
     * The controller is built on the first resize with that call's maxSizeRect; later calls reuse
     * it and only pass their new resizeRect.
     */
    private void applyResizeState(MraidWebView mraidWebView, ResizeProperties resizeProperties) {
        mraidWebView.resetClickedFlag();
        if (this.resizeController == null) {
            this.resizeController = new ResizeController(this.logger, this.webViewContainer, resizeProperties.maxSizeRect);
            this.resizeController.setResizeListener(new ResizeController.ResizeListener() {
                @Override
                public final void onUrlSet(String message) {
                    RichMediaAdView.this.presenter.onResizeMessage(message);
                }

                @Override
                public final void onDismissed(ImageButton imageButton) {
                    // Closing the resized ad goes through the presenter, as with the fullscreen
                    // dialog.
                    RichMediaAdView.this.presenter.handleClose();
                    RichMediaAdView.this.listener.onFullscreenClosed(imageButton);
                }

                @Override
                public final void onShown(ImageButton imageButton) {
                    RichMediaAdView.this.presenter.onResized();
                    RichMediaAdView.this.listener.onResize();
                    RichMediaAdView.this.listener.onViewAdded(imageButton);
                }
            });
        }
        this.resizeController.resize(resizeProperties.resizeRect);
    }

    /**
     * Collapse restores the default layout by bringing the container home and dropping any dialog
     * or resize host.
     */
    private void onClosed(Whatever whatever) {
        refreshViews();
    }

    /**
     * Every argument must be non-null; the constructor relies on all of them.
     */
    public static RichMediaAdView create(Logger logger, Context context, RichMediaAd richMediaAd, RichMediaViewListener richMediaViewListener, RichMediaUtils richMediaUtils, MraidWebView mraidWebView, MraidPresenter mraidPresenter) {
        return new RichMediaAdView(Objects.requireNonNull(logger), Objects.requireNonNull(context), Objects.requireNonNull(richMediaAd), Objects.requireNonNull(richMediaViewListener), Objects.requireNonNull(richMediaUtils), Objects.requireNonNull(mraidWebView), Objects.requireNonNull(mraidPresenter));
    }

    /**
     * Must run on the main thread; loads the ad markup together with request data built from the
     * app's package name and the ad request.
     */
    public final void loadAd() {
        Threads.ensureMainThread();
        this.webView.loadAdContent(this.richMediaAd.getContent(), new AdRequestData.AdRequestDataBuilder(getContext().getPackageName(), this.richMediaAd.getSomaApiContext().getApiAdRequest()).build());
    }

    public final void setLoadingVisible(boolean visible) {
        Threads.ensureMainThread();
        // GONE rather than INVISIBLE, so the hidden overlay takes no clicks.
        this.loadingOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Presenter callbacks that touch this view are only valid between attach and detach.
        this.presenter.attachView(this);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.presenter.detachView();
    }

    /**
     * Restores and dismisses any expanded or resized state first, then releases the URL web view
     * and the presenter.
     */
    public final void destroyAd() {
        Threads.ensureMainThread();
        refreshViews();
        Objects.onNotNull(this.urlWebView, MraidWebView::destroy);
        this.presenter.destroy();
        // The main web view is destroyed one second later on the UI thread rather than at once.
        Threads.newUiHandler().postDelayed(this.webView::destroy, 1000L);
    }

    public final MraidWebView getWebView() {
        return this.webView;
    }

    /**
     * The helper field is set before showing, so onExpandRequested ignores further expand requests
     * until the view is restored.
     */
    private void showFullscreenDialog(View view, boolean showsUrlWebView) {
        this.fullscreenHelper = new FullscreenDialogHelper();
        // Shown tells the presenter the ad is expanded and hands the close button to the listener;
        // dismissal asks the presenter to close.
        this.fullscreenHelper.showFullscreen(view, new FullscreenDialogHelper.DialogButtonListener() {
            @Override
            public final void onShown(ImageButton imageButton) {
                RichMediaAdView.this.presenter.onExpanded();
                RichMediaAdView.this.listener.onFailed();
                RichMediaAdView.this.listener.onViewAdded(imageButton);
            }

            @Override
            public final void onDismissed(ImageButton imageButton) {
                RichMediaAdView.this.presenter.handleClose();
                RichMediaAdView.this.listener.onFullscreenClosed(imageButton);
                // The main web view never left this view in this case, so it is reported to the
                // listener again.
                if (showsUrlWebView) {
                    RichMediaAdView.this.listener.onViewAdded(RichMediaAdView.this.webView);
                }
            }
        });
    }

    private void refreshViews() {
        // Counts the active helpers; with only a resize controller the sum is 1, so the container
        // is moved back; with neither it is 0 and nothing moves.
        if ((this.resizeController != null ? 1 : 0) + (this.fullscreenHelper != null ? 1 : 0) != 0) {
            ViewUtils.removeFromParent(this.webViewContainer);
            // The container is removed from the dialog or resize host and added back to this view.
            addView(this.webViewContainer);
            // The restored state is reported only after the container has been laid out again.
            MraidViewHelper.runAfterLayout(this.webViewContainer, () -> onDefaultStateRestored());
        }
        // Runs after the check above, because these calls clear both fields and the check would
        // then always see zero.
        Objects.onNotNull(this.resizeController, resizeController -> RichMediaAdView.this.dismissResizeController(resizeController));
        Objects.onNotNull(this.fullscreenHelper, fullscreenHelper -> RichMediaAdView.this.dismissFullscreenDialog(fullscreenHelper));
    }

    private void onDefaultStateRestored() {
        this.presenter.onDefaultStateRestored();
        this.listener.onDisplayed();
    }

    private void dismissResizeController(ResizeController resizeController) {
        resizeController.dismiss();
        this.resizeController = null;
    }

    private void dismissFullscreenDialog(FullscreenDialogHelper fullscreenDialogHelper) {
        fullscreenDialogHelper.dismiss();
        this.fullscreenHelper = null;
    }

    // Consumes clicks on the loading overlay so they do not reach the ad.
    private static void onLoadingOverlayClick(View view) {
    }
}
