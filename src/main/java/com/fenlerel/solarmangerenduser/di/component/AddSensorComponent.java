/*
 * Exposes members injection for the add-device flow: one Activity and four fragments, which are
 * the device-type picker, the generic add-device form and the inverter and smart-meter forms.
 * Their presenters come from AddSensorModule and the rest from the parent graph.
 */
package com.fenlerel.solarmangerenduser.di.component;

import com.fenlerel.solarmangerenduser.di.module.AddSensorModule;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDeviceActivity;
import com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment.AddDeviceFragment;
import com.fenlerel.solarmangerenduser.ui.addsensor.addinverter.AddInverterFragment;
import com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter.AddSmartMeterFragment;
import com.fenlerel.solarmangerenduser.ui.addsensor.devicetype.DeviceTypeFragment;

import dagger.Subcomponent;

/**
 * As a subcomponent it has no builder of its own; callers get it from
 * AppComponent.initAddSensorComponent, which also receives the AddSensorModule instance.
 */
@Subcomponent(modules = AddSensorModule.class)
public interface AddSensorComponent {
  void inject(AddDeviceActivity addDeviceActivity);

  void inject(AddDeviceFragment addDeviceFragment);

  void inject(DeviceTypeFragment deviceTypeFragment);

  void inject(AddInverterFragment addInverterFragment);

  void inject(AddSmartMeterFragment addSmartMeterFragment);
}
