/*
 * Shows the user's inverters in a vertical list and sends taps on to other screens. Dependencies
 * are injected in onAttach. Views are bound and the list is built in onCreateView. The first load
 * is requested in onViewCreated, so the adapter already exists when the presenter calls
 * displayInverters back. A tap on a row opens the edit screen with the device id. An error tap
 * shows a dialog built from the presenter's text. The add button opens the add screen with
 * "inverter" as the device type, and updateSensors lets a caller force a reload.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters;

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

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.ISensor;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDeviceActivity;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.editsensor.EditSensorActivity;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.SensorsAdapter;
import com.fenlerel.solarmangerenduser.ui.widget.EmptyDevicesWidget;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;
import com.fenlerel.solarmangerenduser.utils.EmptyRecyclerView;

import java.util.List;

import javax.inject.Inject;
import com.fenlerel.solarmangerenduser.utils.Const;

public class InvertersFragment extends BaseFragment<InvertersContract.Actions> implements InvertersContract.View, SensorsAdapter.Listener {

    @BindView(R.id.fragment_inverters_rv)
    EmptyRecyclerView mRvInverters;
    @BindView(R.id.empty_view_widget)
    EmptyDevicesWidget emptyDevicesWidget;
    private SensorsAdapter mAdapter;
    @Inject
    DialogUtils mDialogUtils;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach; if there is no activity, nothing is injected and
        // mActions stays unset.
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inverters, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load goes here rather than earlier because initRecyclerView, run from onCreateView,
        // must have created mAdapter before the presenter calls displayInverters, which it can do
        // synchronously.
        mActions.loadInverters();
    }

    @Override
    public void displayInverters(List<ISensor> inverters) {
        mAdapter.setSensors(inverters);
    }

    @OnClick(R.id.fragment_end_user_inverters_add_device_btn)
    void onAddInverterClick() {
        openAddDeviceActivity();
    }

    private void initView(View view) {
        // Binding has to come first, since initRecyclerView reads mRvInverters and
        // emptyDevicesWidget, which are null until bound; the unbinder is handed to the base class
        // to release later.
        setUnbinder(ButterKnife.bind(this, view));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvInverters.setLayoutManager(layoutManager);
        mRvInverters.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new SensorsAdapter(this);
        // The widget is registered as the list's empty view before the adapter is attached.
        mRvInverters.setEmptyView(emptyDevicesWidget);
        mRvInverters.setAdapter(mAdapter);
    }

    private void openAddDeviceActivity() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), AddDeviceActivity.class);
            intent.putExtra("device_type", "inverter");
            // The activity, not the fragment, starts the screen, so the result tagged
            // SENSOR_ADD_REQUEST goes to the activity's onActivityResult.
            getActivity().startActivityForResult(intent, Const.SENSOR_ADD_REQUEST);
        }
    }

    @Override
    public void onSensorClick(String deviceId) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), EditSensorActivity.class);
            intent.putExtra("edit_sensor_id", deviceId);
            getActivity().startActivityForResult(intent, Const.EDIT_SENSOR_REQUEST);
        }
    }

    @Override
    public void onErrorClicked(String errorCode) {
        String errorDescription = mActions.getErrorDescription(errorCode);
        InfoDialog errorDialog = new InfoDialog();
        errorDialog.setTitle(getResources().getString(R.string.error_code, errorCode));
        // A null description falls back to the generic unknown-code text, and the title still
        // carries the raw code; for code E12 the title is error_code formatted with E12.
        if (errorDescription != null) {
            errorDialog.setContent(errorDescription);
        } else {
            errorDialog.setContent(getString(R.string.unknown_error_code));
        }
        errorDialog.show(getChildFragmentManager(), "error_dialog");
    }

    public void updateSensors() {
        // Old rows are dropped first; with a view attached, loadInverters then delivers the new
        // list within the same call.
        mAdapter.clear();
        mActions.loadInverters();
    }
}
