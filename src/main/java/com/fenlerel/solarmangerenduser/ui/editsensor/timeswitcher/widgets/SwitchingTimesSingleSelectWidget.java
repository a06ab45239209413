/*
 * Shows a single choice from a SelectField as a labelled row, keeping the chosen display name in
 * value. setValue accepts either a display name or a number that the field maps to its name, and
 * getValue turns the stored name back into an int through the field. setField must run first,
 * because every other method reads the field.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.IAdditionalField;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SelectField;

import java.util.List;

public class SwitchingTimesSingleSelectWidget extends ConstraintLayout implements IAdditionalField {
    @BindView(R.id.switching_times_widget_value_tv)
    TextView valueTv;
    @BindView(R.id.switching_times_widget_label_tv)
    TextView labelTv;
    @BindView(R.id.switching_times_widget_next_iv)
    public ImageView nextIv;
    SelectField field;
    /**
     * Display name of the current choice; stays null until a non-null setValue(String) or
     * setValue(int) stores one.
     */
    String value;


    public SwitchingTimesSingleSelectWidget(Context context) {
        super(context);
        initView();
    }

    public SwitchingTimesSingleSelectWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwitchingTimesSingleSelectWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.switching_times_input_time_widget, this));
    }

    public void setField(Field field) {
        this.field = (SelectField) field;
        labelTv.setText(field.getLabel());
    }

    /**
     * A null argument shows the placeholder but keeps the stored choice, so getValue and isValid
     * still see the earlier choice.
     */
    public void setValue(String value) {
        if (value == null) {
            valueTv.setText(field.getPlaceholder());
            return;
        }
        this.value = value;
        valueTv.setText(this.value);
    }

    public void setValue(int value) {
        // The field converts the number to its display name, and both the stored value and the
        // shown text use that name.
        this.value = field.getNameByValue(value);
        valueTv.setText(this.value);
    }

    public void setValue() {
        // Changes only the shown text; the stored choice stays as it was.
        valueTv.setText(field.getPlaceholder());
    }

    public List<String> getValues() {
        return field.getValues();
    }

    @Override
    public Object getValue() {
        // The field's result for the stored name is cast to Integer, unboxed, and boxed again
        // because the return type is Object.
        return ((Integer) field.getSelectedValue(value)).intValue();
    }

    @Override
    public boolean isValid() {
        // Valid as soon as any choice has been stored; the name is not checked against the field's
        // list.
        if (value == null) return false;
        return true;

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
