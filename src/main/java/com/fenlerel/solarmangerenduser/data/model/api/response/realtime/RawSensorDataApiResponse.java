package com.fenlerel.solarmangerenduser.data.model.api.response.realtime;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeSensorData;

import java.util.ArrayList;
import java.util.List;

public class RawSensorDataApiResponse {

    @SerializedName("sensorsData") private List<RealtimeSensorDataApiResponse> mSensorData;

    /**
     * Returns an empty list when "sensorsData" is absent from the JSON;
     * RealtimeDataApiResponse only guards the enclosing object, not this list.
     */
    public List<RealtimeSensorData> convertToRealtimeSensorDataList() {
        List<RealtimeSensorData> list = new ArrayList<>();
        if (mSensorData == null) {
            return list;
        }
        for (RealtimeSensorDataApiResponse response : mSensorData) {
            list.add(response.convertToRealtimeSensorData());
        }
        return list;
    }
}
