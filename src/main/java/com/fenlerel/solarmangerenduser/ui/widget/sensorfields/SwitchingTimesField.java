/*
 * A field holding a list of switching-time entries plus named sub-fields, whose select options
 * supply the day and action choices.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import com.google.gson.internal.LinkedTreeMap;
import com.fenlerel.solarmangerenduser.data.model.local.SwitchingTimesValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SwitchingTimesField extends Field {

    private Map<String, Field> additionalFields = new HashMap<>();

    /**
     * Sub-fields are added afterwards, e.g. the {@link SelectField}s "activeDays"
     * and "switchAction".
     */
    protected SwitchingTimesField(JSONObject fieldJson, String fieldId, String userLang) {
        super(fieldJson, fieldId, userLang);
    }

    public void addAdditionalField(String fieldId, Field field) {
        additionalFields.put(fieldId, field);
    }

    public Field getAdditionalField(String fieldId) {
        return additionalFields.get(fieldId);
    }

    @Override
    public void setValue(Object value) {
        List<SwitchingTimesValue> swtValuesList = new ArrayList<>();
        // Only a List whose elements are Gson LinkedTreeMaps is converted; other elements are
        // dropped, and any non-list value stores an empty list.
        if (value instanceof List) {
            for (Object obj : (List<?>) value) {
                if (obj instanceof LinkedTreeMap) {
                    swtValuesList.add(new SwitchingTimesValue((LinkedTreeMap) obj));
                }
            }
        }
        super.setValue(swtValuesList);
    }

    public Map<Integer, String> getDays() {
        // Requires an activeDays sub-field built as a SelectField; if none was added, get returns
        // null and the call throws NullPointerException.
        SelectField day = (SelectField) additionalFields.get("activeDays");
        return day.getValuesWithIndex();
    }

    public List<String> getActions() {
        SelectField actions = (SelectField) additionalFields.get("switchAction");
        // Returns a fresh copy of the action values, so callers may change it freely.
        List<String> keys = new ArrayList<>(actions.getValues());
        return keys;
    }

}
