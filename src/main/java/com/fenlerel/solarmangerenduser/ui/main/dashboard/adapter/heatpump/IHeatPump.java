/*
 * Read and update contract used by the heat pump adapter: identity, editable name, setting code,
 * state and display fields.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.heatpump;

import com.fenlerel.solarmangerenduser.ui.widget.heatpump.HeatPumpField;

import java.util.List;

public interface IHeatPump {
  String name();

  String type();

  void setName(String name);

  int settingsType();

  String id();

  void updateSettingsType(int chargingType);

  List<HeatPumpField> fields();

  Integer getState();

  String getSettingsName();
}
