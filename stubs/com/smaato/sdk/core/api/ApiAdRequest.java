// Stands in for the smaato SDK's ApiAdRequest (com.smaato.sdk.core.api), which no reachable registry
// serves: a small stand-in written here; the rich media widget passes it on as a type only.
package com.smaato.sdk.core.api;

public final class ApiAdRequest {
}
