// Stand-in for MPAndroidChart's LineChart: only the members this app calls. A plain View that
// keeps what it is given and draws each data set as a polyline with the x labels below it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Line chart. Touch (scaling, highlighting) is not handled; the settings are only kept.
 */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private LineData mData;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mHighlightPerTap = true;
    private boolean mHighlightPerDrag = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stores the data; MPAndroidChart's setData also recomputes axis ranges and offsets,
     * which here are worked out in onDraw.
     */
    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTap;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDrag;
    }

    /**
     * Draws only the lines, circles and x labels; unlike MPAndroidChart, no y axis, grid, legend
     * or description is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text.
        if (mData == null) {
            return;
        }
        // Value range over all sets; the x minimum may be fixed by the axis.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (!Float.isNaN(mXAxis.getAxisMinimum())) {
            minX = mXAxis.getAxisMinimum();
        }
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;

        boolean labels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float textSize = px(TypedValue.COMPLEX_UNIT_SP, mXAxis.getTextSize());
        float pad = px(TypedValue.COMPLEX_UNIT_DIP, 8);
        float left = getPaddingLeft() + pad;
        float top = getPaddingTop() + pad;
        float width = getWidth() - getPaddingRight() - pad - left;
        float height = getHeight() - getPaddingBottom() - pad - top - (labels ? textSize + pad : 0);

        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(px(TypedValue.COMPLEX_UNIT_DIP, set.getLineWidth()));
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - minX) / spanX * width;
                float y = top + height - (e.getY() - minY) / spanY * height;
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, mPaint);
                }
                lastX = x;
                lastY = y;
            }
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                for (Entry e : set.getValues()) {
                    float x = left + (e.getX() - minX) / spanX * width;
                    float y = top + height - (e.getY() - minY) / spanY * height;
                    // Every circle uses the set's first circle colour; MPAndroidChart picks the
                    // colour by entry index.
                    mPaint.setColor(set.getCircleColor(0));
                    canvas.drawCircle(x, y, px(TypedValue.COMPLEX_UNIT_DIP, set.getCircleRadius()), mPaint);
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, px(TypedValue.COMPLEX_UNIT_DIP, set.getCircleHoleRadius()), mPaint);
                }
            }
        }

        if (labels) {
            ValueFormatter formatter = mXAxis.getValueFormatter();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(textSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(mXAxis.getGranularity(), 1e-3f);
            for (float v = minX; v <= maxX; v += step) {
                String label = formatter != null ? formatter.getFormattedValue(v) : String.valueOf(v);
                canvas.drawText(label, left + (v - minX) / spanX * width, top + height + pad + textSize, mPaint);
            }
        }
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
