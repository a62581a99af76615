// Stands in for the smaato SDK's Logger (com.smaato.sdk.core.log), which no reachable registry serves:
// a small stand-in written here; the rich media widget uses it as a type only.
package com.smaato.sdk.core.log;

public class Logger {
}
