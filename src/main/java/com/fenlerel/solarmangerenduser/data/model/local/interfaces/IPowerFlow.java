/*
 * Joins the arrow visibility, speed and value views with the rest of one power-flow snapshot. That
 * rest is the groups, consumption, production, tags and battery, whether the battery is shown, the
 * stream state and the last update time.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowGroup;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter.IPowerFlowTag;

import java.util.List;

public interface IPowerFlow extends IArrowsVisibility, IArrowsSpeed, IArrowsValues {

    List<PowerFlowGroup> powerFlowGroups();

    int consumption();

    int production();

    List<IPowerFlowTag> tags();

    boolean displayBattery();

    boolean isActiveStream();

    IBattery battery();

    long lastUpdateTime();
}
