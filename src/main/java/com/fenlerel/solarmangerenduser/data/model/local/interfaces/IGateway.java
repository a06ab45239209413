/*
 * Gateway contract with its id, time zone and connection state, lookups of sensors by type or id
 * and of car chargers by id, and edits of its sensor list. Sensors can be updated from an object
 * or from an id with an AddSensorRequest, deleted by id, added one at a time or replaced as a
 * whole list.
 */
package com.fenlerel.solarmangerenduser.data.model.local.interfaces;

import com.fenlerel.solarmangerenduser.data.model.api.request.AddSensorRequest;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;

import java.util.List;

public interface IGateway {

    String getId();

    String getTimeZone();

    boolean isConnected();

    List<? extends ISensor> getSensorsByType(String sensorType);

    IDevice getCarChargerById(String carChargerId);

    ISensor getSensorById(String sensorId);

    void updateSensor(ISensor updatedSensor);

    void updateSensor(String sensorId, AddSensorRequest addSensorRequest);

    void deleteSensorById(String sensorId);

    void addSensor(Sensor sensor);

    void updateUserSensors(List<ISensor> updatedSensorList);
}
