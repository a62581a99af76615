// Stands in for the smaato SDK's MraidPresenter (com.smaato.sdk.richmedia.mraid.presenter), which no
// reachable registry serves: a small stand-in written here. It keeps the MRAID state the widget
// reports and calls the listeners the widget sets; expand(String) and resize(ResizeProperties) let a
// caller issue the requests an ad's script would make.
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.UrlRequestData;
import com.smaato.sdk.richmedia.mraid.mvp.MraidView;

public class MraidPresenter {
    private enum State { LOADING, DEFAULT, EXPANDED, RESIZED }

    private State state = State.LOADING;
    private MraidView view;
    private BiConsumer<String, UrlRequestData> expandListener;
    private Consumer<String> openUrlListener;
    private Consumer<Whatever> closeListener;
    private Consumer<ResizeProperties> resizeListener;
    private Consumer<Whatever> collapseListener;
    private BiConsumer<String, String> messageListener;

    public void setExpandListener(BiConsumer<String, UrlRequestData> listener) {
        this.expandListener = listener;
    }

    public void setOpenUrlListener(Consumer<String> listener) {
        this.openUrlListener = listener;
    }

    public void setCloseListener(Consumer<Whatever> listener) {
        this.closeListener = listener;
    }

    public void setResizeListener(Consumer<ResizeProperties> listener) {
        this.resizeListener = listener;
    }

    public void setCollapseListener(Consumer<Whatever> listener) {
        this.collapseListener = listener;
    }

    public void setMessageListener(BiConsumer<String, String> listener) {
        this.messageListener = listener;
    }

    public void attachView(MraidView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void destroy() {
        detachView();
        expandListener = null;
        openUrlListener = null;
        closeListener = null;
        resizeListener = null;
        collapseListener = null;
        messageListener = null;
    }

    /** mraid.expand(url): an empty url expands the ad itself. */
    public void expand(String url) {
        Objects.onNotNull(expandListener, l -> l.accept(url, new UrlRequestData()));
    }

    /** mraid.resize() with the given properties. */
    public void resize(ResizeProperties properties) {
        Objects.onNotNull(resizeListener, l -> l.accept(properties));
    }

    public void onHtmlLoaded() {
        state = State.DEFAULT;
    }

    /** Only a url the user clicked is opened. */
    public void onUrlRequested(String url, boolean clicked) {
        if (clicked) Objects.onNotNull(openUrlListener, l -> l.accept(url));
    }

    public void onExpandFailed() {
        Objects.onNotNull(messageListener, l -> l.accept("expand", "Expand failed"));
    }

    public void onResizeMessage(String message) {
        Objects.onNotNull(messageListener, l -> l.accept("resize", message));
    }

    public void onExpanded() {
        state = State.EXPANDED;
    }

    public void onResized() {
        state = State.RESIZED;
    }

    public void onDefaultStateRestored() {
        state = State.DEFAULT;
    }

    /** Expanded or resized: collapse to the default state; otherwise close the ad. */
    public void handleClose() {
        if (state == State.EXPANDED || state == State.RESIZED) {
            Objects.onNotNull(collapseListener, l -> l.accept(Whatever.INSTANCE));
        } else {
            Objects.onNotNull(closeListener, l -> l.accept(Whatever.INSTANCE));
        }
    }
}
