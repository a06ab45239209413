/*
 * Inflates the car charger card into this layout and fills it from a WidgetsModel.CarChargerModel.
 * setData first writes the title, setting type and power figures through setName.
 * handleCarChargerState then picks the state icon and shows or hides the current power row. The
 * order matters: for state 1 it replaces the current power text that setName wrote with 0.0. The
 * loading spinner is shown or hidden separately through displayLoading, hideLoading or
 * setProgress.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingType;

import java.util.Locale;

public class CarChargerWidget extends ConstraintLayout {

    @BindView(R.id.widget_car_charger_icon_iv)
    ImageView mCarChargerStateImage;

    @BindView(R.id.widget_car_charger_current_power_icon_iv)
    ImageView mCarChargerCurrentPowerImage;

    @BindView(R.id.widget_car_charger_last_24h_power_icon_iv)
    ImageView mCarChargerLast24HImage;

    @BindView(R.id.widget_car_charger_title_tv)
    TextView mTitleTv;

    @BindView(R.id.widget_car_charger_type_tv)
    TextView mSettingsTypeTv;

    @BindView(R.id.widget_car_charger_current_power_title_tv)
    TextView mCarChargerCurrentPowerText;

    @BindView(R.id.widget_car_charger_last_24h_power_title_tv)
    TextView mCarChargerLast24HText;

    @BindView(R.id.widget_car_charger_current_power_layout)
    LinearLayoutCompat mCarChargerCurrentPowerLayout;

    @BindView(R.id.widget_car_charger_last_24h_power_layout)
    LinearLayoutCompat mCarChargerLast24HLayout;

    @BindView(R.id.widget_car_charger_loading)
    ProgressBar mPbLoading;

    public CarChargerWidget(Context context) {
        super(context);
        initView();
    }

    public CarChargerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarChargerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void displayLoading() {
        mPbLoading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mPbLoading.setVisibility(GONE);
    }

    private void initView() {
        // Inflating with this as parent makes the layout's views children of the widget; binding
        // has to come afterwards, because it looks those ids up in this same tree.
        View.inflate(getContext(), R.layout.widget_car_charger, this);

        ButterKnife.bind(this, this);
    }

    public void setData(WidgetsModel.CarChargerModel carChargerModel) {
        setName(carChargerModel);
        // A null switch state becomes 0, which falls into the default off branch.
        int carChargerConnectionState = carChargerModel.getMSwitchState() != null ? carChargerModel.getMSwitchState() : 0;
        handleCarChargerState(carChargerConnectionState);
    }

    /**
     * Shows the spinner when true and hides it when false; the Boolean is unboxed, so it must not
     * be null.
     */
    public void setProgress(Boolean isClickable) {
        if (isClickable) {
            mPbLoading.setVisibility(VISIBLE);
        } else {
            mPbLoading.setVisibility(GONE);
        }
    }

    private void setName(WidgetsModel.CarChargerModel carChargerModel) {
        String title = getContext().getString(R.string.car_charger);
        // Falls back to the car charger string when the model has no name.
        String name = title;

        if (carChargerModel.getMName() != null) {
            name = carChargerModel.getMName();
        }

        mTitleTv.setText(name);
        setCarChargerType(carChargerModel.getMSettingsType());
        double currentPower = carChargerModel.getMCurrentPower();
        // Current power is divided by 1000 and shown with one decimal in US format; 3456 becomes
        // 3.456 and shows as 3.5.
        mCarChargerCurrentPowerText.setText(String.format(Locale.US, "%.1f", currentPower / 1000));
        // Zero consumption prints 0.0 through %s. Other values print with one decimal and, unlike
        // current power, are not divided by 1000.
        if (carChargerModel.getMConsumptionLast24H() == 0)
            mCarChargerLast24HText.setText(String.format("%s", 0.0));
        else
            mCarChargerLast24HText.setText(String.format(Locale.US, "%.1f", carChargerModel.getMConsumptionLast24H()));
    }

    private void setCarChargerType(int carChargerType) {
        // Shows whatever the setting type lookup returns for this code.
        mSettingsTypeTv.setText(CarChargerSettingType.codeValueOf(carChargerType).getResValue());
    }

    private void handleCarChargerState(int state) {
        // Only 1 and 2 show the current power row; every other value, including the null fallback
        // 0, hides it and shows the off icon.
        switch (state) {
            default:
                mCarChargerStateImage.setImageResource(R.drawable.ic_car_charger_off);
                mCarChargerCurrentPowerImage.setVisibility(GONE);
                mCarChargerCurrentPowerLayout.setVisibility(GONE);
                break;
            case 1:
                mCarChargerStateImage.setImageResource(R.drawable.ic_car_charger_plugged_in);
                mCarChargerCurrentPowerImage.setVisibility(VISIBLE);
                mCarChargerCurrentPowerLayout.setVisibility(VISIBLE);
                // Plugged in but not charging, so the power text written by setName is overwritten
                // with 0.0.
                mCarChargerCurrentPowerText.setText(String.format("%s", 0.0));
                break;
            case 2:
                mCarChargerStateImage.setImageResource(R.drawable.ic_car_charger_on);
                mCarChargerCurrentPowerImage.setVisibility(VISIBLE);
                mCarChargerCurrentPowerLayout.setVisibility(VISIBLE);
                break;
        }
    }
}
