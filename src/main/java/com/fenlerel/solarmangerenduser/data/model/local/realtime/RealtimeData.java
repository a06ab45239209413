/*
 * Holds one real-time snapshot in memory: per-sensor readings, power flow, the sensor list,
 * predictions and an optional maintenance message id. It is a plain mutable holder. Each setter
 * stores the given reference as it is, so later changes to a list passed in show through the
 * getters. Fields that were never set read back as null.
 */
package com.fenlerel.solarmangerenduser.data.model.local.realtime;

import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowData;
import com.fenlerel.solarmangerenduser.data.model.local.Prediction;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;

import java.util.List;

public class RealtimeData {

    private List<RealtimeSensorData> mSensorData;
    private PowerFlowData mPowerFlowData;
    private List<Sensor> mSensors;
    private List<Prediction> mPredictions;
    /**
     * Boxed Long, so null means no maintenance message id was set.
     */
    private Long mMaintenanceMessageId;

    public void setPowerFlowData(PowerFlowData powerFlowData) {
        mPowerFlowData = powerFlowData;
    }

    public void setSensorData(List<RealtimeSensorData> sensorData) {
        mSensorData = sensorData;
    }

    public void setSensors(List<Sensor> sensors) {
        mSensors = sensors;
    }

    public void setPredictions(List<Prediction> predictions) {
        mPredictions = predictions;
    }

    public void setMaintenanceMessageId(Long maintenanceMessageId) {
        mMaintenanceMessageId = maintenanceMessageId;
    }

    public List<RealtimeSensorData> getSensorData() {
        return mSensorData;
    }

    public PowerFlowData getPowerFlowData() {
        return mPowerFlowData;
    }

    public List<Sensor> getSensors() {
        return mSensors;
    }

    public List<Prediction> getPredictions() {
        return mPredictions;
    }

    public Long getMaintenanceMessageId() {
        return mMaintenanceMessageId;
    }


}
