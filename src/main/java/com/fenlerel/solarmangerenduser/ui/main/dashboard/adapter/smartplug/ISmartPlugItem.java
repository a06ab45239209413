/*
 * Row model for one smart plug in the dashboard list: identity, name, settings code, switch state
 * and power figures.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.smartplug;

public interface ISmartPlugItem {
    String id();

    boolean displayIndicator();

    String name();

    int settingsType();

    Integer getSwitchState();

    void setName(String name);

    void updateSettings(int code);

    double getCurrentPower();

    double getConsumptionForLast24H();
}
