// Stands in for the smaato SDK's Consumer (com.smaato.sdk.core.util.fi), which no reachable registry
// serves: a small stand-in written here.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
