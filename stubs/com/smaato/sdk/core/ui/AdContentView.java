// Stands in for the smaato SDK's AdContentView (com.smaato.sdk.core.ui), which no reachable registry
// serves: a small stand-in written here with only the members the rich media widget uses.
package com.smaato.sdk.core.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class AdContentView extends FrameLayout {
    protected AdContentView(Context context) {
        super(context);
    }

    /** Layout params of the given size, centred in this view. */
    protected FrameLayout.LayoutParams generateDefaultLayoutParams(int width, int height) {
        return new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
    }
}
