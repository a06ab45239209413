/*
 * Concrete Field with no behavior of its own; all parsing happens in Field's constructor.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import org.json.JSONObject;

public class FloatField extends Field {

    protected FloatField(JSONObject jsonObject, String id, String userLanguage) {
        super(jsonObject, id, userLanguage);
    }
}
