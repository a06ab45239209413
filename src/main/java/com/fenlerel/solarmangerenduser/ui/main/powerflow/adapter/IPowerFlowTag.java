/*
 * Name, color and tag values describing one power-flow legend entry.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter;

public interface IPowerFlowTag {

    String name();
    String color();
    String tag();
}
