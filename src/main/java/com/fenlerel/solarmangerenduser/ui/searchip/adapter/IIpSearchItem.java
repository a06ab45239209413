/*
 * One search result that pairs a sensor group name with an IP value and carries a selected flag.
 */
package com.fenlerel.solarmangerenduser.ui.searchip.adapter;

public interface IIpSearchItem {

    String sensorGroupName();

    String ipValue();

    void select();

    void unSelect();

    boolean isSelected();
}
