// Stands in for the smaato SDK's MraidView (com.smaato.sdk.richmedia.mraid.mvp), which no reachable
// registry serves: a small stand-in written here; a marker interface.
package com.smaato.sdk.richmedia.mraid.mvp;

public interface MraidView {
}
