package com.fenlerel.solarmangerenduser.utils;

import android.content.Context;

public class DisplayUtils {

    /**
     * Adds 0.5 so that a cast to int rounds to the nearest pixel.
     */
    public static float dpTopx(Context context, float dp) {
        // For example, 10 dp at density 2.0 gives 20.5, which a cast turns into 20 px.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
