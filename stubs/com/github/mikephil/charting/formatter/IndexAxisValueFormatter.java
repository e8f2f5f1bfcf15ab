// Stand-in for MPAndroidChart's IndexAxisValueFormatter: only the members this app calls.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Labels value i with the i-th string; values that are not a listed index get an empty label.
 */
public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.size() || index != value) {
            return "";
        }
        return mValues.get(index);
    }

    public String[] getValues() {
        return mValues.toArray(new String[0]);
    }
}
