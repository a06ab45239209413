/*
 * Hosts the add-device flow. It injects itself from the app's add-sensor component, reads a device
 * type from the launching intent and asks the presenter to navigate. The presenter then calls a
 * display method, which puts a fragment into the container and sets the toolbar title. The
 * component is obtained in onCreate and released in onDestroy, so it lives only as long as this
 * activity.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment.AddDeviceFragment;
import com.fenlerel.solarmangerenduser.ui.addsensor.addinverter.AddInverterFragment;
import com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter.AddSmartMeterFragment;
import com.fenlerel.solarmangerenduser.ui.addsensor.devicetype.DeviceTypeFragment;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;
import com.fenlerel.solarmangerenduser.ui.toolbar.AddDevicesToolbar;

public class AddDeviceActivity extends BaseActivity<AddDeviceContract.Actions> implements AddDeviceContract.View, DeviceTypeFragment.Listener {

    /**
     * Intent extra key. The presenter acts only on "inverter", "device" and "smart-meter"; any
     * other value shows nothing.
     */
    public static final String DEVICE_TYPE = "device_type";

    @BindView(R.id.activity_add_device_container)
    FrameLayout container;

    @BindView(R.id.activity_add_device_toolbar)
    AddDevicesToolbar addDevicesToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((FenleRelEndUserApp) getApplication()).getAddSensorComponent().inject(this);
        // Injection runs before this call, so the injected fields are already set when the base
        // onCreate runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        setUnBinder(ButterKnife.bind(this));
        String deviceType = getIntent().getStringExtra(DEVICE_TYPE);
        // Without the extra, no navigation is requested and the container stays empty.
        if (deviceType != null)
            mActions.navigateByDeviceType(deviceType);
    }

    @Override
    protected void onDestroy() {
        ((FenleRelEndUserApp) getApplication()).releaseAddSensorComponent();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the current fragment, so the fragment in the container
        // receives them too.
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    public void close(int result) {
        setResult(result);
        finish();
    }

    @Override
    public void displayAddDeviceFragment() {
        addDevicesToolbar.setTitle(getString(R.string.add_device_title));
        // This shows the device-type picker, DeviceTypeFragment, not AddDeviceFragment. Each
        // screen chosen by the presenter uses setFragment with false.
        setFragment(DeviceTypeFragment.newInstance(),container.getId(),false);
    }

    @Override
    public void displayAddInverterFragment() {
        addDevicesToolbar.setTitle(getString(R.string.add_inverter));
        setFragment(AddInverterFragment.newInstance(),container.getId(),false);
    }

    @Override
    public void openAddDevice(String deviceType) {
        addDevicesToolbar.setTitle(deviceType);
        // Unlike the display methods, this calls replaceFragment with true and uses the raw
        // deviceType string as the toolbar title.
        replaceFragment(AddDeviceFragment.newInstance(deviceType),container.getId(),true);
    }

    @Override
    public void displayAddSmartMeterFragment() {
        addDevicesToolbar.setTitle(getString(R.string.add_smart_meter));
        setFragment(AddSmartMeterFragment.newInstance(),container.getId(),false);
    }

    public void displayTitle(String title) {
        addDevicesToolbar.setTitle(title);
    }
}
