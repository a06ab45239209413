/*
 * Defines the car charger data a dashboard row reads, plus the two setters the adapter uses after
 * a settings change.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.carcharger;

public interface ICarCharger {
    String name();
    int settingsType();
    String id();
    void updateSettingsType(int settingsType);
    int constantCurrentSetting();
    void updateConstantCurrentSetting(int constantCurrentSettings);
    Integer getSwitchState();
    double getCurrentPower();
    double getConsumptionForLat24H();
}
