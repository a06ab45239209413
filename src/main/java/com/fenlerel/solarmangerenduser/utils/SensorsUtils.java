/*
 * Static helpers that pick device categories out of the sensor list for display, and merge live
 * readings into the sensors. Each category filter matches on type(), and sometimes group(), with
 * exact, case-sensitive string equality. It splits the matches into tagged and untagged lists, and
 * sortAndConcat joins them with the tagged devices first. mergeAndUpdateLocalSensors converts an
 * API response and copies each live reading onto the sensor with the same id.
 */
package com.fenlerel.solarmangerenduser.utils;

import com.fenlerel.solarmangerenduser.data.model.api.response.realtime.RealtimeDataApiResponse;
import com.fenlerel.solarmangerenduser.data.model.local.DeviceType;
import com.fenlerel.solarmangerenduser.data.model.local.DeviceValueType;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeData;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeSensorData;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SensorsUtils {

    /**
     * Keeps the input order and has no sorting. The cast to IDevice relies on Sensor being an
     * IDevice, which the direct adds in the other filters also require.
     */
    public static List<IDevice> filterWidgets(List<Sensor> sensors) {
        List<IDevice> wallboxes = new ArrayList<>();
        for (ISensor info : sensors) {
            if (info.getWidgetInfo() != null) {
                wallboxes.add((IDevice) info);
            }
        }
        return wallboxes;
    }

    /**
     * Null entries and entries with a null sensorType are skipped rather than failing. The result
     * is a new list, so the caller's list is left unchanged.
     */
    public static List<? extends ISensor> filterSensorsByType(String sensorType, List<ISensor> sensors) {
        List<ISensor> filteredListNElements = new ArrayList<>();

        for (int i = 0; i < sensors.size(); i++) {
            ISensor info = sensors.get(i);
            if (info != null && info.sensorType() != null && info.sensorType().equals(sensorType)) {
                filteredListNElements.add(info);
            }
        }

        return filteredListNElements;
    }

    /**
     * Requires type() to be non-null on every sensor, because equals is called on it. For example,
     * chargers tagged "B" and "A" plus untagged chargers come back as A, B, then the untagged ones
     * ordered by id.
     */
    public static List<IDevice> filterCarChargers(List<Sensor> sensors) {
        List<IDevice> wallboxesWithTag = new ArrayList<>();
        List<IDevice> wallboxesWithoutTag = new ArrayList<>();

        for (ISensor info : sensors) {
            if (info.type().equals("Car Charging")) {
                if (info.tag() == null) {
                    wallboxesWithoutTag.add((IDevice) info);
                } else {
                    wallboxesWithTag.add((IDevice) info);
                }
            }
        }

        return sortAndConcat(wallboxesWithTag, wallboxesWithoutTag);
    }

    /**
     * Needs non-null type() and group() on each sensor. Together with filterWaterHeatersItems, it
     * splits all "Water Heater" sensors into two disjoint sets.
     */
    public static List<IDevice> filterAskomaWaterHeaters(List<Sensor> sensors) {
        List<IDevice> waterHeatersWithoutTag = new ArrayList<>();
        List<IDevice> waterHeatersWithTag = new ArrayList<>();

        for (ISensor info : sensors) {
            if (info.type().equals("Water Heater") && info.group().equals("ASKOHEAT SM")) {
                if (info.tag() == null) {
                    waterHeatersWithoutTag.add((IDevice) info);
                } else {
                    waterHeatersWithTag.add((IDevice) info);
                }
            }
        }

        return sortAndConcat(waterHeatersWithTag, waterHeatersWithoutTag);
    }

    /**
     * Works like filterCarChargers, but for the "Smart Plug" type.
     */
    public static List<IDevice> filterSmartPlugItems(List<Sensor> sensors) {
        List<IDevice> waterHeatersWithoutTag = new ArrayList<>();
        List<IDevice> waterHeatersWithTag = new ArrayList<>();

        for (Sensor info : sensors) {
            if (info.type().equals("Smart Plug")) {
                if (info.tag() == null) {
                    waterHeatersWithoutTag.add(info);
                } else {
                    waterHeatersWithTag.add(info);
                }
            }
        }

        return sortAndConcat(waterHeatersWithTag, waterHeatersWithoutTag);
    }

    /**
     * Works the same way for the "Switches" type.
     */
    public static List<IDevice> filterSwitchesItems(List<Sensor> sensors) {
        List<IDevice> waterHeatersWithoutTag = new ArrayList<>();
        List<IDevice> waterHeatersWithTag = new ArrayList<>();

        for (Sensor info : sensors) {
            if (info.type().equals("Switches")) {
                if (info.tag() == null) {
                    waterHeatersWithoutTag.add(info);
                } else {
                    waterHeatersWithTag.add(info);
                }
            }
        }

        return sortAndConcat(waterHeatersWithTag, waterHeatersWithoutTag);
    }

    /**
     * Works the same way for the "Heatpump" type.
     */
    public static List<IDevice> filterHeatPumpItems(List<Sensor> sensors) {
        List<IDevice> waterHeatersWithoutTag = new ArrayList<>();
        List<IDevice> waterHeatersWithTag = new ArrayList<>();

        for (Sensor info : sensors) {
            if (info.type().equals("Heatpump")) {
                if (info.tag() == null) {
                    waterHeatersWithoutTag.add(info);
                } else {
                    waterHeatersWithTag.add(info);
                }
            }
        }

        return sortAndConcat(waterHeatersWithTag, waterHeatersWithoutTag);
    }

    /**
     * Works the same way for the "V2X" type.
     */
    public static List<IDevice> filterBiDirectionalChargesItems(List<Sensor> sensors) {
        List<IDevice> waterHeatersWithoutTag = new ArrayList<>();
        List<IDevice> waterHeatersWithTag = new ArrayList<>();

        for (Sensor info : sensors) {
            if (info.type().equals("V2X")) {
                if (info.tag() == null) {
                    waterHeatersWithoutTag.add(info);
                } else {
                    waterHeatersWithTag.add(info);
                }
            }
        }

        return sortAndConcat(waterHeatersWithTag, waterHeatersWithoutTag);
    }

    /**
     * Holds the water heaters that are not in the "ASKOHEAT SM" group, the complement of
     * filterAskomaWaterHeaters.
     */
    public static List<IDevice> filterWaterHeatersItems(List<Sensor> sensors) {
        List<IDevice> waterHeatersWithoutTag = new ArrayList<>();
        List<IDevice> waterHeatersWithTag = new ArrayList<>();

        for (ISensor info : sensors) {
            if (info.type().equals("Water Heater") && !info.group().equals("ASKOHEAT SM")) {
                if (info.tag() == null) {
                    waterHeatersWithoutTag.add((IDevice) info);
                } else {
                    waterHeatersWithTag.add((IDevice) info);
                }
            }
        }

        return sortAndConcat(waterHeatersWithTag, waterHeatersWithoutTag);
    }

    /**
     * Each sensor is checked against every reading, so the work grows with sensors × readings. If
     * two readings share an id, the later one's values win, and a sensor with no matching reading
     * keeps its earlier values. The returned object is the converted one, and its sensors are
     * changed in place.
     */
    public static RealtimeData mergeAndUpdateLocalSensors(RealtimeDataApiResponse realtimeDataResponse) {

        RealtimeData realtimeData = realtimeDataResponse.convertToRealtimeData();

        for (Sensor sensor : realtimeData.getSensors()) {
            for (RealtimeSensorData sensorData : realtimeData.getSensorData()) {
                if (sensor.id().equals(sensorData.getId())) {
                    sensor.setSignal(sensorData.getSignal());

                    if (sensorData.getCurrentPower() != null) {
                        sensor.setCurrentPower(sensorData.getCurrentPower().doubleValue());
                    }

                    if (sensorData.getCurrentPercent() != -1) {
                        sensor.setCurrentPercent(sensorData.getCurrentPercent());
                    } else {
                        sensor.setCurrentPercent(-1);
                    }

                    // The SOC sets a battery device type. The water-temperature check that follows
                    // runs after it, so a sensor reporting both ends up with a temperature type.
                    if (sensorData.getSOC() != null) {
                        sensor.setDeviceType(new DeviceType(sensorData.getSOC(), DeviceValueType.BATTERY));
                    }

                    // getCurrentWaterTemp() must be non-null.
                    if (!sensorData.getCurrentWaterTemp().isEmpty()) {
                        sensor.setDeviceType(new DeviceType(sensorData.getCurrentWaterTemp().get(0), DeviceValueType.TEMPERATURE));
                    }

                    if (sensorData.getTempCurrentPower() != null) {
                        // intValue drops the fraction, so a reading of 3.7 is stored as 3. A
                        // missing value becomes the marker -1.0.
                        sensor.setTempCurrentPower(sensorData.getTempCurrentPower().intValue());
                    } else {
                        sensor.setTempCurrentPower(-1.0);
                    }

                    sensor.setSwitchState(sensorData.getSwitchState());
                    sensor.setLastError(sensorData.getLastError());
                    sensor.setTemperatures(sensorData.getCurrentWaterTemp());
                    sensor.setDynamicData(sensorData.getDynamicFields());
                    sensor.setConsumedForLast24h(sensorData.getConsumedForLast24h());
                    sensor.setDischargedForLast24h(sensorData.getDischargedForLast24h());
                    sensor.setChargedForLast24h(sensorData.getChargedForLast24h());
                    sensor.setCurrentPowerBattery(sensorData.getCurrentPowerBattery());
                }
            }
        }

        return realtimeData;
    }

    /**
     * Both input lists are sorted in place, so callers must pass lists they own. Tagged devices
     * use the natural ordering of tag(), and untagged ones use id(). Every tag in the first list
     * must be non-null, which the callers ensure by splitting on tag() == null.
     */
    private static List<IDevice> sortAndConcat(List<IDevice> devicesWithTags, List<IDevice> devicesWithoutTags) {

        Collections.sort(devicesWithTags, (device1, device2) -> device1.tag().compareTo(device2.tag()));

        Collections.sort(devicesWithoutTags, (device1, device2) -> device1.id().compareTo(device2.id()));

        List<IDevice> devices = new ArrayList<>(devicesWithTags);

        devices.addAll(devicesWithoutTags);

        return devices;
    }
}
