/*
 * Holds the sensor-type-to-hex-color map from the server and looks up colors with a grey fallback.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import java.util.HashMap;

public class ColorConfigAPIResponse {

    private HashMap<String, String> colorConfig;


    /*
        Returns hex color string by sensor type
     */
    public String getColorByType(String sensorType)
    {
        // An unknown type returns "#C6C8D2". A key that is present but maps to null returns null,
        // because containsKey is true for it.
        if (colorConfig.containsKey(sensorType))
           return colorConfig.get(sensorType);
        else
            return "#C6C8D2";
    }

}
