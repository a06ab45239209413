/*
 * Holds one text in English, German, French and Italian, parsed from a JSON object keyed by
 * language code, and returns the text for a requested language.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import org.json.JSONException;
import org.json.JSONObject;

public class LangVariant {
    public static final String EN = "en";
    public static final String DE = "de";
    public static final String FR = "fr";
    public static final String IT = "it";

    public String en;
    public String de;
    public String fr;
    public String it;

    public void parseValues(JSONObject langObject) {
        // All four keys are read in one try, so a missing key leaves that language and every later
        // language null; en is read first.
        try {
            en = langObject.getString(EN);
            de = langObject.getString(DE);
            fr = langObject.getString(FR);
            it = langObject.getString(IT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getDescription(String userLanguage) {
        // Only German is matched here; French, Italian and unknown codes fall back to English. A
        // null userLanguage throws NullPointerException in the string switch.
        switch (userLanguage) {
            case DE:
                return de;
            case EN:
            default:
                return en;
        }
    }

    public String getDescriptionForAllLanguages(String userLanguage) {
        // Unlike getDescription, this one also returns fr and it, and any other code falls back to
        // en.
        switch (userLanguage) {
            case DE:
                return de;
            case EN:
                return en;
            case FR:
                return fr;
            case IT:
                return it;
            default:
                return en;
        }
    }
}
