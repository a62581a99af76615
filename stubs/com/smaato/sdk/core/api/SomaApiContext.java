// Stands in for the smaato SDK's SomaApiContext (com.smaato.sdk.core.api), which no reachable registry
// serves: a small stand-in written here with only the member the rich media widget uses.
package com.smaato.sdk.core.api;

public final class SomaApiContext {
    private final ApiAdRequest apiAdRequest;

    public SomaApiContext(ApiAdRequest apiAdRequest) {
        this.apiAdRequest = apiAdRequest;
    }

    public ApiAdRequest getApiAdRequest() {
        return apiAdRequest;
    }
}
