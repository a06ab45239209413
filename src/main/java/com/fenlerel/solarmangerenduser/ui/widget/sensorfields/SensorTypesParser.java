/*
 * Turns one JSON document describing sensor types into UI field models. First it collects the keys
 * of unique_fields, additional_fields and sensors. Each unique field then becomes a typed Field
 * chosen by its "type" string, switchingTimes sub-fields are attached to the matching
 * SwitchingTimesField, and each sensor becomes a SensorField. The constructor runs these steps in
 * a fixed order, and the results are read through getAllFields and getSensorFields. Errors in one
 * field or sensor are logged and that entry is skipped, so the lists may hold fewer entries than
 * the document.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorTypesParser {

    /**
     * These are the values of a field's "type" key that select which Field subclass is built.
     */
    private static final String STRING_TYPE = "string";
    private static final String INTEGER_TYPE = "integer";
    private static final String SELECT_TYPE = "select";
    private static final String MULTIPLE_SELECT_TYPE = "multipleSelect";
    private static final String TIME_TYPE = "time";
    private static final String FLOAT_TYPE = "float";
    private static final String CHECKBOX_TYPE = "checkbox";
    private static final String SWT_TYPE = "switchingTimes";
    private JSONObject sensorTypes;
    private JSONObject uniqueFieldsJson;
    private JSONObject additionalFieldsJson;
    private JSONObject sensorsJson;
    /**
     * These start empty, so the build steps loop over nothing when a section is missing.
     */
    private List<String> uniqueFields = new ArrayList<>();
    private List<String> additionalFields = new ArrayList<>();
    private List<String> sensorNames = new ArrayList<>();
    private List<Field> allFields;
    private List<SensorField> sensorFields;
    private String userLanguage;

    /**
     * Only a malformed document throws. Missing sections are logged, and their lists stay empty.
     */
    public SensorTypesParser(String jsonString, String userLanguage) throws JSONException {
        this.userLanguage = userLanguage;
        sensorTypes = new JSONObject(jsonString);
        parseUniqueFieldsAndSensorNames();
        // setAllFields must run before setAllAdditionalFields, because sub-fields are attached by
        // searching allFields for their parent.
        setAllFields(uniqueFieldsJson);
        setAllAdditionalFields(additionalFieldsJson);
        setSensorFields(sensorsJson);

    }

    /**
     * If any of the three sections is missing, the later key lists are never filled. setAllFields
     * and its successors then find empty lists.
     */
    private void parseUniqueFieldsAndSensorNames() {
        try {
            uniqueFieldsJson = sensorTypes.getJSONObject("unique_fields");
            additionalFieldsJson = sensorTypes.getJSONObject("additional_fields");
            sensorsJson = sensorTypes.getJSONObject("sensors");
            fillUniquesFields();
            fillAdditionalFields();
            fillSensorNames();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each fill method recreates its list before adding, so calling it twice does not duplicate
     * keys.
     */
    private void fillUniquesFields() {
        uniqueFields = new ArrayList<>();
        // Keys come in the order JSONObject.keys() yields them, which sets the order of allFields.
        Iterator<String> uniqueFieldsIterator = uniqueFieldsJson.keys();
        while (uniqueFieldsIterator.hasNext()) {
            uniqueFields.add(uniqueFieldsIterator.next());
        }
    }

    private void fillAdditionalFields() {
        additionalFields = new ArrayList<>();
        Iterator<String> additionalFieldsIterator = additionalFieldsJson.keys();
        while (additionalFieldsIterator.hasNext()) {
            additionalFields.add(additionalFieldsIterator.next());
        }
    }

    private void fillSensorNames() {
        sensorNames = new ArrayList<>();
        Iterator<String> nameIterator = sensorsJson.keys();
        while (nameIterator.hasNext()) {
            sensorNames.add(nameIterator.next());
        }
    }

    private void setAllFields(JSONObject uniqueFieldsJson) {
        allFields = new ArrayList<>();
        // Each key is handled on its own: a missing object or type key skips just that field. A
        // type that matches no constant, such as multipleSelect, adds nothing.
        for (String fieldName : uniqueFields) {
            try {
                JSONObject fieldObj = uniqueFieldsJson.getJSONObject(fieldName);
                String type = fieldObj.getString("type");
                if (type.equals(STRING_TYPE)) {
                    StringField field = new StringField(fieldObj, fieldName, userLanguage);
                    allFields.add(field);
                } else if (type.equals(INTEGER_TYPE)) {
                    IntegerField field = new IntegerField(fieldObj, fieldName, userLanguage);
                    allFields.add(field);
                } else if (type.equals(SELECT_TYPE)) {
                    SelectField field = new SelectField(fieldObj, fieldName, userLanguage);
                    allFields.add(field);
                } else if (type.equals(CHECKBOX_TYPE)) {
                    CheckboxField field = new CheckboxField(fieldObj, fieldName, userLanguage);
                    allFields.add(field);
                } else if (type.equals(TIME_TYPE)) {
                    TimeField field = new TimeField(fieldObj, fieldName, userLanguage);
                    allFields.add(field);
                } else if (type.equals(FLOAT_TYPE)) {
                    FloatField field = new FloatField(fieldObj, fieldName, userLanguage);
                    allFields.add(field);
                } else if (type.equals(SWT_TYPE)) {
                    SwitchingTimesField field = new SwitchingTimesField(fieldObj, fieldName, userLanguage);
                    allFields.add(field);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the switchingTimes entry of additional_fields is read, and any other key is passed over
     * without error. The keys of that entry name the sub-fields handed to setAdditionalField.
     */
    private void setAllAdditionalFields(JSONObject additionalJsonObj) {
        //all additional fields for switchingTimes
        List<String> additionalSwtFields;
        for (String fieldName : additionalFields) {
            try {
                if (fieldName.equals(SWT_TYPE)) {
                    JSONObject add = additionalJsonObj.getJSONObject(fieldName);
                    additionalSwtFields = new ArrayList<>();
                    Iterator<String> addIterator = add.keys();
                    while (addIterator.hasNext()) {
                        additionalSwtFields.add(addIterator.next());
                    }
                    setAdditionalField(fieldName, additionalSwtFields, add);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds each sub-field with its own name as id and registers it on the parent switchingTimes
     * field.
     */
    private void setAdditionalField(String fieldName, List<String> additionalSwtFields, JSONObject fieldJson) {
        SwitchingTimesField currentParentField = null;
        // The loop does not stop at a match, so if several fields share the id the last one wins.
        // The matching field must have been built as a SwitchingTimesField, because otherwise the
        // cast throws ClassCastException and only JSONException is caught.
        for (Field parentField : allFields) {
            if (parentField.fieldId.equals(fieldName)) {
                currentParentField = (SwitchingTimesField) parentField;
            }
        }
        // Without a parent field, every sub-field for it is dropped.
        if (currentParentField == null) return;
        for (String swtFieldName : additionalSwtFields) {
            try {
                JSONObject fieldObj = fieldJson.getJSONObject(swtFieldName);
                String type = fieldObj.getString("type");
                // Sub-fields accept the same types as top-level fields except switchingTimes, and
                // multipleSelect is also built as a SelectField; unknown types add nothing.
                switch (type) {
                    case STRING_TYPE:
                        StringField stringField = new StringField(fieldObj, swtFieldName, userLanguage);
                        // Sub-fields are keyed by their own name, e.g. activeDays, which getDays
                        // later looks up.
                        currentParentField.addAdditionalField(swtFieldName, stringField);
                        break;
                    case INTEGER_TYPE:
                        IntegerField integerField = new IntegerField(fieldObj, swtFieldName, userLanguage);
                        currentParentField.addAdditionalField(swtFieldName, integerField);
                        break;
                    case SELECT_TYPE:
                    case MULTIPLE_SELECT_TYPE:
                        SelectField selectField = new SelectField(fieldObj, swtFieldName, userLanguage);
                        currentParentField.addAdditionalField(swtFieldName, selectField);
                        break;
                    case CHECKBOX_TYPE:
                        CheckboxField checkboxField = new CheckboxField(fieldObj, swtFieldName, userLanguage);
                        currentParentField.addAdditionalField(swtFieldName, checkboxField);
                        break;
                    case TIME_TYPE:
                        TimeField timeField = new TimeField(fieldObj, swtFieldName, userLanguage);
                        currentParentField.addAdditionalField(swtFieldName, timeField);
                        break;
                    case FLOAT_TYPE:
                        FloatField floatField = new FloatField(fieldObj, swtFieldName, userLanguage);
                        currentParentField.addAdditionalField(swtFieldName, floatField);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setSensorFields(JSONObject sensorsObj) {
        sensorFields = new ArrayList<>();
        // The sensor key becomes the SensorField device name; an entry that is not a JSON object
        // is logged and skipped.
        for (String s : sensorNames) {
            try {
                JSONObject curr = sensorsObj.getJSONObject(s);
                if (curr != null) {
                    // SensorField catches its own parsing errors, so a sensor with missing keys is
                    // still added with partly filled data.
                    SensorField sensorField = new SensorField(curr, s);
                    sensorFields.add(sensorField);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the parser's own list, not a copy, so changes made by the caller are visible to
     * later calls.
     */
    public List<Field> getAllFields() {
        return allFields;
    }

    public List<SensorField> getSensorFields() {
        return sensorFields;
    }
}
