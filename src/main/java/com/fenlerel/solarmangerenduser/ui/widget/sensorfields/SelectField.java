/*
 * Field whose JSON also lists selectable values, each with a raw value, a localized name and an
 * index. The constructor parses that list, then reads hint again into a fresh LangVariant and
 * reads validate again with parseValuesWithoutRegex, after Field has already parsed both. The
 * lookup methods translate between raw values, localized names and indexes using userLanguage.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectField extends Field {

    public List<Value> values = new ArrayList<>();

    public SelectField(JSONObject jsonObject, String id, String userLanguage) {
        super(jsonObject, id, userLanguage);
        // Replacing hint drops the hint that Field already parsed; a missing hint key leaves this
        // new LangVariant empty.
        hint = new LangVariant();
        try {
            JSONArray selectValue = jsonObject.getJSONArray("values");
            // An element that is not an object throws, which ends the loop but keeps the values
            // added so far.
            for (int i = 0; i < selectValue.length(); i++) {
                Value value = new Value(selectValue.getJSONObject(i));
                values.add(value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonHint = jsonObject.getJSONObject("hint");
            hint.parseValues(jsonHint);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonValidate = jsonObject.getJSONObject("validate");
            validate.parseValuesWithoutRegex(jsonValidate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<String> getValues() {
        List<String> list = new ArrayList<>();

        for (Value value : values) {
            if (value.name != null) {
                // Entries without a parsed name are skipped, so positions in this list can differ
                // from positions in values.
                list.add(value.name.getDescription(userLanguage));
            }
        }

        return list;
    }

    public Map<Integer, String> getValuesWithIndex() {
        Map<Integer, String> map = new HashMap<>();

        for (Value value : values) {
            if (value.name != null) {
                // Keyed by the JSON index, so when two entries share an index only the later name
                // is kept.
                map.put(value.index, value.name.getDescription(userLanguage));
            }
        }

        return map;
    }

    public String getDescriptionForValue(String value) {
        for (Value selectValue : values) {
            // Compares string forms, so an Integer value 5 matches the input "5". Returns an empty
            // string, not null, when nothing matches.
            if (selectValue.value.toString().equals(value)) {
                if (selectValue.name != null) {
                    return selectValue.name.getDescription(userLanguage);
                }
            }
        }
        return "";
    }

    public Object getSelectedValue(String title) {
        for (Value selectValue : values) {
            // Returns the raw value of the first entry whose name in the current language equals
            // title exactly.
            if (selectValue.name.getDescription(userLanguage).equals(title)) {
                return selectValue.value;
            }
        }
        return null;
    }

    public String getNameByValue(Object value) {
        for (Value selectValue : values) {
            // Uses equals on the raw object, so an Integer 5 does not match the String "5" here,
            // unlike getDescriptionForValue.
            if (selectValue.value.equals(value)) {
                return selectValue.name.getDescription(userLanguage);
            }
        }
        return null;
    }

    public class Value {
        public Object value;
        public LangVariant name;
        public int index;

        Value(JSONObject jsonObject) {
            try {
                // Integer and Boolean JSON values keep their type; anything else, such as a
                // decimal number, is stored as text through getString.
                if (jsonObject.get("value") instanceof Integer) {
                    value = jsonObject.getInt("value");
                } else if (jsonObject.get("value") instanceof Boolean) {
                    value = jsonObject.getBoolean("value");
                } else {
                    value = jsonObject.getString("value");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject langObject = jsonObject.getJSONObject("name");
                name = new LangVariant();
                name.parseValues(langObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // A missing index leaves the int default of 0.
                index = jsonObject.getInt("index");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
