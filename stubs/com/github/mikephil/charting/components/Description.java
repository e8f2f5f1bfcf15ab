// Stand-in for MPAndroidChart's Description: only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * The text drawn in a corner of the chart; the app only switches it off.
 */
public class Description extends ComponentBase {
}
