/*
 * Draws a dotted arrow across the view: a line of dots runs from a point on one edge to a point on
 * another edge and ends in a filled triangle head, with a small highlight that travels along the
 * dots. Attributes set the two edges, the fractional position on each edge and the colour.
 * onSizeChanged turns these into pixel endpoints, a dot count and the first dot's centre, which
 * onDraw then reads. A repeating ValueAnimator serves only as a timer: its repeat callback moves
 * the highlighted index and asks for a redraw. The animator is cancelled on detach and started
 * again on attach.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.utils.ViewUtils;

public class DotArrowView extends View {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DotArrowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Paints must exist before setAttributes sets their colour, so initView runs first in
        // every constructor.
        initView();
        setAttributes(attrs);
    }

    public DotArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setAttributes(attrs);
    }

    public DotArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setAttributes(attrs);
    }

    public DotArrowView(Context context) {
        super(context);
        initView();
        setAttributes(null);
    }

    /**
     * One animator cycle moves the highlight by one dot, so these bound the time per step:
     * percentage 0 gives the slow 800 ms and 1 gives the fast 200 ms.
     */
    public static final long ANIMATION_MAX_DURATION = 800L;

    public static final long ANIMATION_MIN_DURATION = 200L;

    private Paint mTrianglePaint;

    private Paint mDotPaint;

    /**
     * Field initialisers run after super() and before the constructor body, so getContext() is
     * usable here and these values exist before initView. mDotStep can read mDotRadius because
     * mDotRadius is declared to its left. mDotRadius and mDotStep only drive spacing; onDraw draws
     * with mDotRadiusAnim.
     */
    private float mDotRadius = ViewUtils.convertDpToPx(2.5f, getContext()), mDotStep = mDotRadius * 1.5f, mDotRadiusAnim = ViewUtils.convertDpToPx(2f, getContext());

    /**
     * Space left over once whole dot slots are placed; it is used only to place the first dot.
     */
    private float mPadding;

    private Direction mDirectionFrom, mDirectionTo;

    private int mColor, mAvailableDotsCount;

    /**
     * Fraction along the chosen edge, e.g. 0.5 on a TOP edge of a 400 px wide view gives x = 200.
     */
    private float mDirectionFromValue, mDirectionToValue;

    private float mStartX, mStartY, mEndX, mEndY, mLength, mCenterX, mCenterY;

    private Path mTrianglePath;

    private ValueAnimator mValueAnimator;

    /**
     * Index of the middle highlighted dot; it wraps to 0 when it reaches mAvailableDotsCount.
     */
    private int mAnimatedPosition;

    private int mDefAlpha = 120, mMaxAlpha = 255;


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // cancel in onDetachedFromWindow leaves the animator not started, so reattaching starts it
        // again; an animator that is still running is left alone.
        if (mValueAnimator != null && !mValueAnimator.isStarted()) {
            mValueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Order matters: the length needs both endpoints, the count needs the length, the padding
        // needs the count and the first centre needs the padding. With a 5 px radius a slot is 2*5
        // + 7.5 = 17.5, so a 200 px length gives 11 dots. The remainder is 200 - (192.5 - 7.5) =
        // 15, which is below 17.5, so padding becomes 22.5 and a LEFT start centre sits at x =
        // 0.5*(22.5 - 5) = 8.75.
        detectStartPositions();

        detectEndPositions();

        mLength = calculateLength();

        mAvailableDotsCount = calculateDotsCount();

        mPadding = calculatePadding();

        calculateStartDotCenter();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = mCenterX, centerY = mCenterY;

        // Neighbours of the animated index get a graded highlight: previous, current and next dots
        // grow by 1, 2 and 3 px, with alpha 120, 187 and 255.
        int nextPosition = mAnimatedPosition + 1, prevPosition = mAnimatedPosition - 1;

        // The segment is cut into mAvailableDotsCount equal steps, but only count - 2 dots are
        // drawn, which leaves room for the head; with two or fewer slots no dots are drawn.
        for (int availableDot = 0; availableDot < mAvailableDotsCount - 2; availableDot++) {

            if (availableDot == prevPosition) {
                mDotPaint.setAlpha(mDefAlpha);
                canvas.drawCircle(centerX, centerY, mDotRadiusAnim + 1, mDotPaint);
            } else if (availableDot == mAnimatedPosition) {
                mDotPaint.setAlpha((mDefAlpha + mMaxAlpha) / 2);
                canvas.drawCircle(centerX, centerY, mDotRadiusAnim + 2, mDotPaint);
            } else if (availableDot == nextPosition) {
                mDotPaint.setAlpha(mMaxAlpha);
                canvas.drawCircle(centerX, centerY, mDotRadiusAnim + 3, mDotPaint);
            } else {
                mDotPaint.setAlpha(mDefAlpha);
                canvas.drawCircle(centerX, centerY, mDotRadiusAnim, mDotPaint);
            }

            centerX += (mEndX - mStartX) / mAvailableDotsCount;
            centerY += (mEndY - mStartY) / mAvailableDotsCount;
        }

        // centerX and centerY now point one step past the last drawn dot, where the head starts.
        drawTrinagle(centerX, centerY, canvas);
    }

    private void initView() {
        ButterKnife.bind(DotArrowView.this);

        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setAlpha(mDefAlpha);
        mDotPaint.setStyle(Paint.Style.FILL);
        mTrianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTrianglePaint.setStyle(Paint.Style.FILL);
        // Rounds the triangle's corners with a 3 px radius.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(3);
        mTrianglePaint.setPathEffect(cornerPathEffect);
        //Path to draw arrow
        mTrianglePath = new Path();
        mTrianglePath.setFillType(Path.FillType.EVEN_ODD);

        // Starts before the view is attached or sized. Until onSizeChanged runs the dot count is
        // 0, so each repeat resets the index to 0.
        animateDots();
    }

    private void setAttributes(AttributeSet attributeSet) {
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.DotArrowView);

        //Read attributes and save in fields
        try {
            // Values are read by index into R.styleable.DotArrowView, so the indices used here (0
            // from, 1 to, 2 colour, 3 from value, 4 to value) must match that styleable's order.
            // Missing attributes give LEFT, position 0 and dark grey.
            mDirectionFrom = Direction.direction(attributes.getInt(0, 0));

            mDirectionTo = Direction.direction(attributes.getInt(1, 0));

            mDirectionFromValue = attributes.getFloat(3, 0f);

            mDirectionToValue = attributes.getFloat(4, 0f);

            mColor = attributes.getColor(2, Color.DKGRAY);

            mDotPaint.setColor(mColor);

            mTrianglePaint.setColor(mColor);

        } finally {
            // recycle sits in finally so the array is returned even if a read throws.
            attributes.recycle();
        }
    }

    private void calculateStartDotCenter() {
        // With the single-Context constructor the directions come from the attribute defaults.
        switch (mDirectionFrom) {
            case LEFT:
                // Moves the first dot inward from the start edge by half of the padding beyond one
                // radius; RIGHT and BOTTOM subtract because they start at the far edge.
                mCenterX = 0.5f * (mPadding - mDotRadius);
                mCenterY = mStartY;
                break;
            case RIGHT:
                mCenterX = mStartX - (mPadding - mDotRadius) * 0.5f;
                mCenterY = mStartY;
                break;
            case BOTTOM:
                mCenterY = mStartY - (mPadding - mDotRadius) * 0.5f;
                mCenterX = mStartX;
                break;
            case TOP:
                mCenterY = (mPadding - mDotRadius) * 0.5f;
                mCenterX = mStartX;
                break;
        }
    }

    private void detectStartPositions() {
        // The point lies on the named edge; the fraction places it along that edge's height for
        // LEFT/RIGHT and along its width for TOP/BOTTOM.
        switch (mDirectionFrom) {
            case LEFT:
                mStartX = 0;
                mStartY = getHeight() * mDirectionFromValue;
                break;
            case RIGHT:
                mStartX = getWidth();
                mStartY = getHeight() * mDirectionFromValue;
                break;
            case BOTTOM:
                mStartY = getHeight();
                mStartX = getWidth() * mDirectionFromValue;
                break;
            case TOP:
                mStartY = 0;
                mStartX = getWidth() * mDirectionFromValue;
                break;
        }
    }

    private void detectEndPositions() {
        switch (mDirectionTo) {
            case LEFT:
                mEndY = getHeight() * mDirectionToValue;
                mEndX = 0;
                break;
            case RIGHT:
                mEndX = getWidth();
                mEndY = getHeight() * mDirectionToValue;
                break;
            case BOTTOM:
                mEndX = getWidth() * mDirectionToValue;
                mEndY = getHeight();
                break;
            case TOP:
                mEndX = getWidth() * mDirectionToValue;
                mEndY = 0;
                break;
        }
    }

    private float calculateLength() {
        return (float) (Math.sqrt(Math.pow(mEndX - mStartX, 2) + Math.pow(mEndY - mStartY, 2)));
    }

    private int calculateDotsCount() {
        // Counts the whole slots (one diameter plus one gap) that fit; truncation drops any
        // partial slot.
        return (int) (mLength / (mDotRadius * 2 + mDotStep));
    }

    private float calculatePadding() {
        // Length minus the span of count dots with a gap between each pair, since no gap follows
        // the last dot. A leftover smaller than one slot is replaced by one slot plus a radius.
        float remainder = mLength - ((mDotRadius * 2 + mDotStep) * mAvailableDotsCount - mDotStep);
        return remainder < (mDotRadius * 2 + mDotStep) ? (mDotRadius * 2 + mDotStep) + mDotRadius : remainder;
    }

    private void drawTrinagle(float centerX, float centerY, Canvas canvas) {
        mTrianglePath.rewind();

        // Goes half a dot step back along the line; lenght and height are then the x and y parts
        // of that half step.
        float startY = centerY - (mEndY - mStartY) / mAvailableDotsCount / 2;
        float startX = centerX - (mEndX - mStartX) / mAvailableDotsCount / 2;

        float lenght = centerX - startX;
        float height = centerY - startY;

        // Base corners sit at the centre, moved perpendicular to the line by the half step, and
        // the tip is one full step ahead. For a horizontal 20 px step the base is at (cx, cy+10)
        // and (cx, cy-10) and the tip at (cx+20, cy).
        mTrianglePath.moveTo(centerX - height, centerY + lenght);
        mTrianglePath.lineTo(centerX + height, centerY - lenght);
        mTrianglePath.lineTo(centerX + (mEndX - mStartX) / mAvailableDotsCount, centerY + (mEndY - mStartY) / mAvailableDotsCount);
        mTrianglePath.lineTo(centerX - height, centerY + lenght);
        mTrianglePath.close();

        canvas.drawPath(mTrianglePath, mTrianglePaint);
    }

    private void animateDots() {
        mValueAnimator = new ValueAnimator();
        // Start and end values are equal because only the timing matters; the listener never reads
        // the animated value.
        mValueAnimator.setFloatValues(7f, 7f);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                mAnimatedPosition++;
                if (mAnimatedPosition >= mAvailableDotsCount) {
                    mAnimatedPosition = 0;
                }
                // Redraws happen once per repeat, not on every frame, and are scheduled for the
                // next frame.
                postInvalidateOnAnimation();
            }
        });
        mValueAnimator.start();
    }

    public void setAnimationDuration(double percentage) {
        // A percentage outside 0..1 keeps the 800 ms maximum. Inside, the map is linear: 0.5 gives
        // 800 - 0.5*600 = 500 ms, and the cast to long drops fractions.
        double exactSpeedDuration = ANIMATION_MAX_DURATION;

        if (percentage >= 0.0 && percentage <= 1.0) {
            double toDurationConverter = -1 * (ANIMATION_MAX_DURATION - ANIMATION_MIN_DURATION);

            exactSpeedDuration = ANIMATION_MAX_DURATION + percentage * toDurationConverter;
        }

        mValueAnimator.setDuration((long) exactSpeedDuration);
    }

    public void pauseAnimation() {
        if (mValueAnimator != null) {
            mValueAnimator.pause();
        }
    }

    public void resumeAnimation() {
        if (mValueAnimator != null) {
            mValueAnimator.resume();
        }
    }

    enum Direction {

        LEFT(0),
        RIGHT(1),
        BOTTOM(2),
        TOP(3);

        private int mDirection;

        Direction(int direction) {
            mDirection = direction;
        }

        /**
         * Maps the integer attribute value to its constant; any unknown value falls back to LEFT.
         */
        static Direction direction(int direction) {
            for (Direction dir : Direction.values()) {
                if (dir.mDirection == direction) {
                    return dir;
                }
            }

            return Direction.LEFT;
        }
    }
}
