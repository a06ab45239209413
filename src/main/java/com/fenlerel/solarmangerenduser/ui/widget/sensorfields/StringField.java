/*
 * Adds an isSecureEntry flag to the shared field parsing; when the JSON lacks that key, the flag
 * stays false and the exception is logged.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import org.json.JSONException;
import org.json.JSONObject;

public class StringField extends Field {

    public boolean isSecureEntry;

    public StringField(JSONObject jobj, String fieldId, String userLang) {
        super(jobj, fieldId, userLang);
        try {
            isSecureEntry = jobj.getBoolean("isSecureEntry");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
