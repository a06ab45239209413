// Stand-in for MPAndroidChart's BarChart: not the library; a View that draws the bars (plain, stacked, grouped) of its BarData on two axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private boolean mFitBars;
    private float mXMin, mXMax, mYMin, mYMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarData getBarData() { return mData; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    /** With fitBars the x range takes in the full width of the outer bars. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        notifyDataSetChanged();
    }

    @Override
    protected void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = 0f;
        mYMax = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getNegativeSum());
                mYMax = Math.max(mYMax, e.getPositiveSum());
            }
        }
        if (mXMin > mXMax) {
            mXMin = 0f;
            mXMax = 1f;
        }
        float half = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXMin -= half;
        mXMax += half;
        mYMax += (mYMax - mYMin) * 0.1f;
    }

    @Override
    protected void drawChart(Canvas c) {
        mXAxis.calculate(mXMin, mXMax);
        mAxisLeft.calculate(mYMin, mYMax);
        mAxisRight.calculate(mYMin, mYMax);

        float pad = dp(6f);
        float textHeight = mTextPaint.getTextSize();
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabels = mXAxis.isDrawLabelsEnabled() ? textHeight + pad : 0f;
        mContent.set(pad + labelWidth(mAxisLeft), pad + (xBottom ? 0f : xLabels),
                getWidth() - pad - labelWidth(mAxisRight), getHeight() - pad - (xBottom ? xLabels : 0f));
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        boolean behind = mXAxis.isDrawGridLinesBehindDataEnabled();
        if (behind) drawGrids(c);
        drawBars(c);
        if (!behind) drawGrids(c);

        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(mXAxis.getAxisLineColor());
        float xLineY = xBottom ? mContent.bottom : mContent.top;
        c.drawLine(mContent.left, xLineY, mContent.right, xLineY, mPaint);
        mPaint.setColor(mAxisLeft.getAxisLineColor());
        c.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        mPaint.setColor(mAxisRight.getAxisLineColor());
        c.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);

        if (mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float y = xBottom ? mContent.bottom + pad / 2f + textHeight : mContent.top - pad / 2f;
            for (float v : mXAxis.getLabelValues()) {
                float pos = v + mXAxis.getLabelOffset();
                if (inRange(mXAxis, pos)) c.drawText(label(mXAxis, v), xPx(pos), y, mTextPaint);
            }
        }
        drawYLabels(c, mAxisLeft, true);
        drawYLabels(c, mAxisRight, false);
    }

    private void drawGrids(Canvas c) {
        mPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float v : mXAxis.getLabelValues()) {
                float pos = v + mXAxis.getLabelOffset();
                if (inRange(mXAxis, pos)) c.drawLine(xPx(pos), mContent.top, xPx(pos), mContent.bottom, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isDrawGridLinesEnabled()) continue;
            mPaint.setColor(axis.getGridColor());
            for (float v : axis.getLabelValues()) {
                float pos = v + axis.getLabelOffset();
                if (inRange(axis, pos)) c.drawLine(mContent.left, yPx(axis, pos), mContent.right, yPx(axis, pos), mPaint);
            }
        }
    }

    /** Bars grow from zero; a stack puts its positive values upwards and its negative ones downwards. */
    private void drawBars(Canvas c) {
        float half = mData.getBarWidth() / 2f;
        c.save();
        c.clipRect(mContent);
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            int segment = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] stack = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float up = 0f, down = 0f;
                for (float v : stack) {
                    float from = v >= 0 ? up : down + v * mPhaseY;
                    float to = v >= 0 ? up + v * mPhaseY : down;
                    if (v >= 0) up = to; else down = from;
                    mPaint.setColor(set.getColor(segment++));
                    c.drawRect(xPx(e.getX() - half), yPx(mAxisLeft, to), xPx(e.getX() + half), yPx(mAxisLeft, from), mPaint);
                }
                // Value labels here take the data set's first bar colour, where MPAndroidChart
                // uses the set's value text colour. A bar with only negative values gets its label
                // at the zero line, where MPAndroidChart puts it below the bar.
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getColor(0));
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    c.drawText(mData.getValueFormatter().getBarLabel(e), xPx(e.getX()), yPx(mAxisLeft, up) - dp(2f), mTextPaint);
                }
            }
        }
        c.restore();
    }

    private void drawYLabels(Canvas c, YAxis axis, boolean left) {
        if (!axis.isDrawLabelsEnabled()) return;
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mContent.left - dp(3f) : mContent.right + dp(3f);
        for (float v : axis.getLabelValues()) {
            float pos = v + axis.getLabelOffset();
            if (inRange(axis, pos)) c.drawText(label(axis, v), x, yPx(axis, pos) + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isDrawLabelsEnabled()) return 0f;
        float w = 0f;
        for (float v : axis.getLabelValues()) w = Math.max(w, mTextPaint.measureText(label(axis, v)));
        return w + dp(3f);
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getAxisLabel(value, axis);
    }

    private static boolean inRange(AxisBase axis, float pos) {
        float eps = (axis.getAxisMaximum() - axis.getAxisMinimum()) * 0.001f;
        return pos >= axis.getAxisMinimum() - eps && pos <= axis.getAxisMaximum() + eps;
    }

    private float xPx(float x) {
        return mContent.left + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * mContent.width();
    }

    private float yPx(YAxis axis, float y) {
        return mContent.bottom - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * mContent.height();
    }
}
