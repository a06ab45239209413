/*
 * Gateway response that becomes the local Gateway model. convertToGateway copies signal and id,
 * chooses a time zone and turns each SensorAPIResponse into an ISensor through convertToSensors.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.Gateway;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;

import java.util.ArrayList;
import java.util.List;

public class GatewayAPIResponse {
    @SerializedName("_id")
    private String mId;
    @SerializedName("signal")
    private String mSignal;
    @SerializedName("sensors")
    private List<SensorAPIResponse> mSensorsAPIResponse;
    @SerializedName("timeZone")
    private String mTimeZone;

    /**
     * Convert a gateway from API to the local gateway model
     *
     * @return local gateway
     */
    public Gateway convertToGateway() {
        Gateway gateway = new Gateway();
        gateway.setSignal(mSignal);

        // A missing "timeZone" gives "UTC", so the local Gateway never gets a null time zone from
        // this method.
        if (mTimeZone == null) {
            gateway.setTimeZone("UTC");
        } else {
            gateway.setTimeZone(mTimeZone);
        }

        gateway.setId(mId);
        gateway.setSensors(convertToSensors());
        return gateway;
    }


    /**
     * Keeps the order of the API list. The sensors list must be present, because a null list
     * throws NullPointerException in the loop, while an empty list gives an empty result.
     */
    private List<ISensor> convertToSensors() {
        List<ISensor> sensors = new ArrayList<>();
        for (SensorAPIResponse sensorAPIResponse : mSensorsAPIResponse) {
            sensors.add(sensorAPIResponse.convertToSensor());
        }

        return sensors;
    }

}
