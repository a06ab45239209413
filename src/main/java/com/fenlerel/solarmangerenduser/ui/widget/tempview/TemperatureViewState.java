/*
 * Maps a temperature list to a display state, and each state carries its water-heater drawable.
 * More than one value selects FOUR_COLORS. A single value picks blue, red or a red-blue gradient
 * by threshold. Null or empty input yields null.
 */
package com.fenlerel.solarmangerenduser.ui.widget.tempview;

import com.fenlerel.solarmangerenduser.R;

import java.util.List;

public enum  TemperatureViewState {
  FOUR_COLORS(R.drawable.ic_water_heater_four_colors),
  RED_BLUE_COLOR(R.drawable.ic_water_heater_red_blue_grad),
  RED_COLOR(R.drawable.ic_water_heater_red),
  BLUE_COLOR(R.drawable.ic_water_heater_blue);

  private int mIconRes;
  private static final double BOTTOM_RANGE = 35.0;
  private static final double TOP_RANGE = 65.0;

  TemperatureViewState(int iconRes) {
    mIconRes = iconRes;
  }

  public int getIconRes() {
    return mIconRes;
  }

  public static TemperatureViewState defineAskomaDeviceState(List<Double> data) {
    if (data == null) return null;
    if (data.size() > 1) {
      return FOUR_COLORS;
    } else if (data.size() == 1) {
      // Both bounds are inclusive: 35.0 gives blue, 65.0 gives red, and 50.0 gives the gradient.
      if (data.get(0) <= BOTTOM_RANGE) {
        return BLUE_COLOR;
      } else if(data.get(0) >= TOP_RANGE) {
        return RED_COLOR;
      } else {
        return RED_BLUE_COLOR;
      }
    }
    return null;
  }
}
