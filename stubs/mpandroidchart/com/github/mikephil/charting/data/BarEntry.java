// Stand-in for MPAndroidChart's BarEntry: not the library; a bar's value, or the values of a stacked bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private final float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
        mYVals = null;
    }

    /** A stacked bar: its y is the sum of the stack. */
    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals, true) + sum(yVals, false));
        mYVals = yVals;
    }

    /** The stack, or null for a plain bar. */
    public float[] getYVals() { return mYVals; }

    public float getPositiveSum() { return mYVals == null ? Math.max(getY(), 0f) : sum(mYVals, true); }
    public float getNegativeSum() { return mYVals == null ? Math.min(getY(), 0f) : sum(mYVals, false); }

    private static float sum(float[] vals, boolean positive) {
        float s = 0f;
        for (float v : vals) if ((v >= 0) == positive) s += v;
        return s;
    }
}
