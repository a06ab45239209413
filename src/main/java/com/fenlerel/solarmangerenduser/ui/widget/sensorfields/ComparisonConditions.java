/*
 * Reads a validation rule that links one field to another: the other field's id, a condition
 * string and a localized error text. The keys are read in order inside one try, so a missing key
 * leaves that value and every later value unset.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import org.json.JSONException;
import org.json.JSONObject;

public class ComparisonConditions {
    private String fieldID;
    private String condition;
    private LangVariant error = new LangVariant();

    ComparisonConditions() {}

    public void parseValues(JSONObject comparisonConditions) {
        try {
            fieldID = comparisonConditions.getString("fieldID");
            condition = comparisonConditions.getString("condition");
            JSONObject errorObject = comparisonConditions.getJSONObject("error");
            error.parseValues(errorObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getFieldID() {
        return fieldID;
    }

    public String getCondition() {
        return condition;
    }

    public String getError(String userLanguage) {
        return error.getDescription(userLanguage);
    }
}
