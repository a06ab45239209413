/*
 * Shows water-heater temperatures next to a boiler picture, in a four-value layout or a one-value
 * layout. setData first passes the state and list to the embedded AskomaDeviceBoiler. It then
 * fills either four labels or one label, and switches which container is visible. The four-value
 * path reverses the caller's list in place, after the boiler has already been drawn from it in its
 * original order.
 */
package com.fenlerel.solarmangerenduser.ui.widget.tempview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.utils.DisplayUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AskomaDeviceTemperatureView extends ConstraintLayout {
  /**
   * These margins are in dp and are converted to pixels each time the four-value layout is shown.
   */
  private static final float TEMPERATURE_CONTAINER_BOTTOM_MARGIN = 12f;
  private static final float TEMPERATURE_CONTAINER_TOP_MARGIN = 6f;

  @BindView(R.id.askoma_device_temperature_view_icon_iv)
  AskomaDeviceBoiler mBoiler;

  @BindView(R.id.askoma_device_temperature_view_four_temp_container)
  LinearLayout mFourTemperatureContainer;

  @BindViews({R.id.four_temp_container_first_tv,
      R.id.four_temp_container_second_tv,
      R.id.four_temp_container_third_tv,
      R.id.four_temp_container_fourth_tv})
  List<TextView> temperaturesTvList;

  @BindView(R.id.askoma_device_temperature_view_temperature_tv)
  TextView mOneTempTv;

  public AskomaDeviceTemperatureView(Context context) {
    super(context);
    initView();
  }

  public AskomaDeviceTemperatureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public AskomaDeviceTemperatureView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    View view = View.inflate(getContext(), R.layout.askoma_device_temperature_view, this);
    ButterKnife.bind(this, view);
  }

  /**
   * A null state skips the boiler update, but the labels still take the one-value path because
   * null is not FOUR_COLORS. A null list leaves the labels unchanged.
   */
  public void setData(List<Double> data, TemperatureViewState emptyListState) {
    if (emptyListState != null) {
      mBoiler.setData(emptyListState, data);
    }

    if (data != null) {
      if (emptyListState == TemperatureViewState.FOUR_COLORS) {
        handleFourColorsState(data);
      } else {
        handleOneColorState(data);
      }
    }
  }

  // The list is reversed in place before the temperatures are shown in the TextViews
  private void handleFourColorsState(List<Double> data) {
    mFourTemperatureContainer.setVisibility(VISIBLE);
    mOneTempTv.setVisibility(GONE);
    // The boiler was tinted before this reversal, so label i shows the value from the opposite end
    // of the original list. For example, with [10, 30, 50, 70] the first plate is tinted for 10
    // while the first label reads 70°C.
    Collections.reverse(data);
    for (int i = 0; i < temperaturesTvList.size(); i++) {
      // intValue truncates toward zero, so 64.9 shows as "64°C". The list needs at least four
      // entries.
      temperaturesTvList.get(i).setText(String.format(Locale.US, "%d°C", data.get(i).intValue()));
    }
    // Inside this class LayoutParams resolves to ConstraintLayout.LayoutParams, so the container's
    // params must be of that type or the cast throws.
    LayoutParams layoutParams = (LayoutParams) mFourTemperatureContainer.getLayoutParams();
    layoutParams.bottomMargin = (int) DisplayUtils.dpTopx(getContext(), TEMPERATURE_CONTAINER_BOTTOM_MARGIN);
    layoutParams.topMargin = (int) DisplayUtils.dpTopx(getContext(), TEMPERATURE_CONTAINER_TOP_MARGIN);
    mFourTemperatureContainer.setLayoutParams(layoutParams);
  }

  private void handleOneColorState(List<Double> data) {
    mFourTemperatureContainer.setVisibility(GONE);
    mOneTempTv.setVisibility(VISIBLE);
    // An empty list keeps whatever text the label already had.
    if (!data.isEmpty()) {
      mOneTempTv.setText(String.format(Locale.US, "%d°C", data.get(0).intValue()));
    }
  }
}
