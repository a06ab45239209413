/*
 * Shows the available device types in a vertical list and hands a tapped type to the hosting
 * activity. On attach it injects its presenter through the application's add-sensor component and
 * takes the activity as its Listener. After the view is created it binds views and installs the
 * adapter. It then asks the presenter to load types, and the result comes back through
 * displayDeviceTypes.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.devicetype;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.addsensor.devicetype.adapter.DeviceTypeAdapter;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;

import java.util.List;

public class DeviceTypeFragment extends BaseFragment<DeviceTypeContract.Actions> implements DeviceTypeContract.View, DeviceTypeAdapter.Listener {

    public static final String DEVICE_TYPE = "device_type";


    @BindView(R.id.fragment_device_type_device_types_rv)
    RecyclerView rvDeviceTypes;

    /**
     * The hosting activity, set in onAttach.
     */
    private Listener listener;
    private DeviceTypeAdapter adapter;

    public static DeviceTypeFragment newInstance() {
        return new DeviceTypeFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach; when there is no activity it is skipped and
        // mActions is left as it was.
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication())
                    .getAddSensorComponent().inject(this);
        }
        super.onAttach(context);
        if (getActivity() != null) {
            // The cast throws ClassCastException unless the hosting activity implements Listener.
            listener = (Listener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_type, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so the adapter exists when displayDeviceTypes is called
        // back.
        mActions.loadDeviceTypes();
    }

    @Override
    public void onDeviceTypeClick(String deviceType) {
        // Taps that arrive while no listener is set are ignored.
        if (listener != null) {
            listener.openAddDevice(deviceType);
        }
    }

    @Override
    public void displayDeviceTypes(List<String> deviceTypes) {
        adapter.setDeviceTypes(deviceTypes);
    }

    private void initView(View view) {
        // Binding must come before initRecyclerView, which uses rvDeviceTypes; the returned
        // Unbinder is passed to the base class through setUnbinder.
        setUnbinder(ButterKnife.bind(this, view));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDeviceTypes.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        rvDeviceTypes.setItemAnimator(itemAnimator);
        // The fragment itself receives item clicks through DeviceTypeAdapter.Listener.
        adapter = new DeviceTypeAdapter(this);
        rvDeviceTypes.setAdapter(adapter);
    }

    /**
     * Implemented by the hosting activity, which receives the chosen device type.
     */
    public interface Listener {
        void openAddDevice(String deviceType);
    }
}
