/*
 * Holds one field description: the key names field and fieldToWrite, a type string, the allowed
 * values and a default.
 */
package com.fenlerel.solarmangerenduser.data.model.api.response.config;

import com.google.gson.annotations.SerializedName;

public class WaterHeaterConfigFieldApiModel {

    @SerializedName("field")
    public String field;

    @SerializedName("fieldToWrite")
    public String fieldToWrite;

    @SerializedName("type")
    public String type;

    @SerializedName("values")
    public WaterHeaterConfigValuesApiModel values;

    /**
     * Kept as Object because the default's JSON type varies: Gson gives a Double for a number, and
     * a String or Boolean for those types.
     */
    @SerializedName("defaultValue")
    public Object defaultValue;

    public String getField() {
        return field;
    }

    public String getFieldToWrite() {
        return fieldToWrite;
    }

    public String getType() {
        return type;
    }

    public WaterHeaterConfigValuesApiModel getValues() {
        return values;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
