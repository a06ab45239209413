// Stand-in for MPAndroidChart's ChartTouchListener: not the library; turns a chart's touches into gesture reports (single tap only).
package com.github.mikephil.charting.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener {

    public enum ChartGesture { NONE, SINGLE_TAP }

    private final GestureDetector mDetector;
    private OnChartGestureListener mListener;

    public ChartTouchListener(Context context) {
        mDetector = new GestureDetector(context, this);
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouch(MotionEvent event) {
        mDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // This stub only reports the tap. The library also highlights the tapped entry when
        // highlighting per tap is enabled.
        if (mListener != null) mListener.onChartSingleTapped(e);
        return true;
    }
}
