// Stands in for the smaato SDK's UrlRequestData (com.smaato.sdk.richmedia.mraid.dataprovider), which no
// reachable registry serves: a small stand-in written here; the widget uses it as a type only.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class UrlRequestData {
}
