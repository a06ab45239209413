/*
 * One consumption row as the list adapter reads it: a group name, a color string and a raw
 * consumption amount.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter;

public interface ISensorStatisticItem {

    String color();

    int consumption();

    String groupName();

}
