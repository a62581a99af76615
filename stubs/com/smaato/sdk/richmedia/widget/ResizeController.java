// Stands in for the smaato SDK's ResizeController (com.smaato.sdk.richmedia.widget), which no
// reachable registry serves: a small stand-in written here. It moves the ad's container into a
// ClosableContainer on the root view at the resize rect, refusing a rect whose close button would
// leave the max-size rect.
package com.smaato.sdk.richmedia.widget;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.ViewUtils;

final class ResizeController {
    private final FrameLayout adContainer;
    private final Rect maxSizeRect;
    private final ClosableContainer closableContainer;
    private ResizeListener resizeListener;

    interface ResizeListener {
        void onUrlSet(String str);

        void onDismissed(ImageButton imageButton);

        void onShown(ImageButton imageButton);
    }

    ResizeController(Logger logger, FrameLayout adContainer, Rect maxSizeRect) {
        this.adContainer = adContainer;
        this.maxSizeRect = maxSizeRect;
        this.closableContainer = new ClosableContainer(adContainer.getContext());
        this.closableContainer.setCloseListener(() -> resizeListener.onDismissed(closableContainer.getCloseButton()));
    }

    void setResizeListener(ResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    void resize(Rect rect) {
        if (!closableContainer.isCloseButtonInside(maxSizeRect, rect)) {
            resizeListener.onUrlSet("Close button would be outside the max size area");
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        if (closableContainer.isAttachedWithContent()) {
            closableContainer.setLayoutParams(params);
        } else {
            ViewGroup root = (ViewGroup) adContainer.getRootView();
            ViewUtils.removeFromParent(adContainer);
            closableContainer.addContent(adContainer);
            root.addView(closableContainer, params);
        }
        resizeListener.onShown(closableContainer.getCloseButton());
    }

    void dismiss() {
        ViewUtils.removeFromParent(closableContainer);
    }
}
