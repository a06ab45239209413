/*
 * Matches sensor definitions (SensorField) to field widgets (Field) by id, configures the widgets
 * for one sensor, and gathers entered values back into maps. setAllFields and setAllSensorFields
 * fill the two lookup lists. setAllSensorFields also applies enabled-if rules to widgets, so
 * allFields must be set first: otherwise getFieldViewById returns null for every id and no rule is
 * applied. getFieldsForSensor copies required flags, defaults, visibility and editability for the
 * "end_user" role onto the matching widgets, and getFieldsForSensorWithValues then fills in stored
 * values. Widgets are shared objects, so settings from one sensor stay on them until another call
 * overwrites them.
 */
package com.fenlerel.solarmangerenduser.data.interactor.implementation;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorPreSettingValuesApiModel;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.CheckboxField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SensorField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceFieldsInteractorImpl implements DeviceFieldsInteractor {

    /**
     * Widget pool searched by getFieldId; when ids repeat, the first match wins.
     */
    private List<Field> allFields;
    /**
     * Sensor definitions searched by deviceName; when names repeat, the first match wins.
     */
    private List<SensorField> allSensorFields;

    @Override
    public void setAllFields(List<Field> fields) {
        this.allFields = fields;
    }

    @Override
    public void setAllSensorFields(List<SensorField> sensorFields) {
        this.allSensorFields = sensorFields;

        // Enabled-if rules are applied once, when the sensor list is set, against whatever
        // allFields holds at that moment.
        setEnableIfFields();
    }

    @Override
    public SensorField getFieldByDeviceName(String name) {

        if (allSensorFields == null) {
            return null;
        }

        if (allSensorFields.isEmpty()) {
            return null;
        }

        // Linear search; a null name finds nothing because equals(null) is false.
        for (SensorField sensorField : allSensorFields) {
            if (sensorField.deviceName.equals(name)) {
                return sensorField;
            }
        }

        return null;
    }

    @Override
    public Field getFieldViewById(String fieldId) {
        if(allFields == null){
            return null;
        }

        if(allFields.isEmpty()){
            return null;
        }

        for(Field field: allFields){
            if(field.getFieldId().equals(fieldId)){
                return field;
            }
        }

        return null;
    }

    @Override
    public List<Field> getFieldsForSensor(SensorField sensorField) {
        final List<Field> currentFields = new ArrayList<>();

        if (sensorField.fields == null) {
            // Returns an empty list, never null, when the sensor defines no fields.
            return currentFields;
        }

        if (sensorField.fields.isEmpty()) {
            return currentFields;
        }

        for (SensorField.Field field : sensorField.fields) {
            // Definitions with no matching widget are skipped, so the result can be shorter than
            // sensorField.fields.
            Field fieldView = getFieldViewById(field.id);

            if (fieldView != null) {
                fieldView.isRequired = field.isRequired;
                fieldView.defaultValue = field.defaultValue;
                fieldView.defaultIndex = field.defaultIndex;

                // Hidden only when the field depends on role and "end_user" is not an allowed
                // role; for example, isRoleDepended true with allowedRoles ["installer"] hides it.
                fieldView.setVisible(!field.isRoleDepended || sensorField.allowedRoles.contains("end_user"));

                // Read-only when editForbiddenFor lists "end_user".
                fieldView.setEditable(!field.editForbiddenFor.contains("end_user"));

                fieldView.setCta(field.isCtaType);

                // Result order follows the order of sensorField.fields.
                currentFields.add(fieldView);

                // Only checkbox widgets take a default checked state.
                if(fieldView instanceof CheckboxField){
                    ((CheckboxField) fieldView).setDefaultIsChecked(field.defaultIsChecked);
                }
            }
        }

        return currentFields;
    }

    @Override
    public List<Field> getFieldsForSensorWithValues(SensorField sensorField, HashMap<String, Object> deviceValues) {
        final List<Field> fields = getFieldsForSensor(sensorField);

        if(deviceValues != null) {
            for (Field field : fields) {
                // A key that matches no field id is ignored, and a field with no key keeps
                // whatever value its shared widget already held.
                for (String key : deviceValues.keySet()) {

                    if (key.equals(field.getFieldId())) {
                        field.setValue(deviceValues.get(key));
                    }
                }
            }
        }

        return fields;
    }

    @Override
    public HashMap<String, Object> getDataFromDeviceFields(List<ISensorField> fields) {
        final HashMap<String, Object> data = new HashMap<>();
        // Keyed by getDeviceUniqueId; null values are left out, and when ids repeat the later
        // value wins.
        for (ISensorField field : fields) {
            if (field.getValue() != null) {
                data.put(field.getDeviceUniqueId(), field.getValue());
            }
        }
        return data;
    }

    @Override
    public HashMap<String, Object> getDataFromSensorPreSettings(String ctaType, SensorPreSettingValuesApiModel sensorCta, List<ISensorField> calibrationFields) {
        final HashMap<String, Object> ctaData = new HashMap<>();

        ctaData.put("ctaType", ctaType);
        ctaData.put("minPower", sensorCta.getMinPower());
        ctaData.put("switchOnDelay", sensorCta.getSwitchOnDelay());
        ctaData.put("switchOffDelay", sensorCta.getSwitchOffDelay());
        ctaData.put("minimalOnDuration", sensorCta.getMinimalOnDuration());

        // Calibration values are added after the five fixed entries, so a field whose id equals
        // one of those keys, such as "minPower", replaces it.
        for (ISensorField field : calibrationFields) {
            if (field.getValue() != null) {
                ctaData.put(field.getDeviceUniqueId(), field.getValue());
            }
        }

        return ctaData;
    }

    @Override
    public ISensorField checkIfCtaValuesAreCorrect(SensorPreSettingValuesApiModel sensorCta, List<ISensorField> calibrationFields) {
        final List<String> wrongFields = new ArrayList<>();

        // Only the three boiler temperature ids are checked, all against the same
        // getBoilerTempOverproduction limit; the first field that exceeds it is returned, or null
        // if none does.
        for (ISensorField field : calibrationFields) {
            if (field.getValue() != null) {
                if (field.getDeviceUniqueId().equals("boilerTempOverproduction")
                        || field.getDeviceUniqueId().equals("boilerTempNormal")
                        || field.getDeviceUniqueId().equals("boilerTempReduced")) {

                    if (field.exceededMaxValue(sensorCta.getBoilerTempOverproduction())) {
                        return field;
                    }
                }
            }
        }

        return null;
    }

    /**
     * For each definition that has an enabledIf rule, its widget gets the enable flag, the
     * optional trigger value and the id of the field that controls it.
     */
    private void setEnableIfFields(){
        for(SensorField sensorField: allSensorFields){
            // A sensor with a null fields list is skipped, as in getFieldsForSensor.
            if(sensorField.fields == null){
                continue;
            }
            for(SensorField.Field field: sensorField.fields){
                if(field.enabledIf != null){
                    SensorField.EnabledIf enableIfConfig = field.enabledIf;

                    Field fieldView =  getFieldViewById(field.id);

                    if(fieldView != null){
                        // The flag is only ever set to true here, so a widget that got true from
                        // an earlier sensor list keeps it.
                        if(enableIfConfig.getEnableValue()){
                            fieldView.setEnableIfExist(true);
                        }

                        if(enableIfConfig.getEnableIfValue() != null){
                            fieldView.setEnableIfValue(enableIfConfig.getEnableIfValue());
                        }

                        fieldView.setEnableIfIdField(enableIfConfig.getFieldId());
                    }
                }
            }
        }
    }
}
