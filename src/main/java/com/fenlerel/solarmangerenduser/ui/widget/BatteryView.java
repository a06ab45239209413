/*
 * Draws a ring of 50 small rectangles around the view's center as a battery gauge. Segments up to
 * the level given to setIsCharge are white, and the next one blinks. A repeating ValueAnimator,
 * started from the constructor, switches mAnimColor between the charge color and black and asks
 * for a redraw on each update. setIsCharge picks the charge color and pauses or resumes that
 * animator. The window callbacks cancel the animator on detach and restart it on attach,
 * reapplying any pause recorded in mAnimPaused; onDraw reads the rectangle built in onSizeChanged.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;

import java.util.ArrayList;
import java.util.List;

public class BatteryView extends View {

    private Paint mRectPaint;
    /**
     * Holds the one segment rectangle built in onSizeChanged; it is cleared and refilled on every
     * size change, and onDraw draws it again at each rotation.
     */
    private List<RectF> mBatteryChargingValue = new ArrayList<>(100);
    private float mWidth;
    private float mHeight;
    private float mRectWidth = 3f;
    private float mRectHeight = 10f;
    private float mRectMarginTop = 10f;
    /**
     * Index of the blinking segment; lower indices are drawn white. It is set as energy / 2.
     */
    private int mEnergy;
    /**
     * Color of the blinking segment; written by the animator, and set to white when the charging
     * value is negative.
     */
    private int mAnimColor;
    private int mChargeColor = Color.RED;
    private ValueAnimator mColorAnimation;
    /**
     * Remembers a requested pause so onAttachedToWindow can pause again after restarting the
     * animator.
     */
    private boolean mAnimPaused;

    public BatteryView(Context context) {
        super(context);
        initView();
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * A positive charging value blinks green, zero blinks red, and a negative value stops the
     * blink on white. energy is halved to fit 50 segments: 64 gives mEnergy 32, so segments 0 to
     * 31 are white, 32 blinks and 33 to 49 use the not-charged color. 100 gives 50, so every
     * segment is white and none blinks.
     */
    public void setIsCharge(int energy, int charging){
        if(charging > 0){
            mChargeColor = Color.GREEN;
            resumeAnimation();
        } else if(charging == 0){
            mChargeColor = Color.RED;
            resumeAnimation();
        } else {
            mAnimColor = Color.WHITE;
            pauseAnimation();
        }
        mEnergy = energy / 2;
        invalidate();
    }

    /**
     * The flag is set even when the animator is not running, so a later attach still pauses it.
     */
    public void pauseAnimation(){
        mAnimPaused = true;
        if(mColorAnimation != null && mColorAnimation.isRunning()){
            mColorAnimation.pause();
        }
    }

    public void resumeAnimation(){
        mAnimPaused = false;
        // isRunning stays true while paused, so this resume only acts when the animator is
        // paused.
        if(mColorAnimation != null && mColorAnimation.isPaused()){
            mColorAnimation.resume();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels the animator, which leaves it not started, so reattaching
        // starts it again here.
        if(mColorAnimation != null && !mColorAnimation.isStarted()){
            mColorAnimation.start();
            if(mAnimPaused){
                mColorAnimation.pause();
                // A paused animator sends no more updates, so the color is forced to white instead
                // of keeping whatever the last update wrote.
                mAnimColor = Color.WHITE;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(mColorAnimation != null){
            mColorAnimation.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        RectF rect = new RectF();
        // Centers a 3 by 10 rectangle horizontally, 10 from the top; for width 100 it spans 48.5
        // to 51.5 across and 10 to 20 down.
        rect.set((mWidth - mRectWidth) / 2, mRectMarginTop,(mWidth - mRectWidth) / 2 + mRectWidth,  mRectMarginTop + mRectHeight);
        mBatteryChargingValue.clear();
        mBatteryChargingValue.add(rect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The view center is the rotation pivot, so every segment sits the same distance from it;
        // 50 × 7.2 = 360 degrees returns the canvas to its starting angle after the loop.
        float px = mWidth / 2;
        float py = mHeight / 2 ;

        // 50 segments around the center, rotating 7.2 degrees after each one
        for(int i = 0; i < 50; i++){
            if(i< mEnergy){
                mRectPaint.setColor(Color.WHITE);
            } else if(i == mEnergy){
                mRectPaint.setColor(mAnimColor);
            } else {
                mRectPaint.setColor(getResources().getColor(R.color.battery_not_charged_color));
            }
            canvas.drawRect(mBatteryChargingValue.get(0), mRectPaint);
            canvas.rotate(7.2f, px, py);
        }
    }

    private void initView() {
        ButterKnife.bind(this);

        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRectPaint.setStrokeWidth(1f);
        startAnimColor();

    }

    private void startAnimColor() {
        // In each 2000 ms cycle the int value runs through 0, 1 and 2. The listener uses
        // mChargeColor only while the value is 0 and black otherwise, which makes the blink.
        // INFINITE with RESTART keeps it cycling until it is cancelled.
        mColorAnimation = ValueAnimator.ofInt(0, 2);
        mColorAnimation.setDuration(2000);
        mColorAnimation.setRepeatCount(ValueAnimator.INFINITE);
        mColorAnimation.setRepeatMode(ValueAnimator.RESTART);
        mColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int)animator.getAnimatedValue();
                if(value == 0){
                    mAnimColor = mChargeColor;
                } else {
                    mAnimColor = Color.BLACK;
                }
                // Schedules a redraw on the next animation frame so onDraw uses the new
                // mAnimColor.
                postInvalidateOnAnimation();
            }
        });
        mColorAnimation.start();
    }

}
