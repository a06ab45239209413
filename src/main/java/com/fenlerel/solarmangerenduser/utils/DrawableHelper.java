package com.fenlerel.solarmangerenduser.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable resource with a colour resource and puts it into an ImageView, e.g.
 * withContext(c).withColor(R.color.x).withDrawable(R.drawable.y).tint().applyTo(iv).
 */
public class DrawableHelper {

    private final Context mContext;
    /**
     * Stays 0 until withColor is called.
     */
    private int mColor;
    private Drawable mDrawable;
    private Drawable mWrappedDrawable;

    private DrawableHelper(Context context) {
        mContext = context;
    }

    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper(context);
    }

    public DrawableHelper withColor(@ColorRes int colorRes) {
        mColor = ContextCompat.getColor(mContext, colorRes);
        return this;
    }

    public DrawableHelper withDrawable(@DrawableRes int drawableRes) {
        mDrawable = ContextCompat.getDrawable(mContext, drawableRes);
        return this;
    }

    /**
     * Tints a mutated copy, so other users of the same drawable resource keep their colour.
     */
    public DrawableHelper tint() {
        // withDrawable must run first, or mDrawable is null and this throws.
        mWrappedDrawable = DrawableCompat.wrap(mDrawable.mutate());
        DrawableCompat.setTint(mWrappedDrawable, mColor);
        return this;
    }

    public void applyTo(ImageView imageView) {
        // Before tint() has run this is null, which leaves the ImageView with no image.
        imageView.setImageDrawable(mWrappedDrawable);
    }
}
