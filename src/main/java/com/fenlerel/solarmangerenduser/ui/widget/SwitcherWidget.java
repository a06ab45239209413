/*
 * Displays one switch entry. setData fills the name, setting-type label, on/off icon and two power
 * readings from a SwitchesModel, while the loading methods toggle a progress bar. showReorderState
 * switches the same view into a reorder mode whose checkbox writes visibility back into the model
 * it was given.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.settingstype.DeviceSettingType;

import java.util.Locale;

public class SwitcherWidget extends ConstraintLayout {
    @BindView(R.id.item_switch_title_tv)
    TextView mTitleTv;
    @BindView(R.id.item_switch_type_tv)
    TextView mSettingsTypeTv;
    @BindView(R.id.item_switch_loading)
    ProgressBar mLoadingPb;
    @BindView(R.id.item_switch_icon_iv)
    ImageView mIconIv;
    @BindView(R.id.item_switch_type_arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.switch_reorder_state_layout)
    ConstraintLayout reorderState;
    @BindView(R.id.switch_widget_layout)
    ConstraintLayout widget;
    @BindView(R.id.visibility_cb)
    CheckBox isWidgetVisible;
    @BindView(R.id.item_switch_current_power_icon_iv)
    ImageView mSwitchCurrentPowerImage;
    @BindView(R.id.item_switch_current_power_title_tv)
    TextView mSwitchCurrentPowerText;
    @BindView(R.id.item_switch_last_24h_power_title_tv)
    TextView mSwitchLast24HText;
    @BindView(R.id.item_switch_current_power_layout)
    LinearLayoutCompat mSwitchCurrentPowerLayout;


    public SwitcherWidget(Context context) {
        super(context);
        initView();
    }

    public SwitcherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwitcherWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void displayLoading(){
        mLoadingPb.setVisibility(View.VISIBLE);
    }

    public void hideLoading(){
        mLoadingPb.setVisibility(View.GONE);
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.item_switches, this);
        ButterKnife.bind(this, view);
    }



    public void setData(WidgetsModel.SwitchesModel switchesModel) {
        setName(switchesModel);
        setSwitchType(switchesModel.getMSettingsType());
        setIndicator(switchesModel.getMSwitchState(), switchesModel.getMDisplayIndicator());
        double getCurrentPower = switchesModel.getMCurrentPower();
        // The current power is divided by 1000 and shown with one decimal in US format, so 1530
        // becomes "1.5". The 24-hour figure below is shown undivided, so 12.34 appears as "12.3".
        String powerKWH = String.format(Locale.US,"%.1f", getCurrentPower / 1000);
        mSwitchCurrentPowerText.setText(powerKWH);
        if (switchesModel.getMConsumptionLast24H() == 0) {
            // A zero reading is printed as "0.0" through Double's own text form.
            mSwitchLast24HText.setText(String.format("%s", 0.0));
        } else {
            String getLast24HPower = String.format(Locale.US,"%.1f", switchesModel.getMConsumptionLast24H());
            mSwitchLast24HText.setText(getLast24HPower);
        }


    }
    public void setProgress(Boolean progress) {
        // progress is unboxed, so a null argument throws.
        if (progress) {
            mLoadingPb.setVisibility(VISIBLE);
        } else {
            mLoadingPb.setVisibility(GONE);
        }
    }

    private void setName(WidgetsModel.SwitchesModel switchesModel) {
        String genericValue = getContext().getString(R.string.switches);
        // Falls back to the generic switches label when the model has no name.
        String name = switchesModel.getMName() != null ? switchesModel.getMName() : genericValue;
        mTitleTv.setText(name);
    }

    private void setSwitchType(int code) {
        DeviceSettingType switchName = DeviceSettingType.codeValueOf(code);
        mSettingsTypeTv.setText(switchName.getResValue());

        // Type code 2 hides both the current-power row and its icon; every other code shows them.
        if (code == 2) {
            mSwitchCurrentPowerLayout.setVisibility(GONE);
            mSwitchCurrentPowerImage.setVisibility(GONE);
        } else {
            mSwitchCurrentPowerLayout.setVisibility(VISIBLE);
            mSwitchCurrentPowerImage.setVisibility(VISIBLE);
        }
    }

    private void setIndicator(Integer displayValue, boolean enabled) {
        // The arrow is hidden on every call, whatever the state.
        mArrowIv.setVisibility(View.GONE);
        // A disabled indicator always shows the neutral icon; otherwise only a state of exactly 1
        // shows the on icon. displayValue is unboxed in that comparison, so it must not be null
        // when enabled is true.
        if (!enabled) {
            mIconIv.setImageResource(R.drawable.ic_switch_normal);
        } else {
            if (displayValue == 1) {
                mIconIv.setImageResource(R.drawable.ic_switch_on);
            } else {
                mIconIv.setImageResource(R.drawable.ic_switch_off);
            }
        }
    }

    public void showReorderState(WidgetsModel.SwitchesModel switchesModel) {
        reorderState.setVisibility(VISIBLE);
        widget.setEnabled(false);
        // The old listener is removed before setChecked, so the programmatic check does not write
        // into the model the view was bound to before.
        isWidgetVisible.setOnCheckedChangeListener(null);
        // The checkbox is checked when the item is hidden, so its state is the inverse of
        // isVisible and the new listener stores the negation back.
        isWidgetVisible.setChecked(!switchesModel.isVisible());
        isWidgetVisible.setOnCheckedChangeListener((compoundButton, b) -> {
            switchesModel.setVisible(!b);
        });
    }
}
