/*
 * Renders one selectable form field. setField fills the title, hint icon and spinner items from a
 * SelectField and picks the starting item, and later setValue or the user changes the selection.
 * The built-in selection listener resets the underline colour and tells each registered dependant
 * whether the chosen value, parsed as an integer, equals the number that dependant was added with.
 * Dependants then show or hide themselves through onEnableIfChange. getValue, isRequired and the
 * other ISensorField methods read the chosen text back through the SelectField, so setField has to
 * be called before any of them.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.Company;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.IEnableIfField;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SelectField;
import com.fenlerel.solarmangerenduser.ui.widget.spinneradapter.StringSpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form field backed by a SelectField; it can show or hide dependent fields whenever its selected
 * value equals the value each dependant was registered with.
 */
public class SpinnerWidget extends ConstraintLayout implements ISensorField, IEnableIfField {
    private SelectField field;

    @BindView(R.id.widget_spinner_title_tv)
    TextView tvTitle;

    @BindView(R.id.widget_spinner_spinner)
    Spinner spinner;

    @BindView(R.id.widget_spinner_hint_iv)
    ImageView ivSpinnerHint;
    /**
     * Filled together with valueIndicators by addEnableIfField, so every entry has an indicator to
     * look up on selection changes. A field added twice is notified twice.
     */
    List<IEnableIfField> mSensorFields;
    /**
     * The value that shows each dependant, as given to addEnableIfField.
     */
    private final Map<IEnableIfField, Integer> valueIndicators = new HashMap<>();

    public SpinnerWidget(Context context) {
        super(context);
        initView();
    }

    public SpinnerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpinnerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * A Spinner holds a single item-selected listener, so this replaces the one installed in
     * initView. After that, dependants and the underline colour stop being updated on selection.
     */
    public void addSpinnerSelectionListener(AdapterView.OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }

    public void setUnEditable() {
        spinner.setEnabled(false);
        spinner.setBackground(null);
    }

    public void setTitle(String title) {
        String requiredTitle = title;
        // The asterisk is only added once field is set, which is why setField calls setTitle after
        // storing it.
        if (field != null && field.isRequired) {
            requiredTitle = requiredTitle + " *";
        }
        tvTitle.setText(requiredTitle);
    }

    public void setSelection(int index) {
        spinner.setSelection(index);
    }

    public void setSpinnerAdapter(ArrayAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.widget_spinner, this);
        ButterKnife.bind(this, view);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> list, View view, int position, long id) {
                ColorStateList csl = ContextCompat.getColorStateList(getContext(), R.color.color_959BA2);
                // Restores the neutral underline, so a red marker from requiredError disappears as
                // soon as the user picks an item.
                SpinnerWidget.this.findViewById(R.id.line).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_959BA2));
                if(mSensorFields != null) {
                    for (IEnableIfField mSensorField : mSensorFields) {
                        mSensorField.onEnableIfChange(isIndicatorSelected(valueIndicators.get(mSensorField)));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mSensorFields = new ArrayList<>();
    }

    public String getSelected() {
        return (String) spinner.getSelectedItem();
    }

    public String getSelectedCompanyId() {
        if (spinner.getSelectedItem() instanceof Company) {
            return ((Company) spinner.getSelectedItem()).id();
        }

        return null;
    }

    public void setField(SelectField field) {
        this.field = field;
        setTitle(field.getLabel());
        if (this.field.getHintDescriptions() == null) {
            ivSpinnerHint.setVisibility(View.GONE);
        } else {
            ivSpinnerHint.setVisibility(View.VISIBLE);
        }

        // With no default index, no stored value and no CTA flag, a blank entry is put at position
        // 0 so the spinner starts with nothing chosen. isRequired treats that blank item as a
        // missing answer. The blank is inserted into the list that getValues returns.
        if (field.defaultIndex == -1 && field.getValue() == null && !field.isCta()) {
            List<String> valuesList = field.getValues();
            valuesList.add(0, "");
            spinner.setAdapter(new StringSpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, valuesList, false));
        } else {
            spinner.setAdapter(new StringSpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, field.getValues(), false));
        }

        handleSelectedItemIndex(field);

    }

    private void handleSelectedItemIndex(SelectField field) {
        // When the option values are integers, defaultIndex is matched against those values rather
        // than used as a position. For values 0, 5, 10 and defaultIndex 5, item 1 is selected, and
        // if several match the last one wins. Otherwise defaultIndex is taken as the position
        // itself.
        if (field.values != null && !field.values.isEmpty()) {
            if (field.values.get(0).value instanceof Integer) {
                for (int i = 0; i < field.values.size(); i++) {
                    if (field.values.get(i).value instanceof Integer && (int) field.values.get(i).value == field.defaultIndex) {
                        setSelection(i);
                    }
                }
            } else setSelection(field.defaultIndex);

        }
    }

    public void setValue(Object selectedValue) {
        // Converts the given value to the text shown in the spinner by asking the field for its
        // description, then selects the adapter item equal to that text.
        String responseValue;
        if (selectedValue instanceof String) {
            responseValue = field.getDescriptionForValue((String) selectedValue);
            if (responseValue.equals("")) {
                responseValue = (String) selectedValue;
            }
        } else if (selectedValue instanceof Integer) {
            int value = (int) selectedValue;
            responseValue = field.getDescriptionForValue(String.valueOf(value));
        } else if (selectedValue instanceof Double) {
            double value = (double) selectedValue;
            // Doubles are truncated before lookup, so 3.7 is searched as "3".
            responseValue = field.getDescriptionForValue(String.valueOf((int) value));
        } else if (selectedValue instanceof Boolean) {
            boolean value = (boolean) selectedValue;
            responseValue = field.getDescriptionForValue(String.valueOf(value));
        }else {
            // Any other type, including null, becomes the empty string, which only matches the
            // blank first item if setField added one.
            responseValue= "";
        }

        // Every item is compared, so with duplicate texts the last one ends up selected. With no
        // match, the current selection is left alone. Items are cast to String, so the adapter
        // must hold strings.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (((String) spinner.getAdapter().getItem(i)).equals(responseValue)) {
                setSelection(i);
            }
        }

    }

    private void requiredError() {
        this.findViewById(R.id.line).setBackgroundColor(Color.RED);
    }

    @Override
    public String getDeviceUniqueId() {
        return field.getFieldId();
    }

    @Override
    public Object getValue() {
        // Maps the chosen display text back to the field's underlying value.
        return field.getSelectedValue(getSelected());
    }

    @Override
    public String getDependantFieldError() {
        return null;
    }

    @Override
    public boolean isRequired() {
        // A true result means the field must be filled but the blank item is chosen. Fields with
        // an enable-if condition only count while visible, so a hidden dependant never blocks the
        // form.
        boolean isRequired = false;
        if (!field.isEnableIfExist()) {
            if (field.isRequired) {
                return spinner.getSelectedItem() == "";
            }
            return false;
        }
        if (this.getVisibility() == VISIBLE && field.isRequired) {
            return spinner.getSelectedItem() == "";
        }

        return isRequired;

    }

    @Override
    public void displayErrorOnMaxValue() {

    }

    @Override
    public boolean exceededMaxValue(int selectedValue) {
        return false;
    }

    /**
     * This widget reports no validation errors of its own; only isRequired can flag it.
     */
    @Override
    public boolean validateField() {
        return true;
    }

    @Override
    public void displayRequired() {
        requiredError();
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public String errorMessage() {
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public String getFieldId() {
        return field.getFieldId();
    }

    public void setSpinnerDropdownEnabled(boolean enabled) {
        spinner.setEnabled(enabled);
    }

    @OnClick(R.id.widget_spinner_hint_iv)
    void onHintClick() {
        // Requires the view to live in an AppCompatActivity, since the context is cast directly to
        // obtain its fragment manager.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        InfoDialog dialog = new InfoDialog();
        dialog.setContent(field.getHintDescriptions());
        dialog.show(activity.getSupportFragmentManager(), "info");
    }

    @Override
    public void onEnableIfChange(boolean condition) {
        if (condition) {
            this.setVisibility(View.VISIBLE);
        } else this.setVisibility(View.GONE);
    }

    public void addEnableIfField(IEnableIfField toEnableField,int valueIndicator) {
        valueIndicators.put(toEnableField, valueIndicator);
        mSensorFields.add(toEnableField);
        // Applies the current selection right away, so the dependant starts in the right state
        // instead of waiting for the next selection change.
        toEnableField.onEnableIfChange(isIndicatorSelected(valueIndicator));
    }

    private boolean isIndicatorSelected(int valueIndicator) {
        try {
            // The value is parsed from its string form, so "2" and 2 both match indicator 2. Null
            // gives false, and non-numeric text is caught and also gives false.
            return getValue() != null && Integer.parseInt(getValue().toString()) == valueIndicator;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
