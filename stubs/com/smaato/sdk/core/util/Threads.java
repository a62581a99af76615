// Stands in for the smaato SDK's Threads (com.smaato.sdk.core.util), which no reachable registry serves:
// a small stand-in written here with only the members the rich media widget uses.
package com.smaato.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    private Threads() {
    }

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Must be called on the main thread");
    }

    public static Handler newUiHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
