/*
 * A time input field that also reads a time format string and a localized hint, each optional; a
 * missing key leaves timeFormat null or the hint unparsed.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeField extends Field {

    private LangVariant hint = new LangVariant();
    private String timeFormat;

    public TimeField(JSONObject fieldJson, String fieldId, String userLang) {
        super(fieldJson, fieldId, userLang);
        try {
            timeFormat = fieldJson.getString("timeFormat");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject json = fieldJson.getJSONObject("hint");
            hint.parseValues(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getHintDescriptions() {
        if (hint == null)
            return null;

        // Picks the hint text for the inherited userLanguage.
        return hint.getDescription(userLanguage);
    }

}
