/*
 * Builds an in-memory description of one sensor type from its JSON object. The constructor walks
 * the "fields" array into inner Field objects, then reads the support URL, a Params object and the
 * allowed role names. Each Field reads its id, its required flag and a default value whose Java
 * type follows the JSON value. It also reads an optional default index, checked state, enablement
 * rule, role dependence and edit restrictions. Missing optional keys get fixed fallbacks instead
 * of failing, so a partly described field still yields an object.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import com.fenlerel.solarmangerenduser.data.model.local.SwitchingTimesValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorField {

    public String deviceName;
    public List<Field> fields;
    public String supportUrl;
    public List<String> allowedRoles;
    public Params params;

    public SensorField(JSONObject jobj, String deviceName) {
        this.deviceName = deviceName;
        fields = new ArrayList<>();
        allowedRoles = new ArrayList<>();

        // One try covers every step, so the first missing key ends parsing. Without support_url,
        // for example, params stays null and allowedRoles stays empty, while the fields already
        // read are kept.
        try {
            JSONArray fieldsArr = jobj.getJSONArray("fields");
            for (int i = 0; i < fieldsArr.length(); i++) {
                JSONObject fieldObj = fieldsArr.getJSONObject(i);
                // This is the inner Field class below, not the package-level Field that the parser
                // builds.
                Field field = new Field(fieldObj);
                fields.add(field);
            }
            supportUrl = jobj.getString("support_url");
            JSONObject paramsObj = jobj.getJSONObject("params");
            params = new Params(paramsObj);

            JSONArray rolesArr = jobj.getJSONArray("allowedRoles");
            for (int i = 0; i < rolesArr.length(); i++) {
                String role = rolesArr.getString(i);
                allowedRoles.add(role);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a non-static inner class, so it can only be created through a SensorField instance;
     * hideIPField stays false when the key is absent.
     */
    public class Params {
        public boolean hideIPField;

        public Params(JSONObject jobj) {
            try {
                hideIPField = jobj.getBoolean("hideIPField");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads an enablement rule: the id of another field, the boolean it must hold, and the first
     * entry of its indexes array. Each part falls back on its own, to an empty string, false or
     * null.
     */
    public class EnabledIf {

        private String fieldId;
        private Boolean enableValue;
        private Integer index;

        public EnabledIf(JSONObject paramsObj) {
            try {
                setFieldId(paramsObj);
            } catch (JSONException e) {
                fieldId = "";
            }
            try {
                setEnableValue(paramsObj);
            } catch (JSONException e) {
                enableValue = false;
            }
            try {
                setIndex(paramsObj);
            } catch (JSONException e) {
                index = null;
            }
        }

        private void setFieldId(JSONObject paramsObj) throws JSONException {
            fieldId = paramsObj.getString("fieldID");
        }

        private void setEnableValue(JSONObject paramsObj) throws JSONException {
            enableValue = paramsObj.getBoolean("boolValue");
        }

        private void setIndex(JSONObject paramsObj) throws JSONException {
            JSONArray indexArr = paramsObj.getJSONArray("indexes");
            // Only the first index is kept; an empty indexes array makes getInt(0) throw, so index
            // ends up null.
            index = indexArr.getInt(0);
        }

        public String getFieldId() {
            return fieldId;
        }

        public Boolean getEnableValue() {
            return enableValue;
        }

        public Integer getEnableIfValue() {
            return index;
        }
    }

    public class Field {

        public Object defaultValue;
        public int defaultIndex;
        public String id;
        public boolean isCtaType;
        public boolean isRequired;
        public Boolean defaultIsChecked;
        public EnabledIf enabledIf;
        public Boolean isRoleDepended;
        public List<String> editForbiddenFor = new ArrayList<>();

        public Field(JSONObject jobj) {

            try {
                id = jobj.getString("id");
                isCtaType = id.equals("ctaType");
                isRequired = jobj.getBoolean("isRequired");
                // The branch follows the runtime type of the JSON value, tested in this order. A
                // JSON array whose id is not switchingTimes, or any other value type, leaves
                // defaultValue null.
                if (jobj.get("defaultValue") instanceof Integer) {
                    defaultValue = jobj.getInt("defaultValue");
                } else if (jobj.get("defaultValue") instanceof Boolean) {
                    // A boolean default also seeds defaultIsChecked, which the optional
                    // defaultIsChecked key may overwrite below.
                    defaultIsChecked = jobj.getBoolean("defaultValue");
                    defaultValue = defaultIsChecked;
                } else if (jobj.get("defaultValue") instanceof String) {
                    defaultValue = jobj.getString("defaultValue");
                } else if (jobj.get("defaultValue") instanceof Double) {
                    defaultValue = jobj.getDouble("defaultValue");
                } else if (jobj.get("defaultValue") instanceof JSONArray && id.equals("switchingTimes")) {
                    List<SwitchingTimesValue> defaultSwtValue = new ArrayList<>();
                    JSONArray swtValuesArr = jobj.getJSONArray("defaultValue");
                    for (int i = 0; i < swtValuesArr.length(); i++) {
                        JSONObject swtValueObj = swtValuesArr.getJSONObject(i);
                        SwitchingTimesValue switchingTimesValue = new SwitchingTimesValue(swtValueObj);
                        defaultSwtValue.add(switchingTimesValue);
                    }
                    defaultValue = defaultSwtValue;
                }
            } catch (JSONException e) {
                // Any JSONException from the block above lands here, for example a missing id,
                // isRequired or defaultValue key, and replaces defaultValue with -1000; a missing
                // id also leaves isCtaType false.
                defaultValue = -1000;
                e.printStackTrace();
            }
            try {
                defaultIndex = jobj.getInt("defaultIndex");
            } catch (JSONException e) {
                defaultIndex = -1;
            }
            try {
                // A missing key is ignored, so defaultIsChecked keeps whatever the boolean
                // defaultValue branch stored, or stays null.
                setDefaultIsChecked(jobj);

            } catch (JSONException e) {

            }
            try {
                setEnabledIf(jobj);
            } catch (JSONException e) {
                enabledIf = null;
            }
            try {
                setIsRoleDepended(jobj);
            } catch (JSONException e) {
                isRoleDepended = false;
            }
            try {
                setEditForbiddenFor(jobj);
            } catch (JSONException e) {
                // Replaces the list, discarding any roles added before the failure; the
                // replacement list is immutable.
                editForbiddenFor = Collections.emptyList();
            }
        }

        private void setDefaultIsChecked(JSONObject jobj) throws JSONException {
            defaultIsChecked = jobj.getBoolean("defaultIsChecked");
        }

        private void setEnabledIf(JSONObject jobj) throws JSONException {
            JSONObject enabledIfObj = jobj.getJSONObject("enabledIf");
            enabledIf = new EnabledIf(enabledIfObj);
        }

        private void setIsRoleDepended(JSONObject jobj) throws JSONException {
            isRoleDepended = jobj.getBoolean("roleDependent");
        }

        private void setEditForbiddenFor(JSONObject jobj) throws JSONException {
            JSONArray editForbiddenArr = jobj.getJSONArray("editForbiddenFor");
            for (int i = 0; i < editForbiddenArr.length(); i++) {
                String role = editForbiddenArr.getString(i);
                editForbiddenFor.add(role);
            }
        }
    }

}
