/*
 * Holds the signed-in user in memory and applies local edits to it and to its gateway's sensors
 * and car chargers. getAppUser returns a fresh empty User while none is saved. Every update and
 * lookup, though, reads the stored user directly. So saveAppUser must be called before them, and
 * after clearAppUser they fail with a NullPointerException.
 */
package com.fenlerel.solarmangerenduser.data.usecase;

import com.fenlerel.solarmangerenduser.data.model.api.request.AddSensorRequest;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IGeneralSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.INotificationSettings;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;

public class UserLocalUC extends FenleRelLocalUC {

    private User mAppUser;

    public void saveAppUser(User appUser) {
        mAppUser = appUser;
    }

    public User getAppUser() {
        // The empty fallback is created on each call and never stored, so edits to it are lost and
        // the next call returns another new User.
        return mAppUser == null ? new User() : mAppUser;
    }

    public void updateGeneralSettings(IGeneralSettings generalSettings) {
        mAppUser.setGeneralSettings(generalSettings);
    }

    public void updateNotificationSettings(INotificationSettings notificationSettings) {
        mAppUser.setNotificationSettings(notificationSettings);
    }

    public void updateCarChargingSettingsType(String deviceId, int chargingType) {
        // An unknown id is ignored: when no car charger matches, nothing changes.
        IDevice device = mAppUser.gateway()
                                 .getCarChargerById(deviceId);
        if (device != null) {
            device.updateCarChargerSettingsType(chargingType);
        }
    }

    public void updateBiDirectionalChargingSettingsType(String deviceId, int biDirectionalType) {
        IDevice device = mAppUser.gateway()
                                 .getCarChargerById(deviceId);
        if (device != null) {
            device.updateBiDirectionalSettingsType(biDirectionalType);
        }
    }


    public void updateAskomaDeviceSettings(String deviceId,
                                           int mode,
                                           boolean homeOpti) {
        // Looks the id up among sensors rather than car chargers, and skips unknown ids without
        // error.
        ISensor device = mAppUser.gateway()
                                 .getSensorById(deviceId);
        if (device != null) {
            device.updateAskomaSettings(mode, homeOpti);
        }

    }

    public void updateSensor(ISensor sensor) {
        mAppUser.gateway()
                .updateSensor(sensor);
    }


    /**
     * This overload passes the id and request data to the gateway, which applies them itself.
     */
    public void updateSensor(String deviceId, AddSensorRequest sensor) {
        mAppUser.gateway()
                .updateSensor(deviceId, sensor);
    }

    public void clearAppUser() {
        mAppUser = null;
    }

    public ISensor getSensorById(String id) {
        return mAppUser.gateway()
                       .getSensorById(id);
    }

    public void deleteUserSensor(String deviceId) {
        mAppUser.gateway()
                .deleteSensorById(deviceId);
    }

    public void addSensor(Sensor sensor) {
        mAppUser.gateway()
                .addSensor(sensor);
    }
}
