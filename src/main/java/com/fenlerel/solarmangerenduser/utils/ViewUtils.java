/*
 * Builds a rounded, filled background drawable with a drop shadow whose padding and offset depend
 * on gravity, and converts dp to pixels.
 */
package com.fenlerel.solarmangerenduser.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

public class ViewUtils {

    public static Drawable generateBackgroundWithShadow(
            View view, @ColorRes int backgroundColor, @DimenRes int cornerRadius,
            @ColorRes int shadowColor, @DimenRes int shadowElevation, int gravity) {
        // If the corner-radius resource cannot be read, the exception is swallowed and the corners
        // stay square, with radius 0.
        float radius = 0;

        try {
            radius = view.getContext().getResources().getDimension(cornerRadius);
        } catch (Exception ignored) {
        }
        final int shadowSize = (int) view.getContext().getResources().getDimension(shadowElevation);
        final int shadowColor_ = ContextCompat.getColor(view.getContext(), shadowColor);
        final int fillColor = ContextCompat.getColor(view.getContext(), backgroundColor);

        // Eight values give the x and y radii for each of the four corners.
        float[] outerRadius = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setShadowLayer(radius, 0, 0, 0);

        Rect rect = new Rect();

        int dy;

        // Taking shadowSize = 12 as an example: CENTER pads 12 at the top and bottom with no
        // shift. TOP pads 24 at the top and 12 at the bottom, with dy = -4. Any other gravity pads
        // 24 at the bottom and shifts the shadow down by 4.
        switch (gravity) {
            case Gravity.CENTER:
                rect.top = shadowSize;
                rect.bottom = shadowSize;
                dy = 0;
                break;

            case Gravity.TOP:
                rect.top = (int) (shadowSize * 2);
                rect.bottom = (int) shadowSize;
                dy = (shadowSize * -1) / 3;
                break;

            default: {
                rect.bottom = (int) (shadowSize * 2);
                dy = shadowSize / 3;
            }
        }

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setPadding(rect);
        shapeDrawable.getPaint().setColor(fillColor);
        // The shadow blur is a third of the corner radius, so a radius of 0 gives no blur.
        shapeDrawable.getPaint().setShadowLayer(radius / 3, 0, dy, shadowColor_);

        // Uses software rendering for the view with the shape's paint, so that the paint's shadow
        // layer is drawn.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());
        shapeDrawable.setShape(new RoundRectShape(outerRadius, null, null));
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{shapeDrawable});

        // The shape is inset by shadowSize on the left and right and by twice shadowSize on the
        // top and bottom, which leaves room for the shadow.
        drawable.setLayerInset(0, shadowSize, shadowSize * 2, shadowSize, shadowSize * 2);

        return drawable;
    }

    /**
     * Restituisce le magic pixel in base alla risoluzione del device
     */
    public static float convertDpToPx(float dp, Context context) {
        // Scales by the display density, so 8 dp on a density-2.0 screen gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


}
