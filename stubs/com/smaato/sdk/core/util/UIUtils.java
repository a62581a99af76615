// Stands in for the smaato SDK's UIUtils (com.smaato.sdk.core.util), which no reachable registry serves:
// a small stand-in written here with only the member the rich media widget uses.
package com.smaato.sdk.core.util;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
