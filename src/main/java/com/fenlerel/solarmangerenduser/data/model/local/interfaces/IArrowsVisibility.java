/*
 * Tells, for each of the five arrows between solar, electric, battery and home, whether it is
 * shown.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

public interface IArrowsVisibility {

    boolean isSolarHomeVisible();

    boolean isSolarElectricVisible();

    boolean isElectricHomeVisible();

    boolean isSolarBatteryVisible();

    boolean isBatteryHomeVisible();
}
