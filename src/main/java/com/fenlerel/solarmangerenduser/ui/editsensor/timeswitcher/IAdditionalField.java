/*
 * One editable switching-time sub-field: its validity, error text, value and backing Field.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher;

import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;

public interface IAdditionalField {
    boolean isValid();

    String errorMessage();

    Object getValue();

    Field getField();
}
