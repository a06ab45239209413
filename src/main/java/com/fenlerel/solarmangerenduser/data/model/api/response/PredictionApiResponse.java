/*
 * Prediction entry whose nested maps are turned into a local Prediction. Only the keys that are
 * present are copied, and each number is truncated to an int.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.fenlerel.solarmangerenduser.data.model.local.Prediction;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.LangVariant;

import java.util.HashMap;

public class PredictionApiResponse {

    @SerializedName("order")
    private int order;

    @SerializedName("energyPrediction")
    private HashMap<String, Object> energyPrediction;

    @SerializedName("car")
    private HashMap<String, Object> car;

    @SerializedName("washingMachine")
    private HashMap<String, Object> washingMachine;

    @SerializedName("label")
    private LangVariant label;


    /**
     * Gson stores JSON numbers in an Object map as Double, which is why the (int)(double) cast is
     * used. For example, minKWh 12.7 gives 12. A non-numeric value throws ClassCastException.
     * Missing maps or keys leave that Prediction field unset.
     */
    public Prediction convertToPrediction(){
        Prediction prediction = new Prediction();
        prediction.setOrder(order);
        if(energyPrediction != null){
            if(energyPrediction.get("minKWh") != null)
            prediction.setMinKwh((int)(double)energyPrediction.get("minKWh"));
            if(energyPrediction.get("maxKWh") != null)
            prediction.setMaxKwh((int)(double)energyPrediction.get("maxKWh"));
        }
        if(car != null)
            if(car.get("km") != null)
                prediction.setKm((int)(double)car.get("km"));

        // The washing machine's "washingCycles" count is stored through setX.
        if(washingMachine != null)
            if(washingMachine.get("washingCycles") != null)
                prediction.setX((int)(double)washingMachine.get("washingCycles"));


        // The label is set only when present, so a missing label leaves the Prediction's default.
        if(label != null)
            prediction.setLabel(label);

        return  prediction;
    }
}
