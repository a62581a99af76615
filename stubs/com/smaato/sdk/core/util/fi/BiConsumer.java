// Stands in for the smaato SDK's BiConsumer (com.smaato.sdk.core.util.fi), which no reachable registry
// serves: a small stand-in written here.
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
