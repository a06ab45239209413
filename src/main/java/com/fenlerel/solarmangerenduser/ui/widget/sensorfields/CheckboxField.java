/*
 * Field that adds a default checked state, held as a Boolean that stays null until
 * setDefaultIsChecked is called.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import org.json.JSONObject;

public class CheckboxField extends Field {

    private Boolean defaultIsChecked;

    protected CheckboxField(JSONObject jsonObject, String id, String userLanguage) {
        super(jsonObject, id, userLanguage);
    }

    public void setDefaultIsChecked(Boolean isChecked) {
        defaultIsChecked = isChecked;
    }

    public Boolean isDefaultIsChecked() {
        return defaultIsChecked;
    }
}
