/*
 * Text input for a StringField, with an optional hint dialog, a password mask and an optional
 * action button beside the box. setDeviceField sets up the widget from the field and must run
 * before any getter, validation or default call, because they all read inputField. The form reads
 * the text through getValue, checks it with isRequired and isValid, and shows errors through
 * displayRequired and displayErrorOnMaxValue. A controlling checkbox shows or hides the widget
 * through onEnableIfChange. Button taps are passed to the registered listener with the field id,
 * the button action and the current value.
 */
package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;
import com.fenlerel.solarmangerenduser.ui.widget.interfaces.IFieldButtonClickListener;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.ButtonField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.StringField;

import java.util.regex.Pattern;

public class InputTypeWidget extends ConstraintLayout implements ISensorField, IEnableIfField {

    @BindView(R.id.widget_input_type_hint_container)
    TextInputLayout container;

    @BindView(R.id.widget_input_type_button_btn)
    TextView tvButton;

    @BindView(R.id.widget_input_type_hint_input_et)
    EditText etInput;

    @BindView(R.id.widget_input_type_hint_hint_iv)
    ImageView ivHint;

    /**
     * Both setters write this same field. When it is null, button taps are ignored.
     */
    private IFieldButtonClickListener buttonClickListener;

    private StringField inputField;

    public InputTypeWidget(Context context) {
        super(context);
        initView();
    }

    public InputTypeWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InputTypeWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setButtonClickListener(IFieldButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setDeviceField(StringField inputField) {
        // Must be assigned before setHint, which reads isRequired from it to add the " *" marker.
        this.inputField = inputField;
        setHint(inputField.getLabel());
        if (inputField.getHintDescriptions() != null) {
            ivHint.setVisibility(View.VISIBLE);
        } else {
            ivHint.setVisibility(View.GONE);
        }

        if (inputField.isSecureEntry) {
            // Secure entry only masks the characters with a transformation method and leaves the
            // input type unchanged.
            setPasswordInputType();
        } else {
            setTextInputType();
        }

        if (inputField.getButton() != null) {
            tvButton.setVisibility(View.VISIBLE);
            // The button gets its title and click handler only here, when the field defines one.
            setButton(inputField.getButton());
        } else {
            tvButton.setVisibility(View.GONE);
        }
    }

    public void setFieldButtonClickListener(IFieldButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setValue(Object value) {
        if (value instanceof String) {
            etInput.setText((String) value);
        }
    }

    public void setDefaultValue(){
        // -1000 and null mark "no default". Any other value is written through
        // String.valueOf.
        if(inputField.defaultValue == null || (inputField.defaultValue instanceof Integer && (int) inputField.defaultValue == -1000)){
            return;
        }else{
            // Example: Integer 5 is shown as "5", and Boolean true as "true".
            etInput.setText(String.valueOf(inputField.defaultValue));
        }
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.widget_input_type_hint, this);
        ButterKnife.bind(this, view);
    }

    private void setHint(String label) {
        if (inputField != null && inputField.isRequired) {
            label += " *";
        }
        container.setHint(label);
    }

    private void setButton(ButtonField button) {
        tvButton.setText(button.getTitle());
        tvButton.setOnClickListener(view -> {
            if (buttonClickListener != null) {
                // getValue() returns null when the box is empty, so listeners must accept a null
                // value.
                buttonClickListener.onFieldButtonClick(inputField.getFieldId(), inputField.getButton().getAction(), getValue());
            }
        });
    }

    private void setTextInputType() {
        etInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void setPasswordInputType() {
        etInput.setTransformationMethod(new PasswordTransformationMethod());
    }

    private void requiredError() {
        // Errors are shown on the EditText itself, not on the TextInputLayout.
        etInput.setError(getResources().getString(R.string.required));
    }

    private void maxValueExceededError(){
        etInput.setError(getResources().getString(R.string.max_value_exceeded));
    }

    @Override
    public String getDeviceUniqueId() {
        return inputField.getFieldId();
    }

    @Override
    public Object getValue() {
        // Empty text is returned as null, so callers see no value rather than an empty string.
        if (etInput.getText().toString().isEmpty()) {
            return null;
        }
        return etInput.getText().toString();
    }

    @Override
    public boolean isRequired() {
        // True means a required value is missing. While the widget is GONE this is always false,
        // so hidden fields never report a missing value.
        return getVisibility() == VISIBLE && (inputField.isRequired && etInput.getText().toString().isEmpty());
    }

    @Override
    public void displayRequired() {
        requiredError();
    }

    @Override
    public boolean isValid() {
        // A missing regex or empty text counts as valid, and an empty required field is caught by
        // isRequired instead.
        if (inputField.getValidationRegex() == null || inputField.getValidationRegex().isEmpty()) {
            return true;
        }
        if (etInput.getText().toString().isEmpty()) {
            return true;
        }
        // The regex is compiled on each call and must match the whole text. For example, \d+
        // accepts "12" but not "12a".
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
        maxValueExceededError();
    }

    @Override
    public void onEnableIfChange(boolean isVisible) {
        if (isVisible) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    @OnClick(R.id.widget_input_type_hint_hint_iv)
    void onHintClick() {
        // Needs an AppCompatActivity context, or the cast throws.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        InfoDialog dialog = new InfoDialog();
        dialog.setContent(inputField.getHintDescriptions());
        dialog.show(activity.getSupportFragmentManager(), "info");
    }

    @Override
    public boolean exceededMaxValue(int otherSum) {
        // This widget takes no part in sum limits or dependant checks, so this method and the two
        // after it report no problem.
        return false;
    }

    @Override
    public String getDependantFieldError() {
        return null;
    }

    @Override
    public boolean validateField() {
        return true;
    }
}
