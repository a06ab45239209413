/*
 * Maps each charging mode to a numeric code and a string resource for its label. It lists the
 * modes in display order and turns a stored code back into a mode.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings;

import com.fenlerel.solarmangerenduser.R;

import java.util.ArrayList;

public enum CarChargerSettingType {

   ALWAYS_CHARGE(0, R.string.car_charger_setting_always_charge),
   ONLY_SOLAR(1, R.string.car_charger_setting_only_solar),
   SOLAR_AND_LOW_TARIFF(2, R.string.car_charger_setting_solar_and_low_tariff),
   DO_NOT_CHARGE(3, R.string.car_charger_setting_do_not_charge),
   CONSTANT_CURRENT(4, R.string.car_charger_types);

   private int mCode;
   private int mResValue;

   CarChargerSettingType(int code, int resValue) {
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
    * Returns a new list on each call. The list is in display order, not code order, so
    * CONSTANT_CURRENT (code 4) comes before DO_NOT_CHARGE (code 3).
    */
   public static ArrayList<CarChargerSettingType> toList() {

      ArrayList<CarChargerSettingType> list = new ArrayList<>();
      list.add(ALWAYS_CHARGE);
      list.add(ONLY_SOLAR);
      list.add(SOLAR_AND_LOW_TARIFF);
      list.add(CONSTANT_CURRENT);
      list.add(DO_NOT_CHARGE);

      return list;
   }

   /**
    * Unknown codes such as -1 or 7 fall back to DO_NOT_CHARGE, so this never returns null.
    */
   public static CarChargerSettingType codeValueOf(int code) {
      switch (code) {
         case 0:
            return ALWAYS_CHARGE;
         case 1:
            return ONLY_SOLAR;
         case 2:
            return SOLAR_AND_LOW_TARIFF;
         case 3:
            return DO_NOT_CHARGE;
         case 4:
            return CONSTANT_CURRENT;
         default:
            return DO_NOT_CHARGE;
      }
   }
}
