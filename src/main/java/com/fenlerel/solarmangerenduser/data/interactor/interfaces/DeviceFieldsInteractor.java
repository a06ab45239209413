/*
 * Declares the field handling for device setup forms. It holds the full field and sensor-field
 * lists, looks up a sensor's fields by device name or by field id, fills fields with values from a
 * string-keyed map, and turns filled fields or preset settings back into key-value maps. It also
 * checks preset values against a field list and returns an ISensorField. Unlike the other
 * interactors here, it does not extend BaseInteractor.
 */
package com.fenlerel.solarmangerenduser.data.interactor.interfaces;

import com.fenlerel.solarmangerenduser.data.model.api.response.config.SensorPreSettingValuesApiModel;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SensorField;

import java.util.HashMap;
import java.util.List;

public interface DeviceFieldsInteractor {

    void setAllFields(List<Field> fields);

    void setAllSensorFields(List<SensorField> sensorFields);

    SensorField getFieldByDeviceName(String sensorName);

    List<Field> getFieldsForSensor(SensorField sensorData);

    ISensorField checkIfCtaValuesAreCorrect(SensorPreSettingValuesApiModel setting, List<ISensorField> fields);

    List<Field> getFieldsForSensorWithValues(SensorField sensorData, HashMap<String, Object> values);

    HashMap<String, Object> getDataFromDeviceFields(List<ISensorField> fields);

    HashMap<String, Object> getDataFromSensorPreSettings(String sensorField, SensorPreSettingValuesApiModel setting, List<ISensorField> fields);

    Field getFieldViewById(String field);
}
