/*
 * Builds a display model for one heat pump from a generic device, its settings config and the app
 * language. The constructor copies the device's identity, reads the optional heating-adjustment
 * state and the numeric setting, then turns the device's dynamic data into labelled fields with
 * units. Afterwards, updateSettingsType can change the setting code, and getSettingsName resolves
 * the current code to a localized name from the config's values.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.heatpump;

import android.content.Context;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.ValuesApiResponse;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;
import com.fenlerel.solarmangerenduser.ui.widget.heatpump.HeatPumpField;
import com.fenlerel.solarmangerenduser.utils.AppLang;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HeatPump implements IHeatPump {
  private String mId;

  private String mName;
  private String mType;
  private Integer mState;
  private int mSettingsType;
  private List<HeatPumpField> mFields;

  private AppLang mLang;
  private ConfigApiResponse mConfig;

  public HeatPump(IDevice device, ConfigApiResponse config, AppLang lang, Context context) {
    this.mId = device.id();
    this.mName = device.name();
    this.mType = device.type();
    // The key test runs first, so a missing key leaves mState null; a present value must be an
    // Integer or the cast throws ClassCastException.
    if (device.getDynamicData().containsKey("heatingAdjustment")) {
      this.mState = (Integer) device.getDynamicData().get("heatingAdjustment");
    }
    // The setting arrives as a double and is truncated to int, e.g. 3.0 becomes 3; if the field is
    // absent, mSettingsType keeps its default of 0.
    if (device.getFieldFromData(config.getFieldKey()) != null) {
      this.mSettingsType = (int) ((double) device.getFieldFromData(config.getFieldKey()));
    }

    this.mLang = lang;
    this.mConfig = config;

    initFields(device.getDynamicData(), context);
  }

  /**
   * Adds one field for each known key present in the data, in a fixed order: operation mode,
   * energy, on-time, then inside, outside and warm-water temperature. Each value passed to
   * DecimalFormat.format must be a Number, since it rejects other objects with
   * IllegalArgumentException.
   */
  private void initFields(Map<String, Object> dynamicData, Context context) {
    mFields = new ArrayList<>();

    if (dynamicData.containsKey("currentOperationState")) {
      Integer status = (Integer) dynamicData.get("currentOperationState");
      // A null or zero status adds no mode row; codes outside 1 to 8 fall back to NO in
      // codeValueOf.
      if (status != null && status != 0) {
        HeatPumpOperationMode mode = HeatPumpOperationMode.codeValueOf(status);
        mFields.add(
            new HeatPumpField(
                context.getString(R.string.heat_pump_operation_mode),
                context.getString(mode.getResValue())));
      }
    }

    if (dynamicData.containsKey("energyToday")) {
      mFields.add(
          new HeatPumpField(
              context.getString(R.string.heat_pump_energy_today),
              dynamicData.get("energyToday") + " kWh"));
    }
    // "##.##" keeps at most two decimals and drops trailing zeros, e.g. 1.50 shows as "1.5 h".
    if (dynamicData.containsKey("onTimeToday")) {
      mFields.add(
          new HeatPumpField(
              context.getString(R.string.heat_pump_on_time_today),
              new DecimalFormat("##.##").format(dynamicData.get("onTimeToday")) + " h"));
    }
    // "##.#" rounds to one decimal with DecimalFormat's default half-even mode, e.g. 21.46 shows
    // as "21.5 °C".
    if (dynamicData.containsKey("tempInside")) {
      mFields.add(
          new HeatPumpField(
              context.getString(R.string.heat_pump_temp_inside),
              new DecimalFormat("##.#").format(dynamicData.get("tempInside")) + " °C"));
    }
    if (dynamicData.containsKey("tempOutside")) {
      mFields.add(
          new HeatPumpField(
              context.getString(R.string.heat_pump_temp_outside),
              new DecimalFormat("##.#").format(dynamicData.get("tempOutside")) + " °C"));
    }
    if (dynamicData.containsKey("warmWaterTemp")) {
      mFields.add(
          new HeatPumpField(
              context.getString(R.string.heat_pump_warm_water_temp),
              new DecimalFormat("##.#").format(dynamicData.get("warmWaterTemp"))
                  + " °C"));
    }
  }

  @Override
  public String name() {
    return mName;
  }

  @Override
  public String type() {
    return mType;
  }

  @Override
  public void setName(String name) {
    this.mName = name;
  }

  @Override
  public int settingsType() {
    return mSettingsType;
  }

  @Override
  public String id() {
    return mId;
  }

  @Override
  public void updateSettingsType(int settingsType) {
    this.mSettingsType = settingsType;
  }

  @Override
  public List<HeatPumpField> fields() {
    return mFields;
  }

  @Override
  public Integer getState() {
    return mState;
  }

  @Override
  public String getSettingsName() {
    // Stays empty when no config value matches mSettingsType; if several match, the last one's
    // name is returned.
    String name = "";
    for (ValuesApiResponse v : mConfig.getValues()) {
      if (v.getValue() == mSettingsType) {
        name = v.getName(mLang.getLangApp());
        // Falls back to the English name when the app language has none.
        if (name == null) {
          name = v.getName("en");
        }
      }
    }
    return name;
  }
}
