/*
 * Shows one smart plug as a card with a title, a setting-type label, an on/off icon, current power
 * and last-24h consumption, a loading spinner and a reorder mode. setData reads a SmartPlugModel
 * into the views through setName, setSmartPlugType and setIndicator and then formats the two
 * figures. showReorderState links a checkbox to the model's visibility flag. The model is not
 * stored, so each call reads the values passed to it.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel.SmartPlugModel;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.settingstype.DeviceSettingType;

import java.util.Locale;

public class SmartPlugWidget extends ConstraintLayout {
    /**
     * ButterKnife.bind in initView assigns these fields; every constructor calls initView first.
     */
    @BindView(R.id.item_smartplug_title_tv)
    TextView mTitleTv;
    @BindView(R.id.item_smartplug_type_tv)
    TextView mSettingsTypeTv;
    @BindView(R.id.item_smartplug_loading)
    ProgressBar mLoadingPb;
    @BindView(R.id.item_smurtplug_icon_iv)
    ImageView mIconIv;
    @BindView(R.id.item_smartplug_arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.item_smartplug_current_power_icon_iv)
    ImageView mSmartPlugCurrentPowerImage;
    @BindView(R.id.item_smartplug_last_24h_power_icon_iv)
    ImageView mSmartPlugLast24HImage;
    @BindView(R.id.item_smartplug_current_power_title_tv)
    TextView mSmartPlugCurrentPowerText;
    @BindView(R.id.item_smartplug_last_24h_power_title_tv)
    TextView mSmartPlugLast24HText;
    @BindView(R.id.item_smartplug_current_power_layout)
    LinearLayoutCompat mSmartPlugCurrentPowerLayout;
    @BindView(R.id.item_smartplug_last_24h_power_layout)
    LinearLayoutCompat mSmartPlugLast24HLayout;

    @BindView(R.id.smart_plug_reorder_state_layout)
    ConstraintLayout reorderState;
    @BindView(R.id.smart_plug_widget_layout)
    ConstraintLayout widget;
    @BindView(R.id.visibility_cb)
    CheckBox isWidgetVisible;

    public SmartPlugWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public SmartPlugWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SmartPlugWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void displayLoading() {
        mLoadingPb.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mLoadingPb.setVisibility(GONE);
    }

    private void initView() {
        inflate(getContext(), R.layout.item_smart_plug, this);
        ButterKnife.bind(this);
    }

    @SuppressLint("DefaultLocale")
    public void setData(SmartPlugModel smartPlugModel) {
        setName(smartPlugModel);
        setSmartPlugType(smartPlugModel.getMSettingsType());
        setIndicator(smartPlugModel.getMSwitchState(), smartPlugModel.getMDisplayIndicator());

        // Current power is divided by 1000 and shown with one decimal in US locale, so 2340 shows
        // as "2.3".
        mSmartPlugCurrentPowerText.setText(String.format(Locale.US, "%.1f", smartPlugModel.getMCurrentPower() / 1000.00));

        // Exactly 0.0 is written as "0.0" through %s; any other value is shown as given with one
        // decimal in US locale, so 12.34 shows as "12.3".
        if (smartPlugModel.getMConsumptionLast24H() == 0.0) {
            mSmartPlugLast24HText.setText(String.format("%s", 0.0));
        } else {
            mSmartPlugLast24HText.setText(String.format(Locale.US, "%.1f", smartPlugModel.getMConsumptionLast24H()));

        }
    }

    /**
     * Has the same effect as displayLoading or hideLoading, chosen by the flag; the flag must be
     * non-null because the if statement unboxes it.
     */
    public void setProgress(Boolean isProgress) {
        if (isProgress) {
            mLoadingPb.setVisibility(VISIBLE);
        } else {
            mLoadingPb.setVisibility(GONE);
        }
    }

    /**
     * Uses the smart_plug string resource only when the model's name is null; an empty name is
     * shown as it is.
     */
    private void setName(SmartPlugModel smartPlugModel) {
        String name = getContext().getString(R.string.smart_plug);

        if (smartPlugModel.getMName() != null) {
            name = smartPlugModel.getMName();
        }

        mTitleTv.setText(name);
    }

    /**
     * The label comes from DeviceSettingType.codeValueOf; settings type 2 hides the current-power
     * layout and icon, and every other code shows them.
     */
    private void setSmartPlugType(int settingsType) {
        DeviceSettingType deviceSettingType = DeviceSettingType.codeValueOf(settingsType);
        mSettingsTypeTv.setText(deviceSettingType.getResValue());

        if (settingsType == 2) {
            mSmartPlugCurrentPowerLayout.setVisibility(GONE);
            mSmartPlugCurrentPowerImage.setVisibility(GONE);
        } else {
            mSmartPlugCurrentPowerLayout.setVisibility(VISIBLE);
            mSmartPlugCurrentPowerImage.setVisibility(VISIBLE);
        }
    }

    /**
     * The arrow is always hidden. With the display flag false the neutral icon is used whatever
     * the state; otherwise state 1 gives the on icon and any other value the off icon, and state
     * must then be non-null because == unboxes it.
     */
    private void setIndicator(Integer state, boolean isDisplayedWidget) {
        mArrowIv.setVisibility(GONE);

        if (!isDisplayedWidget) {
            mIconIv.setImageResource(R.drawable.ic_smart_plug_normal);
        } else {
            if (state == 1) {
                mIconIv.setImageResource(R.drawable.ic_smart_plug_on);
            } else {
                mIconIv.setImageResource(R.drawable.ic_smart_plug_off);
            }
        }
    }

    /**
     * Shows the reorder layout and disables the card layout; nothing in this class hides or
     * re-enables them again.
     */
    public void showReorderState(SmartPlugModel smartPlugModel) {
        reorderState.setVisibility(VISIBLE);
        widget.setEnabled(false);

        // The listener is removed first so that setChecked does not fire the previous listener and
        // write back into a model.
        isWidgetVisible.setOnCheckedChangeListener(null);
        // The checkbox is inverted: checked means the model is not visible, and each toggle stores
        // the negation of the checked state, so checking it sets visible to false.
        isWidgetVisible.setChecked(!smartPlugModel.isVisible());
        isWidgetVisible.setOnCheckedChangeListener((buttonView, isChecked) -> smartPlugModel.setVisible(!isChecked));
    }
}
