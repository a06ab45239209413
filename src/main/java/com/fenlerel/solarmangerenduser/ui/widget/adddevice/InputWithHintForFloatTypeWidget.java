/*
 * Decimal entry row for an add-device form, driven by a FloatField. The constructor inflates the
 * layout and binds the views, and it hides the action button. setField then stores the field, sets
 * the tag and the label, and shows or hides the hint icon; every method that reads inputField
 * needs setField to have run first. The form reads the typed text back through the ISensorField
 * methods as a Double, as raw text or as null, and checks it against the field's regex and a
 * maximum. Dependant checks always pass, and onEnableIfChange shows or hides the whole row.
 */
package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.FloatField;

import java.util.regex.Pattern;

/**
 * Decimal number input with an optional hint icon, built from a float field.
 */
public class InputWithHintForFloatTypeWidget extends ConstraintLayout implements ISensorField, IEnableIfField, IDependantField {

    /**
     * Receives the label as its hint from setHint, with " *" added when the field is required.
     */
    @BindView(R.id.widget_input_type_hint_container)
    TextInputLayout container;

    @BindView(R.id.widget_input_type_button_btn)
    TextView tvButton;

    @BindView(R.id.widget_input_type_hint_input_et)
    EditText etInput;

    @BindView(R.id.widget_input_type_hint_hint_iv)
    ImageView ivHint;

    /**
     * Stays null until setField is called, and most of the interface methods dereference it.
     */
    private FloatField inputField;

    /**
     * This is the only constructor, and it inflates and binds the views at once, so they exist
     * before setField is called.
     */
    public InputWithHintForFloatTypeWidget(Context context) {
        super(context);
        initView();
    }

    public void setField(FloatField inputField) {
        this.inputField = inputField;
        // The field id is also the tag the add-device screen finds preset values by.
        setTag(inputField.getFieldId());
        setHint(inputField.getLabel());
        // Only a null hint text hides the icon; any non-null text keeps it visible, and
        // onHintClick shows that text.
        if (inputField.getHintDescriptions() != null) {
            ivHint.setVisibility(View.VISIBLE);
        } else {
            ivHint.setVisibility(View.GONE);
        }
    }

    public void setValue(Object value) {
        if (value instanceof Number) {
            // Numbers are shown as doubles, so an integer 5 displays as "5.0".
            etInput.setText(String.valueOf(((Number) value).doubleValue()));
        } else if (value instanceof String) {
            etInput.setText((String) value);
        }
    }

    public void setDefaultValue() {
        // -1000 marks "no default".
        if (inputField.defaultValue instanceof Integer && (int) inputField.defaultValue == -1000) {
            return;
        }
        setValue(inputField.defaultValue);
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.widget_input_type_hint, this);
        ButterKnife.bind(this, view);
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // Float fields have no action button.
        tvButton.setVisibility(View.GONE);
    }

    private void setHint(String label) {
        // For example, the label "Power" becomes "Power *" when the field is required.
        if (inputField != null && inputField.isRequired) {
            label += " *";
        }
        container.setHint(label);
    }

    @Override
    public String getDeviceUniqueId() {
        return inputField.getFieldId();
    }

    /**
     * Empty text is null; a number is given as a Double so it is sent as a number, other text as
     * typed, for isValid's regex to report.
     */
    @Override
    public Object getValue() {
        String text = etInput.getText().toString();
        if (text.isEmpty()) {
            return null;
        }
        try {
            // Double.parseDouble reads "12.5" as 12.5 and "1e3" as 1000.0, while text such as
            // "abc" throws and is returned as it was typed.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return text;
        }
    }

    @Override
    public boolean isRequired() {
        // A hidden row is never reported as missing, even when the field is required.
        return getVisibility() == VISIBLE && (inputField.isRequired && etInput.getText().toString().isEmpty());
    }

    @Override
    public void displayRequired() {
        etInput.setError(getResources().getString(R.string.required));
    }

    @Override
    public boolean isValid() {
        if (inputField.getValidationRegex() == null || inputField.getValidationRegex().isEmpty()) {
            return true;
        }
        // Empty text passes here, because isRequired is what reports a missing value.
        if (etInput.getText().toString().isEmpty()) {
            return true;
        }
        // matches() needs the whole text to fit the pattern, so with the regex \d+ the text "12.5"
        // fails; the pattern is compiled again on each call.
        return Pattern.compile(inputField.getValidationRegex()).matcher(etInput.getText()).matches();
    }

    @Override
    public String errorMessage() {
        return inputField.getValidationMessage();
    }

    @Override
    public Field getField() {
        return inputField;
    }

    @Override
    public void displayErrorOnMaxValue() {
        etInput.setError(getResources().getString(R.string.max_value_exceeded));
    }

    @Override
    public boolean exceededMaxValue(int otherSum) {
        Object value = getValue();
        // Only a parsed Double can exceed the limit: with otherSum 10, 10.5 is true and 10.0 is
        // false, and unparsed text or null never exceeds it.
        return value instanceof Double && (Double) value > otherSum;
    }

    @Override
    public String getDependantFieldError() {
        // This widget keeps no dependant fields, so there is never an error message to report.
        return null;
    }

    @Override
    public boolean validateField() {
        return true;
    }

    @Override
    public String getDependantFieldId() {
        return inputField.getDependantFieldId();
    }

    @Override
    public String getDependantCondition() {
        // This is the condition that a field registered by this one is checked with in
        // validateField.
        return inputField.getComparisonConditions().getCondition();
    }

    @Override
    public void onEnableIfChange(boolean isVisible) {
        // GONE removes the row from the layout, and it also makes isRequired return false.
        if (isVisible) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * The dialog gets no title, so InfoDialog hides the title view and shows only the hint text.
     */
    @OnClick(R.id.widget_input_type_hint_hint_iv)
    void onHintClick() {
        // Assumes the widget was built with an AppCompatActivity context.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        InfoDialog dialog = new InfoDialog();
        dialog.setContent(inputField.getHintDescriptions());
        dialog.show(activity.getSupportFragmentManager(), "info");
    }
}
