// Stand-in for MPAndroidChart's YAxis: only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * A vertical axis (the chart has one on each side).
 */
public class YAxis extends AxisBase {
}
