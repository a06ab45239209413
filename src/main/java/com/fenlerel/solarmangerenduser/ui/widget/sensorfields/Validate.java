/*
 * Holds validation rules for a field's input: a regex, a localized error message and comparison
 * conditions, filled by one of two parse methods.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Validate {

    private String regex;
    private LangVariant error = new LangVariant(); //message shown when the input is invalid
    private ComparisonConditions comparisonConditions = new ComparisonConditions();

    Validate() {
    }

    //reads the regex, the error message and the first comparison condition
    void parseValues(JSONObject jobj) {
        try {
            // The regex is read first inside one try, so without it neither the error message nor
            // the conditions are read.
            regex = jobj.getString("regex");
            JSONObject errorJson = jobj.getJSONObject("error");
            error.parseValues(errorJson);
            // A missing or empty comparisonConditions array throws inside the try after regex and
            // error are already set, so only the conditions stay unparsed.
            if (jobj.getJSONArray("comparisonConditions") != null) {
                JSONArray comparisonJson = jobj.getJSONArray("comparisonConditions");
                comparisonConditions.parseValues(comparisonJson.getJSONObject(0));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void parseValuesWithoutRegex(JSONObject jobj) {
        try {
            JSONObject errorJson = jobj.getJSONObject("error");
            error.parseValues(errorJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getValidMessage(String userLang) {
        if (error != null) {
            return error.getDescription(userLang);
        } else {
            return null;
        }
    }

    public String getRegex() {
        return regex;
    }

    public ComparisonConditions getComparisonConditions() {
        return comparisonConditions;
    }
}
