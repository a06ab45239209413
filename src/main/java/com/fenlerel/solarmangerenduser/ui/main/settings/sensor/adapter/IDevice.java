/*
 * Extends ISensor with what DevicesAdapter reads for a row: the device type with its value,
 * whether a value exists, and battery power. It also declares many widget, charging, heating and
 * battery-setting accessors and updaters that neither adapter here calls.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter;

import com.fenlerel.solarmangerenduser.data.model.local.DeviceType;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;

import java.util.List;

public interface IDevice extends ISensor {

    DeviceType getDeviceType();

    /**
     * When false, DevicesAdapter hides the icon and value and never calls getDeviceType.
     */
    boolean hasValue();

    @Override
    void setTag(final String tag);

    void setPriority(final int priority);

    boolean isWidgetHidden();

    int getWidgetSequenceNumber();

    double getConsumptionForLast24h();

    int getChargingType();

    double getDischargedForLast24h();

    double getChargedForLast24h();

    boolean isHeatModeAuto();

    Integer getSwitchState();

    /**
     * DevicesAdapter shows this instead of getCurrentPower when the device type is V2X.
     */
    double getCurrentPowerBattery();

    @Override
    double getCurrentPower();

    int getCurrentPercentOn();

    int getCurrentPercentOnData();

    int getCurrentPercent();

    int constantCurrentSetting();

    int getMinimalSocAvailable();

    int getMaximalSocAvailable();

    int carChargerSettingsType();

    void updateCarChargerSettingsType(int carChargerSettingsType);

    int getHeaterStep();

    List<Double> getTemperatures();

    void updateBiDirectionalSettingsType(int biDirectionalSettingsType);

    boolean displayIndicator();
}
