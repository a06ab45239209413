/*
 * Gives one numeric value for each of the five arrows between solar, battery, electric and home.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

public interface IArrowsValues {

    double solarHomeValue();

    double solarBatteryValue();

    double solarElectricValue();

    double electricHomeValue();

    double batteryHomeValue();
}
