/*
 * Defines what a bidirectional charger row exposes: id and name, a settings type with its constant
 * current value, live power, 24-hour charged and discharged amounts, editable discharging and
 * charging limits, and slider values and type.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.bidirectionalcharger;

import java.util.ArrayList;

public interface IBiDirectionalChargerItem {

    String id();
    String name();
    int settingsType();
    void setName(String name);
    void updateSettings(int settingsType);
    void updateConstantCurrentSetting(int constantCurrentSettings);
    int constantCurrentSetting();
    double getCurrentPower();
    double getConsumptionForLast24HCharged();
    double getConsumptionForLast24HDischarged();
    int dischargingLimit();
    void setDischargingLimit(int dischargingLimit);
    int getChargingLimit();
    void setChargingLimit(int chargingLimit);
    ArrayList<Integer> getValues();
    String getSliderType();
}
