/*
 * Parses a button node into a localized title and an action string. Each key is read in its own
 * try, so a missing key is logged and leaves only that part unset.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import org.json.JSONObject;

public class ButtonField {

    LangVariant title = new LangVariant();
    String action;
    String userLanguage;

    public ButtonField(JSONObject jsonObject) {
        try {
            JSONObject titleObject = jsonObject.getJSONObject("title");
            title.parseValues(titleObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            action = jsonObject.getString("action");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public String getTitle() {
        // Falls back to English when no language was set; Field.getButton sets the language each
        // time it returns the button.
        if (userLanguage == null) {
            userLanguage = LangVariant.EN;
        }
        return title.getDescription(userLanguage);
    }

    public String getAction() {
        return action;
    }
}
