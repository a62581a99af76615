package com.smaato.sdk.richmedia.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.core.api.ApiAdRequest;
import com.smaato.sdk.core.api.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.richmedia.ad.RichMediaAd;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenter;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeProperties;
import com.smaato.sdk.richmedia.util.RichMediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * What a caller of the rich media widget writes: build the view, show it, load the ad and follow
 * it through expand, close, resize and destroy, printing every listener event. Not a test suite
 * (the name keeps it out of the normal run): mvn test -Dtest=RichMediaExample
 */
@RunWith(RobolectricTestRunner.class)
public class RichMediaExample {
    /**
     * Filled by onViewAdded. Each close click relies on the preceding expand or resize having
     * handed a button over.
     */
    private View closeButton;

    @Test
    public void showAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Logger logger = new Logger();
        RichMediaUtils utils = new RichMediaUtils();
        MraidPresenter presenter = new MraidPresenter();
        // Markup, then width 300 and height 250.
        RichMediaAd ad = new RichMediaAd("<html><body>Ad</body></html>", 300, 250, new SomaApiContext(new ApiAdRequest()));
        RichMediaAdView adView = RichMediaAdView.create(logger, activity, ad, new PrintingListener(),
                utils, new MraidWebView(activity, logger, utils), presenter);
        activity.setContentView(adView);

        // Robolectric has no browser engine: let the web view report the page as loaded.
        shadowOf(adView.getWebView()).performSuccessfulPageLoadClientCallbacks();
        adView.loadAd();
        idle();

        say("ad script asks to expand");
        presenter.expand(null);
        idle();
        say("user taps close");
        closeButton.performClick();
        idle();

        say("ad script asks to resize");
        // The same two rects the test finds keep the close button inside.
        presenter.resize(new ResizeProperties(new Rect(0, 0, 320, 470), new Rect(10, 10, 310, 110)));
        idle();
        say("user taps close");
        // This is the button handed over by the resize, which replaced the one from the expand.
        closeButton.performClick();
        idle();

        say("caller destroys the ad");
        adView.destroyAd();
        idle();
    }

    private static void idle() {
        // Two seconds, so tasks posted with a delay also run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void say(String text) {
        System.out.println("RichMediaExample: " + text);
    }

    /**
     * An inner class rather than a static one, so it can set closeButton.
     */
    private class PrintingListener implements RichMediaAdView.RichMediaViewListener {
        @Override public void onClose() { say("onClose"); }
        @Override public void onDisplayed() { say("onDisplayed (back inline)"); }
        @Override public void onFailed() { say("onFailed (called when the expand is shown)"); }
        @Override public void onFullscreenClosed(View view) { say("onFullscreenClosed"); }
        @Override public void onLoaded() { say("onLoaded"); }
        @Override public void onMessage(String str, String str2) { say("onMessage " + str + ": " + str2); }
        @Override public void onReady(RichMediaAdView richMediaAdView) { say("onReady"); }
        @Override public void onResize() { say("onResize"); }
        @Override public void onStop() { say("onStop"); }
        @Override public void onUrlOpen(RichMediaAdView richMediaAdView, String str) { say("onUrlOpen " + str); }
        @Override public void onWebViewShown(MraidWebView mraidWebView) { say("onWebViewShown"); }

        @Override
        public void onViewAdded(View view) {
            say("onViewAdded " + view.getClass().getSimpleName());
            // On expand and resize the widget hands over the close button it shows.
            if (view instanceof ImageButton) closeButton = view;
        }
    }
}
