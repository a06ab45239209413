/*
 * Holds one gateway's id, signal status, time zone and sensor list, with lookup, filtering,
 * replacement, removal and bulk reload of those sensors. setSensors keeps the list by reference,
 * so later adds, deletes, updates and reloads change that same list for whoever passed it in.
 * carChargers, both updateSensor overloads and deleteSensorById iterate the list directly and need
 * it set first.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import com.fenlerel.solarmangerenduser.data.model.api.request.AddSensorRequest;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IGateway;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;
import com.fenlerel.solarmangerenduser.utils.SensorsUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Gateway implements IGateway {

    private String mId;
    private String mSignal;
    private String mTimeZone;
    private List<ISensor> mSensors;

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setSignal(String mSignal) {
        this.mSignal = mSignal;
    }

    public void setTimeZone(String mTimeZone) {
        this.mTimeZone = mTimeZone;
    }

    public void setSensors(List<ISensor> mSensors) {
        this.mSensors = mSensors;
    }

    public boolean isConnected() {
        // Exact, case-sensitive match against "connected"; any other signal text counts as
        // disconnected.
        return mSignal.equals("connected");
    }

    public List<ISensor> sensors() {
        return mSensors;
    }

    public List<? extends ISensor> getSensorsByType(final String sensorType) {
        return SensorsUtils.filterSensorsByType(sensorType, mSensors);
    }

    /**
     * Picks sensors whose type is exactly "Car Charging" and casts them to IDevice, so every
     * sensor of that type must implement IDevice or a ClassCastException follows.
     */
    public List<IDevice> carChargers() {
        List<IDevice> carChargers = new ArrayList<>();
        IDevice device;
        for (ISensor sensor : mSensors) {
            if (sensor.type().equals("Car Charging")) {
                device = (IDevice) sensor;
                carChargers.add(device);
            }
        }

        return carChargers;
    }

    /**
     * Linear search over a freshly built charger list; returns null when no charger has the id.
     */
    public IDevice getCarChargerById(String carChargerId) {
        List<IDevice> carChargers = carChargers();
        for (IDevice device : carChargers) {
            if (device.id().equals(carChargerId)) {
                return device;
            }
        }

        return null;
    }

    /**
     * Puts the new object where the first sensor with the same id was, keeping list order; nothing
     * happens when no id matches.
     */
    public void updateSensor(ISensor updatedSensor) {
        for (int i = 0; i < mSensors.size(); i++) {
            ISensor sensor = mSensors.get(i);
            if (sensor.id().equals(updatedSensor.id())) {
                mSensors.set(i, updatedSensor);
                break;
            }
        }
    }

    /**
     * Unlike the other overload, edits the matching sensor in place with the request's tag, ip and
     * data, so references held elsewhere see the change.
     */
    public void updateSensor(String sensorId, AddSensorRequest addSensorRequest) {
        for (int i = 0; i < mSensors.size(); i++) {
            ISensor sensor = mSensors.get(i);
            if (sensor.id().equals(sensorId)) {
                sensor.setTag(addSensorRequest.tag);
                sensor.setIp(addSensorRequest.ip);
                sensor.updateData(addSensorRequest.data);
                break;
            }
        }
    }

    public ISensor getSensorById(String sensorId) {
        if (mSensors == null) {
            return null;
        }

        for (ISensor sensor : mSensors) {
            if (sensor.id().equals(sensorId)) {
                return sensor;
            }
        }
        return null;
    }

    /**
     * Removes every sensor with the id, not just the first; removing through the iterator avoids
     * ConcurrentModificationException.
     */
    public void deleteSensorById(String sensorId) {
        Iterator<ISensor> sensorIterator = mSensors.iterator();
        while (sensorIterator.hasNext()) {
            ISensor sensor = sensorIterator.next();
            if (sensor.id().equals(sensorId)) {
                sensorIterator.remove();
            }
        }
    }

    public void addSensor(Sensor sensor) {
        if (mSensors == null) {
            mSensors = new ArrayList<>();
        }
        mSensors.add(sensor);
    }

    /**
     * Clears and refills the existing list rather than replacing it; a null argument leaves the
     * gateway with an empty list.
     */
    public void updateUserSensors(List<ISensor> updatedSensorList) {
        if (mSensors == null) {
            mSensors = new ArrayList<>();
        } else {
            mSensors.clear();
        }
        if (updatedSensorList != null) {
            mSensors.addAll(updatedSensorList);
        }
    }

    public String getTimeZone() {
        return mTimeZone;
    }

    public String getId() {
        return mId;
    }
}
