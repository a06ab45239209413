/*
 * Row model for one switch in the dashboard list: identity, name, settings code, switch state and
 * power figures.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.switches;

public interface ISwitchItem {

    String id();

    boolean displayIndicator();

    String name();

    int settingsType();

    Integer getSwitchState();

    void setName(String name);

    void setSettingsType(int settingsType);

    double getCurrentPower();

    double getConsumptionForLast24H();
}
