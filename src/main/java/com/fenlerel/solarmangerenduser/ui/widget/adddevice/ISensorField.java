/*
 * Contract for every add-device form widget: a form reads its id, value and field through it, and
 * checks required, validity, maximum-sum and dependency errors.
 */
package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;

public interface ISensorField {
    String getDeviceUniqueId();

    Object getValue();

    boolean isRequired();

    void displayRequired();

    boolean isValid();

    String errorMessage();

    Field getField();

    void displayErrorOnMaxValue();

    boolean exceededMaxValue(int otherSum);

    String getDependantFieldError();

    boolean validateField();
}
