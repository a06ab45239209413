/*
 * Shows a seven-slot on/off day choice as a labelled row with a one-line summary, and reports it
 * through IAdditionalField so it can be read and checked. The SelectField supplies the label,
 * placeholder, day names and validation message, so setField must run before setValue,
 * getShortValuesNames, getValuesNames or errorMessage. setValue stores the array and then picks
 * one of three texts: the placeholder, a localized all-days string, or three-letter abbreviations
 * of the selected names. isValid rejects a null array or one with no slot equal to 1.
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

import java.util.ArrayList;
import java.util.List;

public class SwitchingTimeSelectWidget extends ConstraintLayout implements IAdditionalField {
    @BindView(R.id.switching_times_widget_value_tv)
    TextView valueTv;
    @BindView(R.id.switching_times_widget_label_tv)
    TextView labelTv;
    @BindView(R.id.switching_times_widget_next_iv)
    public ImageView nextIv;

    /**
     * Slot i counts as selected only when it holds exactly 1; any other number counts as
     * unselected. The default marks all seven slots selected.
     */
    int[] value = {1,1,1,1,1,1,1};
    SelectField field;

    public SwitchingTimeSelectWidget(Context context) {
        super(context);
        initView();
    }

    public SwitchingTimeSelectWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwitchingTimeSelectWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.switching_times_input_time_widget, this));
    }

    /**
     * A null argument keeps the stored array, so the call just redraws the text from the current
     * state. The loop reads one slot per field name, so the array must be at least as long as
     * field.getValues().
     */
    public void setValue(int[] value) {
        if (value != null) {
            this.value = value;
        }

        // Example: {0,0,0,0,0,0,0} shows the placeholder and returns before any summary is built.
        if (checkIfNoneSelected()) {
            valueTv.setText(field.getPlaceholder());
            return;
        }

        StringBuilder valueBuilder = new StringBuilder();
        boolean areAllDays = true;
        // Example: with names Monday through Sunday and {1,0,1,0,0,0,0}, the text becomes "Mon Wed
        // " with a trailing space, and areAllDays turns false at slot 1.
        for (int i = 0; i < getShortValuesNames().size(); i++) {
            if (this.value[i] == 1) {
                valueBuilder.append(getShortValuesNames().get(i));
                valueBuilder.append(" ");
            } else {
                areAllDays = false;
            }
        }
        // Only slots that have a matching name are checked, so extra slots past the name count
        // never clear the all-days case.
        if(areAllDays) {
            valueTv.setText(getContext().getString(R.string.switching_times_all_days));
        } else {
            valueTv.setText(valueBuilder.toString());
        }
    }

    /**
     * The cast throws ClassCastException for any Field that is not a SelectField.
     */
    public void setField(Field field) {
        this.field = (SelectField) field;
        labelTv.setText(this.field.getLabel());
    }

    /**
     * An empty array also counts as none selected.
     */
    private boolean checkIfNoneSelected() {
        for (int value:this.value) {
            if(value == 1) return false;
        }
        return true;
    }


    /**
     * Returns the stored array itself, so a caller's changes alter the widget's state without
     * refreshing the shown text.
     */
    public int[] getActiveDays() {
        return this.value;
    }

    public ArrayList<String> getValuesNames() {
        return new ArrayList<>(field.getValues());
    }

    /**
     * Each name is cut to its first three characters, so a name shorter than three throws
     * StringIndexOutOfBoundsException.
     */
    public List<String> getShortValuesNames() {
        List<String> namesList = new ArrayList<>();

        for (String name:field.getValues()){
            namesList.add(name.substring(0,3));
        }

        return namesList;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isValid() {
        if(value == null) return false;
        return !checkIfNoneSelected();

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
