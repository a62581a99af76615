// Stands in for the smaato SDK's ResizeProperties (com.smaato.sdk.richmedia.mraid.presenter), which no
// reachable registry serves: a small stand-in written here with only the members the widget uses.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

public final class ResizeProperties {
    public final Rect maxSizeRect;
    public final Rect resizeRect;

    public ResizeProperties(Rect maxSizeRect, Rect resizeRect) {
        this.maxSizeRect = maxSizeRect;
        this.resizeRect = resizeRect;
    }
}
