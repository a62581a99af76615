// Stands in for MPAndroidChart's YAxis (com.github.mikephil.charting), which no reachable
// registry serves: a small stand-in written here; the app calls only AxisBase members on it.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
