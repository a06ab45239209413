/*
 * Shows the user's devices in a vertical list that can be reordered by dragging, and passes list
 * work to the injected presenter actions. Once the view exists it asks the presenter to load
 * devices, which come back through displayDevices into the adapter. When a drag ends, the drop
 * position becomes a one-based priority, and it is sent to the presenter only if it differs from
 * the device's current one. While a drag is in progress, the parent settings screen's refresh
 * layout is switched off. Taps on rows, the add button and error entries from the adapter open the
 * edit screen, the add screen or an error dialog.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDeviceActivity;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.editsensor.EditSensorActivity;
import com.fenlerel.solarmangerenduser.ui.login.LoginActivity;
import com.fenlerel.solarmangerenduser.ui.main.settings.SettingsContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.DevicesAdapter;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;
import com.fenlerel.solarmangerenduser.ui.widget.EmptyDevicesWidget;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.PriorityInfoDialog;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;
import com.fenlerel.solarmangerenduser.utils.EmptyRecyclerView;
import com.fenlerel.solarmangerenduser.utils.drag.DragActions;
import com.fenlerel.solarmangerenduser.utils.drag.DragController;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import com.fenlerel.solarmangerenduser.utils.Const;

/**
 * Serves three roles: view for the presenter, DragActions target for DragController, and click
 * listener for DevicesAdapter.
 */
public class DevicesFragment extends BaseFragment<DevicesContract.Actions>
        implements DevicesContract.View, DragActions, DevicesAdapter.Listener {

    @BindView(R.id.fragment_devices_rv)
    EmptyRecyclerView mRvDevices;

    @BindView(R.id.empty_view_widget)
    EmptyDevicesWidget emptyDevicesWidget;

    @Inject
    DialogUtils mDialogUtils;

    /**
     * Created in initRecyclerView, so it is null until onCreateView has run; displayDevices, the
     * drag callbacks and updateSensors all use it.
     */
    private DevicesAdapter mAdapter;

    public static DevicesFragment newInstance() {
        return new DevicesFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection fills mActions and mDialogUtils from the application's main component, only
        // when a host activity is already present, and before super.onAttach runs.
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication())
                    .getMainComponent()
                    .inject(this);
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_devices, container, false);
        // Binds the views and builds the list before returning, so mAdapter is ready by the time
        // onViewCreated runs.
        initView(view);
        return view;
    }

    /*
     * LifeCycle
     * */

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here because the presenter's loadDevices can call displayDevices straight
        // away, and the adapter exists only after onCreateView.
        mActions.loadDevices();
    }

    @Override
    public void displayDevices(List<IDevice> devices, List<SensorTag> sensorTags) {
        mAdapter.setDevices(devices, sensorTags);
    }

    @Override
    public void openLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // Finishing the host activity removes it from the back stack behind the login screen;
        // requireNonNull throws if the fragment is no longer attached.
        Objects.requireNonNull(getActivity()).finish();
    }

    /*
     * Drag&Drop callbacks
     * */

    @Override
    public boolean onItemMove(int firstPosition, int secondPosition) {
        mAdapter.onItemMove(firstPosition, secondPosition);
        // Always reports the move as accepted.
        return true;
    }

    @Override
    public void startDrag() {
        // The cast assumes that a parent, when one is present, implements SettingsContract.View;
        // any other parent type throws ClassCastException, and a null parent is skipped.
        SettingsContract.View parentFragment = (SettingsContract.View) getParentFragment();
        if (parentFragment != null) {
            // With the refresh layout off, the parent does not react to the vertical drag as a
            // pull to refresh.
            parentFragment.getRefreshLayout().setEnabled(false);
        }
    }

    @Override
    public void endDrag(int position) {
        SettingsContract.View parentFragment = (SettingsContract.View) getParentFragment();
        if (parentFragment != null) {
            parentFragment.getRefreshLayout().setEnabled(true);
        }
        // Position is where the item was dropped, so the device read here is the one that was just
        // moved.
        IDevice device = mAdapter.getDeviceByPosition(position);
        int initialPriority = device.priority();
        // Priorities are one-based: a drop at position 0 gives 1, and a drop at position 2 gives
        // 3; if the device already had that priority, for example after a drop back where it
        // started, nothing is sent.
        int newPriority = position + 1;
        if (initialPriority == newPriority) {
            return;
        }

        mActions.changePriority(device.id(), newPriority);
    }

    /*
     * Listeners
     * */

    @OnClick({R.id.fragment_devices_info_iv, R.id.fragment_devices_offset_tv})
    void onInfoClick() {
        new PriorityInfoDialog().show(getChildFragmentManager(), "priority_info_dialog");
    }

    @OnClick(R.id.fragment_end_user_devices_add_device_btn)
    void onAddDeviceClick() {
        openAddDeviceActivity();
    }

    /*
     * Private methods
     * */

    private void initView(android.view.View view) {
        // Binding must come first because initRecyclerView uses mRvDevices; the returned unbinder
        // is handed to setUnbinder so the views can be released later.
        setUnbinder(ButterKnife.bind(this, view));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvDevices.setLayoutManager(mLayoutManager);
        mRvDevices.setItemAnimator(new DefaultItemAnimator());
        // The fragment itself is the adapter's listener and receives onSensorClick and
        // onErrorClicked.
        mAdapter = new DevicesAdapter(this);
        mRvDevices.setEmptyView(emptyDevicesWidget);
        mRvDevices.setAdapter(mAdapter);
        // DragController is built with this fragment as its DragActions, and ItemTouchHelper feeds
        // it the list's touch gestures.
        attachDragToRecyclerView();
    }

    private void attachDragToRecyclerView() {
        DragController dragController = new DragController(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragController);
        touchHelper.attachToRecyclerView(mRvDevices);
    }

    /*
     * Public methods for updating data
     * */

    public void updateSensors() {
        // Clearing first removes the old rows before the presenter fills the list again.
        mAdapter.clear();
        mActions.loadDevices();
    }

    /*
     * Sensor item click callback
     * */

    @Override
    public void onSensorClick(String sensorId) {
        if (getActivity() != null) {
            Intent editSensorIntent = new Intent(getActivity(), EditSensorActivity.class);
            editSensorIntent.putExtra("edit_sensor_id", sensorId);
            // The activity starts the edit screen, so Android delivers the result to the
            // activity's onActivityResult and not to this fragment's.
            getActivity().startActivityForResult(editSensorIntent, Const.EDIT_SENSOR_REQUEST);
        }
    }

    /*
     * Activity navigation
     * */

    private void openAddDeviceActivity() {
        if (getActivity() != null) {
            Intent addDeviceIntent = new Intent(getActivity(), AddDeviceActivity.class);
            // The "device" type matches the type the presenter uses when it loads the list.
            addDeviceIntent.putExtra("device_type", "device");
            getActivity().startActivityForResult(addDeviceIntent, Const.SENSOR_ADD_REQUEST);
        }
    }

    @Override
    public void onErrorClicked(String errorCode) {
        String errorDescription = mActions.getErrorDescription(errorCode);
        InfoDialog dialog = new InfoDialog();
        dialog.setTitle(getResources().getString(R.string.error_code, errorCode));
        // A null description means no translation exists for this code, so a generic unknown-code
        // text is shown instead.
        if (errorDescription != null) {
            dialog.setContent(errorDescription);
        } else {
            dialog.setContent(getString(R.string.unknown_error_code));
        }
        dialog.show(getChildFragmentManager(), "error_dialog");
    }
}
