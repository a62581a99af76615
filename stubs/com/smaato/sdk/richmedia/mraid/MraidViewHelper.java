// Stands in for the smaato SDK's MraidViewHelper (com.smaato.sdk.richmedia.mraid), which no reachable
// registry serves: a small stand-in written here with only the member the rich media widget uses.
package com.smaato.sdk.richmedia.mraid;

import android.view.View;
import android.view.ViewTreeObserver;

public final class MraidViewHelper {
    private MraidViewHelper() {
    }

    /** Runs the action once, after the view's next layout pass. */
    public static void runAfterLayout(View view, Runnable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
