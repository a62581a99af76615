// Stands in for the smaato SDK's RichMediaUtils (com.smaato.sdk.richmedia.util), which no reachable
// registry serves: a small stand-in written here; the rich media widget uses it as a type only.
package com.smaato.sdk.richmedia.util;

public class RichMediaUtils {
}
