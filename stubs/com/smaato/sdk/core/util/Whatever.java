// Stands in for the smaato SDK's Whatever (com.smaato.sdk.core.util), which no reachable registry serves:
// a small stand-in written here.
package com.smaato.sdk.core.util;

public enum Whatever {
    INSTANCE
}
