// Stands in for the smaato SDK's TextUtils (com.smaato.sdk.core.util), which no reachable registry
// serves: a small stand-in written here with only the member the rich media widget uses.
package com.smaato.sdk.core.util;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
