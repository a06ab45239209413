// Stand-in for MPAndroidChart's AxisBase: not the library; an axis's style, range and label positions.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;
    private int mTextColor = Color.BLACK;
    private boolean mDrawGridLines = true;
    private boolean mDrawGridLinesBehindData = true;
    private boolean mDrawLabels = true;
    private boolean mCenterAxisLabels;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private Float mCustomMin;
    private Float mCustomMax;
    private ValueFormatter mValueFormatter;

    private float mMin;
    private float mMax = 1f;
    private float[] mLabelValues = new float[0];
    private float mLabelOffset;

    public void setGridColor(int color) { mGridColor = color; }
    public int getGridColor() { return mGridColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLinesBehindData(boolean enabled) { mDrawGridLinesBehindData = enabled; }
    public boolean isDrawGridLinesBehindDataEnabled() { return mDrawGridLinesBehindData; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }
    public void setAxisMinimum(float min) { mCustomMin = min; }
    public void setAxisMaximum(float max) { mCustomMax = max; }
    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }

    /** count labels; with force they are spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) mValueFormatter = new ValueFormatter() { };
        return mValueFormatter;
    }

    public float getAxisMinimum() { return mMin; }
    public float getAxisMaximum() { return mMax; }

    /** The values the labels show (their text comes from getAxisLabel). */
    public float[] getLabelValues() { return mLabelValues; }

    /** Where a label sits relative to its value: half an interval on when labels are centred. */
    public float getLabelOffset() { return mLabelOffset; }

    /** Sets the range from the data (custom minimum / maximum win) and lays the labels out on it. */
    public void calculate(float dataMin, float dataMax) {
        mMin = mCustomMin != null ? mCustomMin : dataMin;
        mMax = mCustomMax != null ? mCustomMax : dataMax;
        // An empty or reversed range becomes min to min + 1 here; the library widens an empty
        // range by 1 at each end instead.
        if (mMax <= mMin) mMax = mMin + 1f;
        float range = mMax - mMin;
        float interval, first;
        int count;
        if (mForceLabels) {
            interval = range / (mLabelCount - 1);
            first = mMin;
            count = mLabelCount;
        } else {
            // A round step (1, 2, 5 or 10 times a power of ten) near range / labelCount.
            float raw = range / mLabelCount;
            float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
            float digit = Math.round(raw / magnitude);
            interval = (digit > 5 ? 10 : digit) * magnitude;
            first = (float) Math.ceil(mMin / interval) * interval;
            count = (int) Math.floor((mMax - first) / interval + 0.001f) + 1;
        }
        mLabelValues = new float[Math.max(count, 0)];
        for (int i = 0; i < mLabelValues.length; i++) mLabelValues[i] = first + i * interval;
        mLabelOffset = mCenterAxisLabels ? interval / 2f : 0f;
    }
}
