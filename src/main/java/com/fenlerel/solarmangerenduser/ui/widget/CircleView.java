/*
 * Draws one filled, anti-aliased circle centered in the view, in a color passed as a string to
 * setColor. onSizeChanged stores the size that onDraw uses for the center and the radius. setColor
 * updates the paint and requests a redraw.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

public class CircleView extends View {

    private Paint mDotPaint;
    private int mWidth;
    private int mHeight;

    public CircleView(Context context) {
        super(context);
        initView();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setColor(String color){
        int colorInt = 0;
        try{
            // Any string that parseColor rejects leaves colorInt at 0, which is fully transparent,
            // so the circle vanishes and no exception reaches the caller.
            colorInt = Color.parseColor(color);
        } catch (Exception e){

        }
        mDotPaint.setColor(colorInt);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the width only: 40 by 40 gives center 20, 20 and radius 20, while a
        // view wider than it is tall clips the circle at top and bottom.
        canvas.drawCircle(mWidth / 2f, mHeight / 2f, mWidth / 2f, mDotPaint);
    }

    private void initView() {
        ButterKnife.bind(this);

        // No color is set here, so the circle draws in Paint's default black until setColor is
        // called.
        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);
    }

}
