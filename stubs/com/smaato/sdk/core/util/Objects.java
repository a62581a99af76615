// Stands in for the smaato SDK's Objects (com.smaato.sdk.core.util), which no reachable registry serves:
// a small stand-in written here with only the members the rich media widget uses.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T object) {
        if (object == null) throw new NullPointerException();
        return object;
    }

    public static <T> void onNotNull(T object, Consumer<T> action) {
        if (object != null) action.accept(object);
    }
}
