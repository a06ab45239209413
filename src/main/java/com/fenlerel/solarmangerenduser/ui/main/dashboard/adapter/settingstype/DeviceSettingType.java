/*
 * Lists the device control settings, each pairing a numeric code with a label resource. toList
 * gives them in display order, and codeValueOf maps a code back to a setting.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.settingstype;

import com.fenlerel.solarmangerenduser.R;

import java.util.ArrayList;

public enum DeviceSettingType {
  ON(1, R.string.charging_settings_on),
  OFF(2, R.string.charging_settings_off),
  ONLY_SOLAR(3, R.string.charging_settings_only_solar),
  SOLAR_AND_LOW_TARIFF(4, R.string.charging_settings_solar_low_tariff),
  NO_CONTROL(5, R.string.charging_settings_no_control);

  private int mCode;
  private int mResValue;

  DeviceSettingType(int code, int resValue) {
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
   * Builds a new list on each call, with ONLY_SOLAR first and NO_CONTROL last, which differs from
   * the order of the codes.
   */
  public static ArrayList<DeviceSettingType> toList() {
    ArrayList<DeviceSettingType> list = new ArrayList<>();
    list.add(DeviceSettingType.ONLY_SOLAR);
    list.add(DeviceSettingType.SOLAR_AND_LOW_TARIFF);
    list.add(DeviceSettingType.ON);
    list.add(DeviceSettingType.OFF);
    list.add(DeviceSettingType.NO_CONTROL);
    return list;
  }

  public static DeviceSettingType codeValueOf(final int code) {

    // Code 0 maps to ONLY_SOLAR, the same as code 3, and any other unknown code, e.g. 7, maps to
    // OFF.
    switch (code) {
      case 0:
        return ONLY_SOLAR;
      case 1:
        return ON;
      case 2:
        return OFF;
      case 3:
        return ONLY_SOLAR;
      case 4:
        return SOLAR_AND_LOW_TARIFF;
      case 5:
        return NO_CONTROL;
      default:
        return OFF;
    }
  }
}
