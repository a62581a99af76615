// Stands in for the smaato SDK's RichMediaAd (com.smaato.sdk.richmedia.ad), which no reachable
// registry serves: a small stand-in written here with the members the rich media widget uses and a
// constructor for callers.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.api.SomaApiContext;

public final class RichMediaAd {
    private final String content;
    private final int width;
    private final int height;
    private final SomaApiContext somaApiContext;

    /** width and height are in dp; content is the ad's HTML. */
    public RichMediaAd(String content, int width, int height, SomaApiContext somaApiContext) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.somaApiContext = somaApiContext;
    }

    public String getContent() {
        return content;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public SomaApiContext getSomaApiContext() {
        return somaApiContext;
    }
}
