/*
 * Time-of-day input for a TimeField, where the text box is filled from a 24-hour time picker as
 * zero-padded "HH:mm" text. setTimeField must be called before any validation, id, hint or default
 * call, because they read timeField. Validation uses the field's regex and runs only when there is
 * text. A required field counts as missing only while the widget is visible and empty. Default
 * values are padded the same way as picker results.
 */
package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.TimeField;

import java.util.regex.Pattern;

public class InputTimeTypeWidget extends InputWithHintTypeWidget {

    private TimeField timeField;

    public InputTimeTypeWidget(Context context) {
        super(context);
    }

    public InputTimeTypeWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputTimeTypeWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeField(TimeField timeField) {
        this.timeField = timeField;
        setHint(timeField.getLabel());
        if (timeField.getHintDescriptions() != null) {
            ivHint.setVisibility(View.VISIBLE);
        } else {
            ivHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void setValue(Object value) {
        // Non-string values are ignored, and the current text stays.
        if (value instanceof String) {
            etInput.setText((String) value);
        }
    }

    @Override
    public Object getValue() {
        // Unlike the plain text widget, this returns an empty string, not null, when no time has
        // been picked.
        return etInput.getText().toString();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both a click and gaining focus open the picker, and losing focus does nothing.
        etInput.setOnClickListener(view -> showTimePicker());
        etInput.setOnFocusChangeListener((view, b) -> {
            if (b) {
                showTimePicker();
            }
        });
    }

    @Override
    protected int getInputType() {
        // TYPE_NULL reports no text input type, and text reaches the field through the picker.
        return EditorInfo.TYPE_NULL;
    }

    @Override
    public boolean isRequired() {
        // True means a required value is missing, and a hidden widget never reports it.
        return getVisibility() == VISIBLE && (timeField.isRequired && etInput.getText().toString().isEmpty());
    }

    private void showTimePicker() {
        // The picker opens at 12:00 in 24-hour mode. The chosen hour and minute are each padded,
        // so 9 and 5 become "09:05".
        TimePickerDialog spinnerDatePickerDialog = new TimePickerDialog(
                getContext(), R.style.TimePickerTheme, (timePicker, hour, minutes) -> {
            String currTime = normalizeTimeValue(hour) + ":" + normalizeTimeValue(minutes);
            etInput.setText(currTime);
        }, 12, 0, true);
        spinnerDatePickerDialog.show();
    }

    private String normalizeTimeValue(int value) {
        String normalized = String.valueOf(value);
        // Pads single digits: 7 gives "07", and 14 stays "14".
        if (value < 10) {
            normalized = "0" + value;
        }
        return normalized;
    }

    private String normalizeTimeStringValue(String time){
        String[] timeArr = time.split(":");
        // A value without exactly one colon, such as "930" or "9:30:00", is returned unchanged.
        if(timeArr.length != 2){
            return time;
        }
        if(timeArr[0].length() < 2){
            timeArr[0] = "0" + timeArr[0];
        }
        if(timeArr[1].length() < 2){
            timeArr[1] = "0" + timeArr[1];
        }
        return timeArr[0] + ":" + timeArr[1];
    }

    @Override
    public String getDeviceUniqueId() {
        return timeField.getFieldId();
    }

    @Override
    public Field getField() {
        return timeField;
    }

    @Override
    public boolean isValid() {
        if (timeField.getValidationRegex() == null || timeField.getValidationRegex().isEmpty()) {
            return true;
        }
        if (etInput.getText().toString().isEmpty()) {
            return true;
        }
        // matches() needs the whole text to fit the regex, not just part of it.
        return Pattern.compile(timeField.getValidationRegex()).matcher(etInput.getText()).matches();
    }

    @Override
    @OnClick(R.id.widget_input_type_hint_hint_iv)
    void onHintClick() {
        // Needs an AppCompatActivity context, as the checkbox widget does.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        InfoDialog dialog = new InfoDialog();
        dialog.setContent(timeField.getHintDescriptions());
        dialog.show(activity.getSupportFragmentManager(), "info");
    }

    @Override
    public void setDefaultValue() {
        // -1000 or null marks "no default", and the input is left as it is. Any other value
        // is turned into a string and padded.
        if(timeField.defaultValue == null
                || (timeField.defaultValue instanceof Integer && (int) timeField.defaultValue == -1000)){
            return;
        } else{
            // Example: a default of "9:5" becomes "09:05".
            etInput.setText(normalizeTimeStringValue(String.valueOf(timeField.defaultValue)));
        }
    }

    @Override
    public String errorMessage() {
        return timeField.getValidationMessage();
    }
}
