/*
 * Shows the user's smart meters in a vertical list. It hides the floating add button once at least
 * one meter exists. Injection happens in onAttach and binding plus list setup in onCreateView. The
 * first load runs in onViewCreated, after mAdapter exists. A tap on a row opens the edit screen,
 * and an error tap shows a dialog with the presenter's translated text. The add button opens the
 * add screen with "smart-meter" as the device type, the same string the presenter queries by.
 * updateSensors clears the list and reloads.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDeviceActivity;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.editsensor.EditSensorActivity;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.SensorsAdapter;
import com.fenlerel.solarmangerenduser.ui.widget.EmptyDevicesWidget;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;
import com.fenlerel.solarmangerenduser.utils.EmptyRecyclerView;

import java.util.List;
import com.fenlerel.solarmangerenduser.utils.Const;

public class SmartMetersFragment extends BaseFragment<SmartMetersContract.Actions> implements SmartMetersContract.View, SensorsAdapter.Listener {

    @BindView(R.id.fragment_smart_meter_rv)
    EmptyRecyclerView mRvSmartMeters;
    @BindView(R.id.fragment_smart_meter_add_device_btn)
    FloatingActionButton addSmartMeterBtn;
    @BindView(R.id.empty_view_widget)
    EmptyDevicesWidget emptyDevicesWidget;

    private SensorsAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach; with no activity attached, mActions is left unset.
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_meter, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mAdapter and addSmartMeterBtn are already set up here, so the presenter can call
        // displaySmartMeters at once.
        mActions.loadSmartMeters();
    }

    @Override
    public void displaySmartMeters(List<ISensor> smartMeters) {
        // A null or empty list shows the add button; a list of one or more meters, for example one
        // meter, hides it. The list, even when null, is still passed to the adapter.
        if (smartMeters == null || smartMeters.isEmpty()) {
            addSmartMeterBtn.show();
        } else {
            addSmartMeterBtn.hide();
        }
        mAdapter.setSensors(smartMeters);
    }

    private void initView(View view) {
        // Binding comes first because initRecyclerView and displaySmartMeters read the bound
        // fields.
        setUnbinder(ButterKnife.bind(this, view));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvSmartMeters.setLayoutManager(layoutManager);
        mRvSmartMeters.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new SensorsAdapter(this);
        // The widget is registered as the list's empty view before the adapter is attached.
        mRvSmartMeters.setEmptyView(emptyDevicesWidget);
        mRvSmartMeters.setAdapter(mAdapter);
    }

    public void updateSensors() {
        // Old rows are cleared first; with a view attached, the new list and the updated button
        // visibility arrive in the same call.
        mAdapter.clear();
        mActions.loadSmartMeters();
    }

    @OnClick(R.id.fragment_smart_meter_add_device_btn)
    void onAddInverterClick() {
        openAddDeviceActivity();
    }

    @Override
    public void onSensorClick(String deviceId) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), EditSensorActivity.class);
            intent.putExtra("edit_sensor_id", deviceId);
            // Started from the activity, so the result tagged EDIT_SENSOR_REQUEST goes to the
            // activity's onActivityResult.
            getActivity().startActivityForResult(intent, Const.EDIT_SENSOR_REQUEST);
        }
    }

    private void openAddDeviceActivity() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), AddDeviceActivity.class);
            intent.putExtra("device_type", "smart-meter");
            getActivity().startActivityForResult(intent, Const.SENSOR_ADD_REQUEST);
        }
    }

    @Override
    public void onErrorClicked(String errorCode) {
        String errorDescription = mActions.getErrorDescription(errorCode);
        InfoDialog errorDialog = new InfoDialog();
        errorDialog.setTitle(getResources().getString(R.string.error_code, errorCode));
        // When there is no translation, the generic unknown-code text is shown; the title is
        // error_code formatted with the raw code.
        if (errorDescription != null) {
            errorDialog.setContent(errorDescription);
        } else {
            errorDialog.setContent(getString(R.string.unknown_error_code));
        }
        errorDialog.show(getChildFragmentManager(), "error_dialog");
    }
}
