// Stands in for the smaato SDK's AdRequestData (com.smaato.sdk.richmedia.mraid.dataprovider), which no
// reachable registry serves: a small stand-in written here with only the builder the widget uses.
package com.smaato.sdk.richmedia.mraid.dataprovider;

import com.smaato.sdk.core.api.ApiAdRequest;

public final class AdRequestData {
    private final String packageName;
    private final ApiAdRequest apiAdRequest;

    private AdRequestData(String packageName, ApiAdRequest apiAdRequest) {
        this.packageName = packageName;
        this.apiAdRequest = apiAdRequest;
    }

    public static final class AdRequestDataBuilder {
        private final String packageName;
        private final ApiAdRequest apiAdRequest;

        public AdRequestDataBuilder(String packageName, ApiAdRequest apiAdRequest) {
            this.packageName = packageName;
            this.apiAdRequest = apiAdRequest;
        }

        public AdRequestData build() {
            return new AdRequestData(packageName, apiAdRequest);
        }
    }
}
