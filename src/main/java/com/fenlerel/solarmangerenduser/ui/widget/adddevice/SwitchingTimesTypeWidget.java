/*
 * Editable list of switching-time entries for an add-device form. setSwitchingTimesField sets the
 * title and passes the day and action names to the adapter, and setListener passes taps to the
 * screen. setValue fills mItems from a loaded value, and the editor's results come back through
 * onSwitchingTimeChanged and onSwitchingTimeDeleted, which edit mItems by position. Every change
 * to mItems is followed by mAdapter.setItems, so the list stays in step with the data. getValue
 * and isRequired read mItems back for the form, and the regex, maximum and dependant checks always
 * pass.
 */
package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.SwitchingTimesValue;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.OnSwitchingTimeChangedListener;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.adapter.SwitchingTimesAdapter;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SwitchingTimesField;

import java.util.ArrayList;
import java.util.List;

/**
 * List of switching times with an add row. Taps on an entry or on add go to the screen's
 * listener, which opens the switching-time editor; its result comes back through
 * OnSwitchingTimeChangedListener by the entry's position.
 */
public class SwitchingTimesTypeWidget extends ConstraintLayout implements ISensorField, OnSwitchingTimeChangedListener {

    @BindView(R.id.widget_switching_times_type_title_tv)
    TextView tvTitle;

    @BindView(R.id.widget_switching_times_type_rv)
    RecyclerView rvItems;

    /**
     * The adapter exists from construction on, so initView can attach it and the setters can fill
     * it in any order.
     */
    private final SwitchingTimesAdapter mAdapter = new SwitchingTimesAdapter();
    /**
     * Holds the entries in display order, and the positions passed to the listener and back index
     * into it.
     */
    private final List<SwitchingTimesValue> mItems = new ArrayList<>();

    /**
     * Stays null until setSwitchingTimesField is called, and getDeviceUniqueId, isRequired,
     * errorMessage and getField all dereference it.
     */
    private SwitchingTimesField mSwitchingTimesField;
    /**
     * Kept here as well as on the adapter, because onAddClick calls it directly.
     */
    private SwitchingTimesAdapter.OnClickListener mListener;

    public SwitchingTimesTypeWidget(Context context) {
        super(context);
        initView();
    }

    /**
     * The field must carry its "activeDays" and "switchAction" sub-fields, which name the days and
     * actions of the entries.
     */
    public void setSwitchingTimesField(SwitchingTimesField switchingTimesField) {
        mSwitchingTimesField = switchingTimesField;
        String label = switchingTimesField.getLabel();
        if (switchingTimesField.isRequired) {
            label += " *";
        }
        tvTitle.setText(label);
        mAdapter.setDays(switchingTimesField.getDays());
        mAdapter.setActions(switchingTimesField.getActions());
    }

    public void setListener(SwitchingTimesAdapter.OnClickListener listener) {
        mListener = listener;
        mAdapter.setListener(listener);
    }

    /**
     * Takes a list of SwitchingTimesValue; anything else leaves the list empty.
     */
    public void setValue(Object value) {
        // Clearing first means the old entries never mix with new ones; for example, a list
        // holding two SwitchingTimesValue items and one string yields two entries.
        mItems.clear();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item instanceof SwitchingTimesValue) {
                    mItems.add((SwitchingTimesValue) item);
                }
            }
        }
        // Tells the adapter about the change; this call follows every edit to mItems.
        mAdapter.setItems(mItems);
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.widget_switching_times_type, this);
        ButterKnife.bind(this, view);
        // A linear layout manager lists the entries one under another.
        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItems.setAdapter(mAdapter);
    }

    /**
     * A new entry gets the next free position.
     */
    @OnClick(R.id.widget_switching_times_type_add_tv)
    void onAddClick() {
        if (mListener != null) {
            // With three entries the editor receives position 3, which onSwitchingTimeChanged
            // treats as past the end and appends.
            mListener.onAddNewItemClick(mItems.size());
        }
    }

    /**
     * A position past the end adds the value as a new entry.
     */
    @Override
    public void onSwitchingTimeChanged(int id, SwitchingTimesValue value) {
        // A position inside the list replaces that entry; any other position, negative ones
        // included, appends the value at the end.
        if (id >= 0 && id < mItems.size()) {
            mItems.set(id, value);
        } else {
            mItems.add(value);
        }
        mAdapter.setItems(mItems);
    }

    @Override
    public void onSwitchingTimeDeleted(int id) {
        // A position outside the list is ignored, and the adapter is not refreshed in that case.
        if (id >= 0 && id < mItems.size()) {
            mItems.remove(id);
            mAdapter.setItems(mItems);
        }
    }

    @Override
    public String getDeviceUniqueId() {
        return mSwitchingTimesField.getFieldId();
    }

    @Override
    public Object getValue() {
        // A new list is returned, so changing it does not alter mItems.
        return new ArrayList<>(mItems);
    }

    @Override
    public boolean isRequired() {
        // The field counts as missing only while it is visible, required and empty.
        return getVisibility() == VISIBLE && mSwitchingTimesField.isRequired && mItems.isEmpty();
    }

    @Override
    public void displayRequired() {
        // The error marker goes on the title, because the list has no text input.
        tvTitle.setError(getResources().getString(R.string.required));
    }

    @Override
    public boolean isValid() {
        // No regex is applied to switching times, so they are always valid.
        return true;
    }

    @Override
    public String errorMessage() {
        return mSwitchingTimesField.getValidationMessage();
    }

    @Override
    public Field getField() {
        return mSwitchingTimesField;
    }

    @Override
    public void displayErrorOnMaxValue() {

    }

    @Override
    public boolean exceededMaxValue(int otherSum) {
        // A list has no numeric maximum, so it never exceeds one.
        return false;
    }

    @Override
    public String getDependantFieldError() {
        return null;
    }

    @Override
    public boolean validateField() {
        // No dependant fields are kept, so this check always passes.
        return true;
    }
}
