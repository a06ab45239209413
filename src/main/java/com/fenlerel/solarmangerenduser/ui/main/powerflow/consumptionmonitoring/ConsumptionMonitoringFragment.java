/*
 * Shows the consumption-monitoring screen and forwards the user's choices to the injected
 * presenter in mActions. The presenter is injected in onAttach, views are bound and listeners
 * wired in onCreateView, and onViewCreated asks for monthly dates. The presenter's display calls
 * put new date adapters into the two spinners, and its selection calls move them. Each selection
 * comes back through the spinner listeners as onFromChanged or onToChanged, which lead to
 * displaySensors and displayChart. The adapter fields are shared between these calls and the
 * listeners, which read dates and the period type from whichever adapter was set last.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.local.consumptionstatistic.BarChartData;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.DateSpinnerAdapter;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.ISensorStatisticItem;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.adapter.SensorsStatisticAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConsumptionMonitoringFragment extends BaseFragment<ConsumptionMonitoringContract.Actions>
        implements ConsumptionMonitoringContract.View {

    @BindView(R.id.consumption_monitoring_from_spinner)
    Spinner mFromSpinner;
    @BindView(R.id.consumption_monitoring_to_spinner)
    Spinner mToSpinner;
    @BindView(R.id.consumption_monitoring_month_rb)
    AppCompatRadioButton mMonthlyRb;
    @BindView(R.id.consumption_monitoring_years_rb)
    AppCompatRadioButton mYearlyRb;
    @BindView(R.id.consumption_monitoring_sensors_rv)
    RecyclerView mSensorsRv;
    @BindView(R.id.consumption_monitoring_barchart)
    ConsumptionStatisticChartWidget mConsumptionStatisticChart;

    private DateSpinnerAdapter mFromDateAdapter;
    private DateSpinnerAdapter mToDateAdapter;
    private SensorsStatisticAdapter mSensorsStatisticAdapter;
    /**
     * Counts to-spinner selection callbacks over the fragment's whole life and is never reset.
     * Only the very first callback is dropped, so later ones, including those after a new adapter
     * is set, reach the presenter.
     */
    private int mToSpinnerCheck;

    public static ConsumptionMonitoringFragment newInstance() {
        return new ConsumptionMonitoringFragment();
    }

    /**
     * Injection runs before super.onAttach so mActions is set before any later lifecycle step here
     * calls it. With no activity attached, nothing is injected.
     */
    @Override
    public void onAttach(Context context) {
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent()
                    .inject(this);
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consumtion_monitoring, container, false);
        // Views must be bound before initView, which sets listeners on them. The unbinder is
        // handed to the base class.
        setUnbinder(ButterKnife.bind(this, view));
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load. The from-spinner selection the presenter then sets is what
        // triggers the first statistic request.
        mActions.loadMonthlyDates();
    }

    /**
     * Each display call builds a fresh adapter and replaces the field. This way the spinner
     * listeners read positions and the period type from the latest list.
     */
    @Override
    public void displayMonthsTo(List<Date> dateList) {
        mToDateAdapter = new DateSpinnerAdapter(getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                dateList,
                DateSpinnerAdapter.Type.MONTHLY);
        mToSpinner.setAdapter(mToDateAdapter);
    }

    @Override
    public void displayMonthsFrom(List<Date> dateList) {
        mFromDateAdapter = new DateSpinnerAdapter(getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                dateList,
                DateSpinnerAdapter.Type.MONTHLY);
        mFromSpinner.setAdapter(mFromDateAdapter);
    }

    @Override
    public void displayYearlyToDates(List<Date> dateList) {
        mToDateAdapter = new DateSpinnerAdapter(getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                dateList,
                DateSpinnerAdapter.Type.YEARLY);
        mToSpinner.setAdapter(mToDateAdapter);
    }

    @Override
    public void displayYearlyFromDates(List<Date> dateList) {
        mFromDateAdapter = new DateSpinnerAdapter(getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                dateList,
                DateSpinnerAdapter.Type.YEARLY);
        mFromSpinner.setAdapter(mFromDateAdapter);
    }

    /**
     * A changed selection is reported through the spinner's item-selected listener. So a position
     * set here by the presenter comes back as onFromChanged.
     */
    @Override
    public void setSelectedFromDate(int position) {
        mFromSpinner.setSelection(position);
    }

    @Override
    public void setSelectedToDate(int position) {
        mToSpinner.setSelection(position);
    }

    /**
     * Relies on the adapter created in initRecyclerView, so it can only run after onCreateView.
     */
    @Override
    public void displaySensors(List<ISensorStatisticItem> iSensorStatisticItems) {
        mSensorsStatisticAdapter.setSensorStatisticItems(iSensorStatisticItems);
    }

    @Override
    public void displayChart(BarChartData barChartData) {
        mConsumptionStatisticChart.setData(barChartData);
    }

    @OnClick(R.id.consumption_monitoring_close_ic)
    void onCloseClick() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void initView() {
        initRecyclerView();
        // Only a check acts and an uncheck callback is ignored, so each button triggers at most
        // one load when it becomes checked.
        mMonthlyRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) mActions.loadMonthlyDates();
        });
        mYearlyRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) mActions.loadYearlyDates();
        });
        mFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The from-date is taken from the position through its own adapter, while the
                // to-date is read from the other spinner's current item. The presenter looks both
                // up in its lists by Date equality.
                Date fromDateDate = mFromDateAdapter.getDate(position);
                Date toDate = (Date) mToSpinner.getSelectedItem();
                mActions.onFromChanged(toDate, fromDateDate, mFromDateAdapter.getType());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skip the initial selection callback fired when the adapter is set
                mToSpinnerCheck++;
                if (mToSpinnerCheck <= 1) return;
                // The presenter may move the from-spinner in answer, which comes back through the
                // from listener as onFromChanged.
                Date toDate = mToDateAdapter.getDate(position);
                Date fromDate = (Date) mFromSpinner.getSelectedItem();
                mActions.onToChanged(toDate, fromDate, mToDateAdapter.getType());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initRecyclerView() {
        // Created once per view creation. displaySensors passes each new item list to this
        // instance.
        mSensorsStatisticAdapter = new SensorsStatisticAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSensorsRv.setLayoutManager(layoutManager);
        mSensorsRv.setAdapter(mSensorsStatisticAdapter);
        mSensorsRv.setItemAnimator(new DefaultItemAnimator());
    }

    private List<String> generateStubDates() {
        List<String> dates = new ArrayList<>();
        dates.add("Date 1");
        dates.add("Date 2");
        dates.add("Date 3");
        dates.add("Date 4");
        dates.add("Date 5");
        return dates;
    }
}
