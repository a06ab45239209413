package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import android.content.Context;
import android.text.InputType;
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
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.IntegerField;
import com.fenlerel.solarmangerenduser.utils.ConstConditions;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Number input with an optional hint icon, built from an integer field (or, with
 * setTextInputType, from a string field). Fields whose comparison condition names this one are
 * registered here and checked against its value.
 */
public class InputWithHintTypeWidget extends ConstraintLayout implements ISensorField, IEnableIfField, IDependantField {

    @BindView(R.id.widget_input_type_hint_container)
    TextInputLayout container;

    @BindView(R.id.widget_input_type_button_btn)
    TextView tvButton;

    @BindView(R.id.widget_input_type_hint_input_et)
    EditText etInput;

    @BindView(R.id.widget_input_type_hint_hint_iv)
    ImageView ivHint;

    /**
     * Optional; when it is missing, button taps do nothing.
     */
    private IFieldButtonClickListener buttonClickListener;

    private Field inputField;

    /**
     * Fields whose value is compared with this one's in validateField.
     */
    private final List<IDependantField> dependantFields = new ArrayList<>();

    /**
     * Set only by validateField, and reset at the start of each run.
     */
    private String dependantFieldError;

    public InputWithHintTypeWidget(Context context) {
        super(context);
        initView();
    }

    public InputWithHintTypeWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Every constructor runs initView, so the views are bound whichever one is used.
     */
    public InputWithHintTypeWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setButtonClickListener(IFieldButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Must run before any ISensorField or IDependantField method, since they read inputField.
     */
    public void setField(Field inputField) {
        this.inputField = inputField;
        // The field id is also the tag the add-device screen finds preset values by.
        setTag(inputField.getFieldId());
        // Runs after inputField is assigned so the required asterisk can be added to the hint.
        setHint(inputField.getLabel());
        if (inputField.getHintDescriptions() != null) {
            ivHint.setVisibility(View.VISIBLE);
        } else {
            ivHint.setVisibility(View.GONE);
        }

        // The button is shown and wired only when the field defines one.
        if (inputField.getButton() != null) {
            tvButton.setVisibility(View.VISIBLE);
            setButton(inputField.getButton());
        } else {
            tvButton.setVisibility(View.GONE);
        }
    }

    /**
     * Numbers show without decimals (Gson reads 5 as 5.0); text shows as it is.
     */
    public void setValue(Object value) {
        if (value instanceof Number) {
            // intValue truncates toward zero: 5.7 shows as 5, and -2.9 as -2.
            etInput.setText(String.valueOf(((Number) value).intValue()));
        } else if (value instanceof String) {
            etInput.setText((String) value);
        }
    }

    public void setDefaultValue() {
        // -1000 marks "no default".
        if (inputField.defaultValue instanceof Number && ((Number) inputField.defaultValue).intValue() == -1000) {
            return;
        }
        setValue(inputField.defaultValue);
    }

    /**
     * Call after construction; it replaces the number keyboard set in initView. getValue still
     * returns text unless the field is an IntegerField.
     */
    public void setTextInputType() {
        etInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Goes through getField, so a subclass that keeps its own field (the time widget) answers too.
     */
    public String getFieldId() {
        return getField().getFieldId();
    }

    /**
     * Duplicates are not checked, so a field added twice is compared twice.
     */
    public void addDependantField(IDependantField dependantField) {
        dependantFields.add(dependantField);
    }

    /**
     * All constructors run this; the layout is inflated before binding so ButterKnife can find the
     * views.
     */
    protected void initView() {
        View view = inflate(getContext(), R.layout.widget_input_type_hint, this);
        ButterKnife.bind(this, view);
        // getInputType is called from the constructor, so a subclass override runs before that
        // subclass's own fields are initialised.
        etInput.setInputType(getInputType());
    }

    protected int getInputType() {
        // Signed whole numbers; the keyboard has no decimal point.
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
    }

    void setHint(String label) {
        // The field has to be set before this call, or the asterisk is left out.
        if (inputField != null && inputField.isRequired) {
            label += " *";
        }
        container.setHint(label);
    }

    private void setButton(ButtonField button) {
        tvButton.setText(button.getTitle());
        tvButton.setOnClickListener(view -> {
            // Without a listener, button taps are ignored. The value is read when the tap happens.
            if (buttonClickListener != null) {
                // getButton is non-null here, because setButton is only called when the field has
                // one.
                buttonClickListener.onFieldButtonClick(inputField.getFieldId(), inputField.getButton().getAction(), getValue());
            }
        });
    }

    /**
     * A whole number, or null for a value that is missing or not a number.
     */
    private static Integer toInt(Object value) {
        if (value instanceof Number) {
            // Truncates, so 3.9 gives 3. A String value, even "7", gives null.
            return ((Number) value).intValue();
        }
        return null;
    }

    @Override
    public String getDeviceUniqueId() {
        return inputField.getFieldId();
    }

    /**
     * Empty text is null. An integer field gives an Integer, so it is sent as a number; text that
     * is not a whole number is given as typed, for isValid's regex to report.
     */
    @Override
    public Object getValue() {
        String text = etInput.getText().toString();
        if (text.isEmpty()) {
            return null;
        }
        // Any other field type, such as text after setTextInputType, always returns the string.
        if (inputField instanceof IntegerField) {
            try {
                // "12.5", or a number outside the int range such as 3000000000, fails to parse and
                // is returned as text.
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return text;
            }
        }
        return text;
    }

    @Override
    public boolean isRequired() {
        // A hidden field never counts as missing, even when it is marked required.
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
        // An empty value skips the regex; whether it is required is checked by isRequired.
        if (etInput.getText().toString().isEmpty()) {
            return true;
        }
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
        // Text that failed to parse is a String, so toInt gives null and it never counts as
        // exceeding.
        Integer value = toInt(getValue());
        return value != null && value > otherSum;
    }

    /**
     * The message of the first dependant that failed the last validateField, or null.
     */
    @Override
    public String getDependantFieldError() {
        return dependantFieldError;
    }

    /**
     * Each registered dependant's value must meet its condition against this value: with "gt"
     * it must be greater, with "lt" smaller. Pairs where either value is missing are not compared.
     */
    @Override
    public boolean validateField() {
        dependantFieldError = null;
        Integer value = toInt(getValue());
        for (IDependantField dependantField : dependantFields) {
            Integer dependantValue = toInt(dependantField.getValue());
            // A missing or non-numeric value on either side skips that pair instead of failing it.
            if (value == null || dependantValue == null) {
                continue;
            }
            if (!ConstConditions.checkCondition(dependantField.getDependantCondition(), dependantValue, value)) {
                // Stops at the first failing dependant, so only that one's message is kept.
                dependantFieldError = dependantField.getField().getValidationMessageDependantField();
                return false;
            }
        }
        return true;
    }

    @Override
    public String getDependantFieldId() {
        // Goes through getField, so a subclass's own field answers.
        return getField().getDependantFieldId();
    }

    @Override
    public String getDependantCondition() {
        return getField().getComparisonConditions().getCondition();
    }

    @Override
    public void onEnableIfChange(boolean isVisible) {
        if (isVisible) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * Reached only while the icon is visible, which setField allows only when hint descriptions
     * exist.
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
