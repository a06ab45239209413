/*
 * Shows one boolean form field as a checkbox with an optional hint icon, and shows or hides other
 * fields that depend on it. setCheckboxField must be called first, because every getter, the hint
 * dialog and the default logic read mCheckboxField. Dependents are registered with
 * addEnableIfField, which syncs each one at once. After that, every check change is pushed to all
 * of them through onCheckChanged, including a change made by setChecked in setCheckboxField or
 * setDefaultValue. For validation the checkbox is never required, always valid and never over a
 * maximum.
 */
package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.CheckboxField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;

import java.util.ArrayList;
import java.util.List;

public class CheckboxTypeWidget extends ConstraintLayout implements ISensorField, IEnableIfField {

    @BindView(R.id.widget_checkbox_type_checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.widget_checkbox_type_hint_iv)
    ImageView ivHint;

    protected CheckboxField mCheckboxField;
    /**
     * Fields that this checkbox shows or hides. The list is created in initView, so it is not null
     * once the constructor returns.
     */
    List<IEnableIfField> mSensorFields;

    public CheckboxTypeWidget(Context context) {
        super(context);
        initView();
    }

    @Override
    public String getDeviceUniqueId() {
        return mCheckboxField.getFieldId();
    }

    @Override
    public Object getValue() {
        return mCheckBox.isChecked();
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public void displayRequired() {
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String errorMessage() {
        return null;
    }

    @Override
    public Field getField() {
        return mCheckboxField;
    }

    @Override
    public void displayErrorOnMaxValue() {

    }

    @Override
    public boolean exceededMaxValue(int otherSum) {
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

    public void addEnableIfField(IEnableIfField enableIfField) {
        mSensorFields.add(enableIfField);
        // Sets the first visibility of a new dependent: the stored value wins, then the default,
        // then hidden. Example: a null value with a true default gives onEnableIfChange(true), and
        // a false value with a true default gives false.
        if (mCheckboxField.isDefaultIsChecked() != null && mCheckboxField.getValue() == null) {
            enableIfField.onEnableIfChange(mCheckboxField.isDefaultIsChecked());

        } else if (mCheckboxField.getValue() != null) {
            // The stored value must be a Boolean here, or the cast throws.
            enableIfField.onEnableIfChange((Boolean) mCheckboxField.getValue());

        } else {
            enableIfField.onEnableIfChange(false);
        }
    }

    @Override
    public void onEnableIfChange(boolean isVisible) {
        if (isVisible) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    public void setCheckboxField(CheckboxField checkboxField) {
        mCheckboxField = checkboxField;
        // The box is checked only when a stored value exists and is true, so a null value leaves
        // it unchecked.
        mCheckBox.setChecked(mCheckboxField.getValue() != null && ((boolean) mCheckboxField.getValue()) == true);
        if (mCheckboxField.getHintDescriptions() != null) {
            ivHint.setVisibility(View.VISIBLE);
        } else {
            ivHint.setVisibility(View.GONE);
        }
        setCheckBoxText(mCheckboxField.getLabel());
    }

    public void setDefaultValue(){
        // Only a Boolean default is applied, and other types are ignored. setChecked fires the
        // change listener when the state flips, so dependents that are already registered follow
        // the new default.
        if(mCheckboxField.defaultValue != null && mCheckboxField.defaultValue instanceof Boolean){
            mCheckBox.setChecked((Boolean) mCheckboxField.defaultValue);
        }
    }

    public String getFieldId() {
        return mCheckboxField.getFieldId();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.widget_checkbox_type, this);
        ButterKnife.bind(this, view);
        mSensorFields = new ArrayList<>();
    }

    // Protected methods for inheritance
    protected void setCheckBoxText(String label) {
        // mCheckboxField must be set first, or no marker is added.
        if (mCheckboxField != null && mCheckboxField.isRequired) {
            label += " *";
        }
        mCheckBox.setText(label);
    }


    // Events
    @OnCheckedChanged(R.id.widget_checkbox_type_checkbox)
    void onCheckChanged(boolean isChecked) {

        if (mSensorFields != null) {
            for (IEnableIfField enableIfField : mSensorFields) {
                enableIfField.onEnableIfChange(isChecked);
            }
        }
    }

    @OnClick(R.id.widget_checkbox_type_hint_iv)
    void onHintClick() {
        // The widget's context must be an AppCompatActivity to supply the dialog's fragment
        // manager, or the cast throws.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        InfoDialog dialog = new InfoDialog();
        dialog.setContent(mCheckboxField.getHintDescriptions());
        dialog.show(activity.getSupportFragmentManager(), "info");
    }
}
