/*
 * Enumerates four constants that tell apart the screens a web-view fragment can show.
 */
package com.fenlerel.solarmangerenduser.ui.main.solarwebview.type;

public enum WebViewFragmentType {
    END_USER_DASHBOARD,
    SOLAR_PREDICTION,
    SOLAR_PREDICTION_ERROR,
    POWER_FLOW_DETAILS;
}
