/*
 * Device card that inflates widget_askoma_device into itself and binds its power, temperature and
 * last-24-hour energy views through ButterKnife. Each constructor runs the same inflate-and-bind
 * step. The two setters put strings the caller has already formatted into the power and energy
 * text views.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.tempview.AskomaDeviceTemperatureView;

public class AskomaDeviceWidget extends ConstraintLayout {

  @BindView(R.id.widget_askoma_device_power_tv)
  TextView mPower;
  /**
   * Custom temperature view; this class holds it but has no setter for it.
   */
  @BindView(R.id.widget_askoma_device_temperature_tv)
  AskomaDeviceTemperatureView mTemperature;
  @BindView(R.id.widget_askoma_device_last_24h_energy_tv)
  TextView last24HConsumption;

  public AskomaDeviceWidget(Context context) {
    super(context);
    initView();
  }

  public AskomaDeviceWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public AskomaDeviceWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Each constructor calls this once, and inflating with this as parent attaches the layout, so
   * binding against the returned view finds the ids.
   */
  private void initView() {
    View view = View.inflate(getContext(), R.layout.widget_askoma_device, this);
    ButterKnife.bind(this, view);
  }

  /**
   * The text is shown exactly as given, so units and formatting come from the caller.
   */
  public void setPower(String power) {
    mPower.setText(power);
  }

  public void setConsumptionForLast24h(String energy) {
    last24HConsumption.setText(energy);
  }
}
