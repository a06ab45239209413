/*
 * Methods a power-flow view implements. They resume and pause the arrow animation, display a list
 * of PowerFlowGroup, and set a speed and a visibility for each arrow among solar, electric,
 * battery and home. They also toggle the battery, show or hide loading and the data, and report an
 * API error.
 */
package com.fenlerel.solarmangerenduser.ui.widget.interfaces;

import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowGroup;

import java.util.List;

public interface IPowerFlowView {

    void resumeArrowsAnimation();
    void pauseArrowsAnimation();

    void displayPowerFlowData(List<PowerFlowGroup> data);

    void setSolarHomeSpeed(double solarHomeSpeed);
    void setElectricHomeSpeed(double electricHomeSpeed);
    void setSolarBatterySpeed(double solarBatterySpeed);
    void setBatteryHomeSpeed(double batteryHomeSpeed);
    void setSolarElectricSpeed(double solarElectricSpeed);

    void isVisibleSolarHomeArrow(boolean isVisible);
    void isVisibleSolarElectricArrow(boolean isVisible);
    void isVisibleSolarBatteryArrow(boolean isVisible);
    void isVisibleBatteryHomeArrow(boolean isVisible);
    void isVisibleElectricHomeArrow(boolean isVisible);
    void isVisibleBattery(boolean isVisible);
    void displayPowerFlowDataLoading();
    void hidePowerFlowDataLoading();
    void showPowerFlowData();
    void hidePowerFlowData();

    void onPowerFlowApiError();
}
