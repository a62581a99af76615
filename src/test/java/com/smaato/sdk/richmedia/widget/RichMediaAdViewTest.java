/*
 * Robolectric tests of the rich media widget: the closable container, the full-screen dialog
 * helper, and an ad view that expands into a dialog and returns inline when closed. Each test
 * appends callback names to the shared events list and compares the whole list, so both the order
 * and the count of callbacks are checked. idle lets posted work run before each check.
 */
package com.smaato.sdk.richmedia.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.core.api.ApiAdRequest;
import com.smaato.sdk.core.api.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.richmedia.ad.RichMediaAd;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenter;
import com.smaato.sdk.richmedia.util.RichMediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RichMediaAdViewTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and an empty
     * events list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private static void idle() {
        // Runs main-looper tasks that fall due within the next 100 ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void closeButtonReachesListenerOnlyOnceSetAndFitsOnlyInsideTheMaxRect() {
        ClosableContainer container = new ClosableContainer(activity);
        // A click made before any listener is set must record nothing. The single "close" checked
        // below comes from the second click.
        container.getCloseButton().performClick();
        container.setCloseListener(() -> events.add("close"));
        container.getCloseButton().performClick();
        assertEquals(List.of("close"), events);

        Rect max = new Rect(0, 0, 320, 470);
        // The button fits here because the rect spans 10 to 310, which lies within 0 to 320.
        assertTrue(container.isCloseButtonInside(max, new Rect(10, 10, 310, 110)));
        // The button sits at the top end of the rect, so it leaves max when that corner does.
        assertFalse(container.isCloseButtonInside(max, new Rect(100, 10, 400, 110)));
        // The container has had no content added, so it reports not attached with content.
        assertFalse(container.isAttachedWithContent());
    }

    @Test
    public void fullscreenDialogReportsShowBackKeyAndDismisses() {
        View content = new View(activity);
        FullscreenDialogHelper helper = new FullscreenDialogHelper();
        helper.showFullscreen(content, new FullscreenDialogHelper.DialogButtonListener() {
            @Override public void onDismissed(ImageButton b) { events.add("dismissed"); }
            @Override public void onShown(ImageButton b) { events.add("shown"); }
        });
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(List.of("shown"), events);
        // The helper does not put the content directly in the container. There is one view group
        // between the content and the ClosableContainer.
        assertTrue(content.getParent().getParent() instanceof ClosableContainer);

        // Back notifies once, on release.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("shown"), events);
        // Only the key release adds "dismissed". The press alone left the list unchanged above.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("shown", "dismissed"), events);

        // This second showing uses no-op callbacks, so events stays as it was.
        helper.showFullscreen(content, new FullscreenDialogHelper.DialogButtonListener() {
            @Override public void onDismissed(ImageButton b) { }
            @Override public void onShown(ImageButton b) { }
        });
        Dialog second = ShadowDialog.getLatestDialog();
        helper.dismiss();
        // A repeated dismiss on a dialog that is already closed must not throw.
        helper.dismiss();
        assertFalse(second.isShowing());
    }

    @Test
    public void expandThenCloseReturnsTheAdInline() {
        Logger logger = new Logger();
        RichMediaUtils utils = new RichMediaUtils();
        MraidPresenter presenter = new MraidPresenter();
        // A dynamic proxy implements every listener method by logging the method name and
        // returning null. The recorded list therefore captures every callback without naming each
        // method here.
        RichMediaAdView.RichMediaViewListener listener = (RichMediaAdView.RichMediaViewListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RichMediaAdView.RichMediaViewListener.class},
                (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
        RichMediaAdView adView = RichMediaAdView.create(logger, activity,
                new RichMediaAd("<p>ad</p>", 300, 250, new SomaApiContext(new ApiAdRequest())), listener,
                utils, new MraidWebView(activity, logger, utils), presenter);
        activity.setContentView(adView);
        // Robolectric has no browser engine, so the page-load callbacks are fired by hand before
        // loadAd.
        shadowOf(adView.getWebView()).performSuccessfulPageLoadClientCallbacks();
        adView.loadAd();
        idle();
        // The web view's inline parent is captured so the test can check later that it moved into
        // the dialog and came back.
        View adContainer = (View) adView.getWebView().getParent();
        assertEquals(List.of("onReady"), events);

        presenter.expand(null);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the ad is expanded, its container is parented outside the ad view.
        assertNotSame(adView, adContainer.getParent());
        // A second expand while full screen opens nothing new.
        presenter.expand(null);
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // The close button is reached through the same nesting seen in the dialog test: container,
        // then an intermediate group, then the ClosableContainer.
        ClosableContainer closable = (ClosableContainer) adContainer.getParent().getParent();
        closable.getCloseButton().performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertSame(adView, adContainer.getParent());
        // This list is the exact callback sequence the test requires for one expand-and-close,
        // including onFailed during the expand.
        assertEquals(List.of("onReady", "onFailed", "onViewAdded", "onFullscreenClosed", "onDisplayed"), events);
    }
}
