// Stands in for MPAndroidChart's Description (com.github.mikephil.charting), which no reachable
// registry serves: a small stand-in written here; the app uses it as a type only.
package com.github.mikephil.charting.components;

/**
 * Empty here; the library's Description has a text that is drawn by default.
 */
public class Description {
}
