/*
 * Gives one speed coefficient for each of the five arrows between solar, electric, battery and
 * home.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

public interface IArrowsSpeed {

    double solarHomeKoef();

    double solarElectricKoef();

    double electricHomeKoef();

    double solarBatteryKoef();

    double batteryHomeKoef();
}
