/*
 * Shows a time-of-day row whose value text opens a 24-hour TimePickerDialog when tapped and then
 * displays the chosen time as zero-padded "HH:mm". The text view itself holds the value: getValue
 * returns its text and isValid matches that text against the TimeField's regex. setField must run
 * before setValue, isValid or errorMessage, because those read the field.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.IAdditionalField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.TimeField;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SwitchingTimesInputTimeWidget extends ConstraintLayout implements IAdditionalField {
    @BindView(R.id.switching_times_widget_value_tv)
    TextView valueTv;
    @BindView(R.id.switching_times_widget_label_tv)
    TextView labelTv;
    @BindView(R.id.switching_times_widget_next_iv)
    ImageView nextIv;

    TimeField field;


    public SwitchingTimesInputTimeWidget(Context context) {
        super(context);
        initView();
    }

    public SwitchingTimesInputTimeWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwitchingTimesInputTimeWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.switching_times_input_time_widget, this));
        // Hides the arrow image from the shared layout; tapping the value text opens the picker
        // instead.
        nextIv.setVisibility(GONE);
        valueTv.setOnClickListener(v -> showTimePicker());
    }

    /**
     * A null value puts the placeholder into the text view, and getValue then returns that
     * placeholder text, since the view is the only store.
     */
    public void setValue(String value) {
        if (value == null) {
            valueTv.setText(field.getPlaceholder());
            return;
        }
        valueTv.setText(value);
    }

    public void setField(Field field) {
        this.field = (TimeField) field;
        // The label is read through the Field argument after the cast, so a non-TimeField has
        // already thrown before this line runs.
        labelTv.setText(field.getLabel());
    }

    private void showTimePicker() {
        // The picker always opens at 12:00, whatever the text shows; the final true selects the
        // 24-hour view.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                // Example: hour 7 and minute 5 give "07:05"; hour 14 and minute 30 give "14:30".
                String value = normalizeTimeValue(hour) + ":" + normalizeTimeValue(minute);
                valueTv.setText(value);
            }
        }, 12, 0, true);

        timePickerDialog.show();
    }

    private String normalizeTimeValue(int digit) {
        if (digit < 10) {
            return "0" + digit;
        } else {
            return String.valueOf(digit);
        }
    }

    @Override
    public Object getValue() {
        return valueTv.getText().toString();
    }

    @Override
    public boolean isValid() {
        // A missing or empty regex accepts any text.
        if (field.getValidationRegex() == null || field.getValidationRegex().isEmpty()) {
            return true;
        }

        // Empty text passes, so a time that is still unset is not rejected here.
        if (valueTv.getText().toString().isEmpty()) {
            return true;
        }

        Pattern p = Pattern.compile(field.getValidationRegex());
        Matcher m = p.matcher(valueTv.getText());
        // matches() needs the whole text to fit the regex, not just part of it.
        return m.matches();
    }

    @Override
    public String errorMessage() {
        return field.getValidationMessage();
    }

    @Override
    public Field getField() {
        return field;
    }
}
