// Stand-in for MPAndroidChart's Easing: not the library; the easing curve the charts' animateY runs on.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    /** Quadratic ease in for the first half, ease out for the second. */
    public static final EasingFunction EaseInOutQuad = t ->
            t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
}
