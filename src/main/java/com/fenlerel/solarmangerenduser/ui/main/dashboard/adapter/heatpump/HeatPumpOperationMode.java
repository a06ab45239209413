/*
 * Maps the numeric operation-state codes 0 to 8 to the string resources that HeatPump shows as the
 * operation-mode field. Each constant pairs its code with a label resource, and codeValueOf turns
 * a raw code back into a constant.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.heatpump;

import com.fenlerel.solarmangerenduser.R;

public enum HeatPumpOperationMode {
  /**
   * NO, code 0, uses the widget title resource as its label.
   */
  NO(0, R.string.heat_pump_widget_title),
  STAND_BY(1, R.string.heat_pump_operation_mode_standby),
  HEATING(2, R.string.heat_pump_operation_mode_heating),
  WARM_WATER(3, R.string.heat_pump_operation_mode_warmwater),
  PARTIAL_ERROR(4, R.string.heat_pump_operation_mode_partialerror),
  FAILURE(5, R.string.heat_pump_operation_mode_failure),
  COOLING(6, R.string.heat_pump_operation_mode_cooling),
  EVU(7, R.string.heat_pump_operation_mode_evu),
  DEFROSTING(8, R.string.heat_pump_operation_mode_defrosting);

  private int mCode;
  private int mResValue;

  HeatPumpOperationMode(int code, int resValue) {
    this.mCode = code;
    this.mResValue = resValue;
  }

  public int getCode() {
    return mCode;
  }

  public int getResValue() {
    return mResValue;
  }

  /**
   * Any code outside 0 to 8, such as -1 or 9, yields NO, so the lookup never fails.
   */
  public static HeatPumpOperationMode codeValueOf(final int code) {
    switch (code) {
      case 0:
        return NO;
      case 1:
        return STAND_BY;
      case 2:
        return HEATING;
      case 3:
        return WARM_WATER;
      case 4:
        return PARTIAL_ERROR;
      case 5:
        return FAILURE;
      case 6:
        return COOLING;
      case 7:
        return EVU;
      case 8:
        return DEFROSTING;
      default:
        return NO;
    }
  }
}
