/*
 * Wraps ad content in a full-size frame with a close button drawn over it and forwards taps on
 * that button to a single registered listener. The layout is inflated into this view, and added
 * content goes into the inner container under the button. It can also check whether the close
 * button would still fall inside an allowed area for a given content rect.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.R;

public final class ClosableContainer extends FrameLayout {
    private CloseListener closeListener;
    private FrameLayout container;
    private ImageButton closeButton;

    public interface CloseListener {
        void onCloseClick();
    }

    public ClosableContainer(Context context) {
        super(context);
        // The layout is attached to this view, so both lookups below need those ids to exist in
        // it.
        LayoutInflater.from(getContext()).inflate(R.layout.smaato_sdk_richmedia_layout_closable, this, true);
        this.container = findViewById(R.id.container);
        this.closeButton = findViewById(R.id.close);
        this.closeButton.setOnClickListener(view -> this.onCloseButtonClick(view));
    }

    public final ImageButton getCloseButton() {
        return this.closeButton;
    }

    /**
     * Places a button-sized rect inside resizeRect using the button's gravity; with top-right
     * gravity, 50x50 params and resizeRect (0,0,320,50), it lands at (270,0,320,50), and a
     * maxSizeRect of (0,0,300,600) gives false.
     */
    final boolean isCloseButtonInside(Rect maxSizeRect, Rect resizeRect) {
        LayoutParams layoutParams = (LayoutParams) this.closeButton.getLayoutParams();
        Rect closeButtonRect = new Rect();
        Gravity.apply(layoutParams.gravity, layoutParams.width, layoutParams.height, resizeRect, closeButtonRect);
        return maxSizeRect.contains(closeButtonRect);
    }

    /**
     * True only when content has been added and this container itself sits in a parent.
     */
    final boolean isAttachedWithContent() {
        return this.container.getChildCount() > 0 && this.getParent() != null;
    }

    final void addContent(View view) {
        // Content fills the inner container.
        this.container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * A tap with no listener set does nothing.
     */
    private void onCloseButtonClick(View view) {
        Objects.onNotNull(this.closeListener, CloseListener::onCloseClick);
    }
}
