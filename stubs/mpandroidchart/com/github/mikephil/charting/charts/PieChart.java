// Stand-in for MPAndroidChart's PieChart: not the library; a View that draws the slices of its PieData around a hole, the highlighted one pushed out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawEntryLabels = true;
    // Held only: this stand-in neither rotates by drag nor highlights by tap.
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private Highlight mHighlight;
    private float mTotal;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }

    /** Highlights slice number x of data set dataSetIndex (there are no selection listeners to call). */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlightValue(new Highlight(x, dataSetIndex), callListener);
    }

    /** null clears the highlight. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        mHighlight = highlight;
        invalidate();
    }

    @Override
    protected void calcMinMax() {
        mTotal = 0f;
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) mTotal += Math.abs(set.getEntryForIndex(i).getY());
    }

    @Override
    protected void drawChart(Canvas c) {
        IPieDataSet set = mData.getDataSet();
        if (mTotal <= 0f) return;
        // This stub pushes a highlighted slice out by a fixed 12 dp. The library takes the shift
        // from the data set, and that shift is 18 dp by default.
        float shift = dp(12f);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - shift;
        if (radius <= 0) return;
        float holeRadius = radius * mHoleRadiusPercent / 100f;
        int highlighted = mHighlight != null && mHighlight.getDataSetIndex() == 0 ? (int) mHighlight.getX() : -1;

        mPaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / mTotal * 360f * mPhaseY;
            float r = i == highlighted ? radius + shift : radius;
            mOval.set(cx - r, cy - r, cx + r, cy + r);
            mPaint.setColor(set.getColor(i));
            c.drawArc(mOval, angle, sweep, true, mPaint);
            angle += sweep;
        }
        // This stub draws only a plain hole. By default the library also draws a translucent
        // circle just outside the hole.
        if (mHoleRadiusPercent > 0f) {
            mPaint.setColor(mHoleColor);
            c.drawCircle(cx, cy, holeRadius, mPaint);
        }

        // Entry labels and values sit in the middle of the ring of their slice.
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float textRadius = (radius + holeRadius) / 2f;
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / mTotal * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(mid) * textRadius, y = cy + (float) Math.sin(mid) * textRadius;
            if (mDrawEntryLabels && e.getLabel() != null) c.drawText(e.getLabel(), x, y, mTextPaint);
            if (set.isDrawValuesEnabled()) {
                // This stub always shows values as a percentage of the total. The library passes
                // the raw value to the formatter unless percent values are enabled.
                String value = mData.getValueFormatter().getFormattedValue(Math.abs(e.getY()) / mTotal * 100f);
                c.drawText(value, x, y + mTextPaint.getTextSize(), mTextPaint);
            }
            angle += sweep;
        }
    }
}
