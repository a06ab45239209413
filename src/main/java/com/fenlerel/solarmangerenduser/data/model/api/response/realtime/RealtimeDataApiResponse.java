/*
 * Gson-mapped top-level realtime response, converted into a local RealtimeData.
 * convertToRealtimeData fills a new RealtimeData one part at a time. The pie chart is wrapped in
 * PowerFlowData, while raw sensor data, sensors and predictions are converted item by item. A
 * missing list becomes an empty list instead of null. Power flow data and the maintenance message
 * id are set only when present, so otherwise RealtimeData keeps its own value for them.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.realtime;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.api.response.PowerFlowAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.PredictionApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.SensorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowData;
import com.fenlerel.solarmangerenduser.data.model.local.Prediction;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeData;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeSensorData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealtimeDataApiResponse {

    @SerializedName("pieChart") private PowerFlowAPIResponse mPieChartData;

    @SerializedName("rawSensorData") private RawSensorDataApiResponse mRawSensorData;

    @SerializedName("allUserSensors") private List<SensorAPIResponse> mSensors;

    @SerializedName("prediction") private List<PredictionApiResponse> mPredictions;

    /**
     * A boxed Long, so an absent key stays null. convertToRealtimeData checks for null before
     * copying it.
     */
    public Long maintenanceMessageId;

    public RealtimeData convertToRealtimeData() {
        RealtimeData realtimeData = new RealtimeData();

        if (mPieChartData != null) {
            realtimeData.setPowerFlowData(new PowerFlowData(mPieChartData));
        }
        // RawSensorDataApiResponse itself returns an empty list when its "sensorsData" array is
        // missing. Together with the else branch, the sensor data is therefore never set to null.
        if (mRawSensorData != null) {
            realtimeData.setSensorData(mRawSensorData.convertToRealtimeSensorDataList());
        } else {
            realtimeData.setSensorData(Collections.<RealtimeSensorData>emptyList());
        }
        if (mSensors != null) {
            List<Sensor> sensors = new ArrayList<>();
            for (SensorAPIResponse response : mSensors) {
                sensors.add(response.convertToSensor());
            }
            realtimeData.setSensors(sensors);
        } else {
            // Missing arrays become empty lists, so consumers can iterate sensors and predictions
            // without null checks.
            realtimeData.setSensors(Collections.<Sensor>emptyList());
        }
        if (mPredictions != null) {
            List<Prediction> predictions = new ArrayList<>();
            for (PredictionApiResponse response : mPredictions) {
                predictions.add(response.convertToPrediction());
            }
            realtimeData.setPredictions(predictions);
        } else {
            realtimeData.setPredictions(Collections.<Prediction>emptyList());
        }

        // Skipped when absent, so a null id is never passed to the setter.
        if (maintenanceMessageId != null) {
            realtimeData.setMaintenanceMessageId(maintenanceMessageId);
        }

        return realtimeData;
    }
}
