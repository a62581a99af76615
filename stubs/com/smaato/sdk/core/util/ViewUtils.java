// Stands in for the smaato SDK's ViewUtils (com.smaato.sdk.core.util), which no reachable registry
// serves: a small stand-in written here with only the member the rich media widget uses.
package com.smaato.sdk.core.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
