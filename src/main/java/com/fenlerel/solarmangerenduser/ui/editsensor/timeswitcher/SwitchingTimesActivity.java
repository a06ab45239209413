/*
 * Screen for creating or editing one switching-time entry (start, end, active days, switch action)
 * that returns the entry through activity result extras. onCreate injects the presenter, binds
 * views and calls configureViews, and the presenter calls back configureFieldViews, which wires
 * the widgets and then fills them from the launch extras. Save hands the four widgets to the
 * presenter, which validates them and calls confirmResult. Cancel, delete and confirm each finish
 * the activity with a result. The active-days picker runs as a fragment in the container and
 * reports back through onActiveDaysResult.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.local.SwitchingTimesValue;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.activeDaysFragment.ActiveDaysFragment;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.adapter.SwitchingTimesActionArrayAdapter;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.widgets.SwitchingTimeSelectWidget;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.widgets.SwitchingTimesInputTimeWidget;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.widgets.SwitchingTimesSingleSelectWidget;
import com.fenlerel.solarmangerenduser.ui.toolbar.SwitchingTimesToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwitchingTimesActivity extends BaseActivity<SwitchingTimesActivityContract.Actions> implements SwitchingTimesActivityContract.View, ActiveDaysFragment.Listener {

    @BindView(R.id.swt_from_w)
    SwitchingTimesInputTimeWidget fromW;

    @BindView(R.id.swt_to_w)
    SwitchingTimesInputTimeWidget toW;

    @BindView(R.id.swt_active_days_w)
    SwitchingTimeSelectWidget activeDaysW;

    @BindView(R.id.swt_switch_action_w)
    SwitchingTimesSingleSelectWidget switchActionW;

    @BindView(R.id.swt_switch_action_value_sp)
    AppCompatSpinner spinner;

    @BindView(R.id.swt_delete_switch_time_btn)
    TextView deleteBtn;

    @BindView(R.id.switching_times_container)
    FrameLayout container;

    @BindView(R.id.fragment_swt_edit_toolbar)
    SwitchingTimesToolbar toolbar;

    /**
     * Extras keys shared by the launch intent and the result intent; both result paths copy SWT_ID
     * from the launch extras.
     */
    public static final String SWT_ID = "swt_id";
    public static final String SWT_FROM = "swt_from";
    public static final String SWT_TO = "swt_to";
    public static final String SWT_ACTIVEDAYS = "swt_active_days";
    public static final String SWT_ACTION = "swt_action";

    /**
     * Launch intent for a new entry: it holds only SWT_ID, so setSwitchingTimesValue sees one
     * extra and switches to create mode.
     */
    public static Intent newInstance(Context context, int idx) {
        Intent intent = new Intent(context, SwitchingTimesActivity.class);
        Bundle b = new Bundle();

        b.putInt(SWT_ID, idx);

        intent.putExtras(b);

        return intent;
    }

    /**
     * Launch intent for editing: the five extras put here make setSwitchingTimesValue restore the
     * stored action and keep the delete button visible.
     */
    public static Intent newInstance(Context context, int idx, SwitchingTimesValue value) {
        Intent intent = new Intent(context, SwitchingTimesActivity.class);
        Bundle b = new Bundle();

        b.putInt(SWT_ID, idx);
        b.putString(SWT_FROM, value.getFrom());
        b.putString(SWT_TO, value.getTo());
        b.putIntArray(SWT_ACTIVEDAYS, value.getActiveDays());
        b.putInt(SWT_ACTION, value.getSwitchAction());

        intent.putExtras(b);

        return intent;
    }


    /**
     * Injection runs before super.onCreate, so mActions is set when the base onCreate runs. Views
     * are bound before initView because the presenter's configureViews calls configureFieldViews
     * straight back, and that method uses the bound widgets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((FenleRelEndUserApp) getApplication()).getEditSensorComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_switching_time);
        setUnBinder(ButterKnife.bind(this));

        initView();
    }

    private void initView() {
        mActions.configureViews();
    }

    private void setSwitchingTimesValue() {
        Bundle b = getIntent().getExtras();

        fromW.setValue(b.getString(SWT_FROM));
        toW.setValue(b.getString(SWT_TO));
        activeDaysW.setValue(b.getIntArray(SWT_ACTIVEDAYS));

        // The mode is chosen by counting extras. With only SWT_ID (one key) the entry is new: the
        // time strings and day array are absent and reach the widgets as null, delete is hidden
        // and the action gets its default. With the five keys from the editing newInstance, the
        // stored action is restored.
        if (b.keySet().size() <= 1) {
            deleteBtn.setVisibility(View.GONE);
            switchActionW.setValue();
        } else {
            switchActionW.setValue(b.getInt(SWT_ACTION));
        }
    }

    /**
     * Called back by the presenter. setSwitchingTimesValue runs last, after every widget has its
     * field and the spinner has its adapter built from switchActionW.getValues().
     */
    @Override
    public void configureFieldViews(Field from, Field to, Field activeDays, Field switchAction) {
        fromW.setField(from);
        toW.setField(to);
        activeDaysW.setField(activeDays);
        // The arrow opens ActiveDaysFragment in the container with the current days and their
        // names; onActiveDaysResult later pops it off the back stack.
        activeDaysW.nextIv.setOnClickListener(v -> setFragment(ActiveDaysFragment.newInstance(activeDaysW.getActiveDays(), activeDaysW.getValuesNames()), container.getId(), true));
        switchActionW.setField(switchAction);
        // The action widget opens no picker of its own: its arrow opens the spinner's dropdown,
        // and the adapter callback writes the picked label back into switchActionW.
        switchActionW.nextIv.setOnClickListener(v -> spinner.performClick());
        configureSwitchingActionSpinner(switchActionW.getValues());

        setSwitchingTimesValue();
    }

    private void configureSwitchingActionSpinner(List<String> values) {
        SwitchingTimesActionArrayAdapter adapter = new SwitchingTimesActionArrayAdapter(this, R.layout.switching_time_action_item, values,
                label -> switchActionW.setValue(label));

        spinner.setAdapter(adapter);
        // Starts on the first entry; false turns off the selection animation.
        spinner.setSelection(0, false);
    }

    @OnClick(R.id.activity_edit_sensor_cancel_btn)
    void onCancelClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.swt_delete_switch_time_btn)
    void onDeleteClick() {
        // Delete also finishes with RESULT_CANCELED, but it attaches the entry's SWT_ID. That
        // attached data is the only thing that separates it from a plain cancel, which sends none.
        Intent result = new Intent();
        Bundle b = new Bundle();

        b.putInt(SWT_ID, getIntent().getExtras().getInt(SWT_ID));

        result.putExtras(b);
        setResult(RESULT_CANCELED, result);
        finish();
    }

    @OnClick(R.id.activity_edit_sensor_save_btn)
    void onSaveClick() {
        // List order sets the validation order: the presenter stops at the first invalid widget,
        // so a bad start time is reported before a bad end time.
        ArrayList<IAdditionalField> fields = new ArrayList<>(Arrays.asList(fromW, toW, activeDaysW, switchActionW));

        ((SwitchingTimesActivityContract.Actions) mActions).checkResultAndConfirm(fields);
    }

    @Override
    public void confirmResult(SwitchingTimesValue value) {
        // Called by the presenter after validation; returns the launch SWT_ID with the validated
        // values under RESULT_OK.
        Bundle b = new Bundle();
        b.putInt(SWT_ID, getIntent().getExtras().getInt(SWT_ID));
        b.putString(SWT_FROM, value.getFrom());
        b.putString(SWT_TO, value.getTo());
        b.putIntArray(SWT_ACTIVEDAYS, value.getActiveDays());
        b.putInt(SWT_ACTION, value.getSwitchAction());

        Intent result = new Intent();
        result.putExtras(b);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onActiveDaysResult(int[] activeDays) {
        // Stores the picked days, then pops the ActiveDaysFragment opened from the active-days
        // arrow.
        activeDaysW.setValue(activeDays);
        getSupportFragmentManager().popBackStack();
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIncorrectTimeRangesError() {
        showSnackBar(getString(R.string.switching_times_start_bigget_end_error));
    }
}
