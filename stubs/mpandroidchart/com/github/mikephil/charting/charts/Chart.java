// Stand-in for MPAndroidChart's Chart: not the library; the base View of BarChart and PieChart (data, no-data text, animation, touch).
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    /** 0..1: how much of the values is drawn; animateY runs it up from 0. */
    protected float mPhaseY = 1f;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only the enabled flag is kept, and this stub never draws the description or the legend. The
     * library draws each of them with the chart when it is enabled.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ChartTouchListener mTouchListener;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private ValueAnimator mAnimator;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchListener = new ChartTouchListener(context);
        mTextPaint.setTextSize(dp(10f));
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() { return mData; }

    /** Re-reads the data's bounds after its entries changed. */
    public void notifyDataSetChanged() {
        if (mData != null) calcMinMax();
    }

    protected abstract void calcMinMax();

    protected abstract void drawChart(Canvas canvas);

    public void setNoDataText(String text) { mNoDataText = text; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    /**
     * This stub only ever calls onChartSingleTapped. The library's touch listeners also report
     * gesture start and end, long presses, double taps, flings, scaling and dragging.
     */
    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mTouchListener.setOnChartGestureListener(listener);
    }

    public void animateY(int durationMillis) {
        runPhaseAnimation(durationMillis, new LinearInterpolator());
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        runPhaseAnimation(durationMillis, easing);
    }

    private void runPhaseAnimation(int durationMillis, TimeInterpolator interpolator) {
        if (mAnimator != null) mAnimator.cancel();
        mPhaseY = 0f;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.setInterpolator(interpolator);
        mAnimator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        return mTouchListener.onTouch(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
    }
}
