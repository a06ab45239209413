/*
 * Runs the dashboard screen as the view side of a presenter contract held in mActions. It forwards
 * lifecycle and user events to the presenter, and the presenter pushes data back through the View
 * methods into a power-flow chart, an energy bar chart, a solar prediction widget and a
 * RecyclerView of device widgets. Navigation and logout go to the hosting activity through
 * Listener. Device settings make a round trip: a tap opens a dialog that targets this fragment
 * with a request code, onActivityResult hands the dialog's extras to mActions, and the presenter
 * answers through the update*SettingsType methods, which patch the adapter.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.local.PowerFlowGroup;
import com.fenlerel.solarmangerenduser.data.model.local.Prediction;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.CommonAdapter;
import com.fenlerel.solarmangerenduser.ui.toolbar.DashboardToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.EnergyBarChartWidget;
import com.fenlerel.solarmangerenduser.ui.widget.PowerFlowCircularChartWidget;
import com.fenlerel.solarmangerenduser.ui.widget.SolarPredictionWidget;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.DeviceDynamicSettingsDialog;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.DeviceSettingsDialog;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.ExtendedViewDialog;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.ReorderDialog;
import com.fenlerel.solarmangerenduser.utils.AppLang;
import com.fenlerel.solarmangerenduser.utils.DateUtils;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import com.fenlerel.solarmangerenduser.utils.Const;

/**
 * mActions is not declared in this class, so it comes from BaseFragment, typed by the
 * DashboardContract.Actions parameter.
 */
public class DashboardFragment extends BaseFragment<DashboardContract.Actions>
        implements DashboardContract.View,
                   DashboardToolbar.Listener,
                   CommonAdapter.Listener {

    /**
     * Implemented by the hosting activity; onAttach casts the activity to this type, so a host
     * that does not implement it fails with a ClassCastException.
     */
    public interface Listener {

        void onMenuIcon(boolean isNewMessage, boolean isInstallerOrDemoUser);

        void onLogoutClick();

        void onEkzFeedbackClick();

        void onSolarPredictionClick(Boolean hasPrediction);

        void onPowerFlowClick(PieData pieData);

        void onBarChartClick();

        void onSupportClick();

        void openSettings();

        void onUserDetailedClick();

        void showLogoutDialog();

        /**
         * The only call sites in this class pass null for fragment.
         */
        void onCarChargerSettingsClick(WidgetsModel.CarChargerModel carChargerModel,
                DashboardFragment fragment);

        void onChargerSettingsClick(WidgetsModel.BidDirectionalChargerModel bidDirectionalChargerModel,
                DashboardFragment fragment);

        void onWidgetLongClick(List<WidgetsModel> smartDevices);

        void onCloudStatus();
    }

    /**
     * The ButterKnife fields below are assigned by ButterKnife.bind in onCreateView and stay null
     * until then, so View callbacks that touch them need the view to exist.
     */
    @BindView(R.id.fragment_dashboard_toolbar)
    DashboardToolbar mDashboardToolbar;

    @BindView(R.id.fragment_dashboard_poweflow_widget)
    PowerFlowCircularChartWidget mPowerFlowCircularChartWidget;

    @BindView(R.id.fragment_dashboard_barchart)
    EnergyBarChartWidget mBarChartWidget;

    @BindView(R.id.fragment_dashboard_barchart_loading)
    ProgressBar mPbBarChartLoading;

    @BindView(R.id.dashboard_solar_prediction_widget)
    SolarPredictionWidget mSolarPredictionWidget;

    @BindView(R.id.dashboard_widgets_rv)
    RecyclerView mDashboardWidgetsRv;

    @BindView(R.id.ffragment_dashboard_company_logo_iv)
    ImageView mIvCompanyLogo;
    @BindView(R.id.fragment_dashboard_poweflow_last_update_time)
    TextView mLastUpdateTv;

    /**
     * Filled in by the injection in onAttach and used only by showLogOutDialog.
     */
    @Inject
    DialogUtils mDialogUtils;

    /**
     * Stays null when getActivity() returned null in onAttach, which is why most callers check it
     * first.
     */
    private Listener mListener;

    private CommonAdapter commonAdapter;

    /**
     * Mirrors whether the toolbar shows its menu dot; showDotOnMenu and hideDotOnMenu set it, and
     * onMenuClick passes it to the host.
     */
    private boolean isNewMessage = false;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection and the listener cast run before super.onAttach; if getActivity() is null,
        // both mDialogUtils and mListener stay null.
        if (getActivity() != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
            mListener = (Listener) getActivity();
        }

        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Binding must come first because initWidgetsRv reads mDashboardWidgetsRv.
        setUnbinder(ButterKnife.bind(this, view));

        // Creates commonAdapter; every adapter-backed View method below relies on it, so they only
        // work once the view has been created.
        initWidgetsRv();

        // Runs on every view creation, so recreating the view sends the token and initialises
        // support again.
        mActions.sendFCMToken();
        mActions.initSupport();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDashboardToolbar.setListener(this);
        // Also called from onNavigateBack, so returning to this screen repeats the full initial
        // load.
        loadData();
    }

    @Override
    public void onDataUpdated() {
        mActions.refreshDashboard();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing and resuming act only when isCurrentFragment() is true; the mActions null check
        // skips the presenter calls when no presenter is set, while the animation is still
        // handled.
        if (isCurrentFragment()) {
            if (mActions != null) {
                mActions.pauseTodayEnergyUpdate();
            }

            pauseArrowsAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isCurrentFragment()) {
            if (mActions != null) {
                mActions.resumeTodayEnergyUpdate();
                mActions.loadErrorsCount();
            }

            // Pairs with the pauseArrowsAnimation calls made when the user leaves through the
            // menu, settings or bar chart.
            resumeArrowsAnimation();
        }
    }

    // Request codes: 2005 smart plug, 2006 car charger, 2007 switch, 2008 heat pump, 2009 bi-directional charger
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both its request code and RESULT_OK, so a cancelled dialog changes
        // nothing. A missing int extra reads as 0 and a missing string extra as null. Smart plug
        // and switch results share the same extra keys and are told apart only by request code.
        if (requestCode == Const.CHANGE_SMART_PLUG_SETTINGS_REQUEST && resultCode == Activity.RESULT_OK) {

            final int settingsType = data.getIntExtra("sensor_settings_type", 0);
            final String sensorId = data.getStringExtra("sensor_id");

            mActions.changeSmartPlugSettings(sensorId, settingsType);
        } else if (requestCode == Const.CHANGE_CAR_CHARGER_SETTINGS_REQUEST && resultCode == Activity.RESULT_OK) {

            final int settingsType = data.getIntExtra("car_charger_settings_type", 0);
            final int constantCurrentValue = data.getIntExtra("car_constant_current_setting", 0);
            final String carChargerId = data.getStringExtra("car_charger_id");

            mActions.changeCarChargerSettingsType(carChargerId, settingsType, constantCurrentValue);
        } else if (requestCode == Const.CHANGE_SWITCHES_SETTINGS_REQUEST && resultCode == Activity.RESULT_OK) {

            final int switchType = data.getIntExtra("sensor_settings_type", 0);
            final String switchId = data.getStringExtra("sensor_id");

            mActions.changeSwitchSettings(switchId, switchType);
        } else if (requestCode == Const.CHANGE_HEAT_PUMP_SETTINGS_REQUEST && resultCode == Activity.RESULT_OK) {

            // The heat pump result uses its own key names, which must match what the dynamic
            // settings dialog writes.
            final int heatPumpSetting = data.getIntExtra("selected_settings_value_key", 0);
            final String heatPumpId = data.getStringExtra("sensor_id_key");

            mActions.changeHeatPumpSettings(heatPumpId, heatPumpSetting);
        } else if (requestCode == Const.CHANGE_BI_DIRECTIONAL_CHARGER_SETTINGS_REQUEST && resultCode == Activity.RESULT_OK) {

            // The five bi-directional extras map in order to settings type, constant current, min
            // SoC, max SoC and device id in the presenter call.
            final int settingsType = data.getIntExtra("bi_directional_charging_settings_type", 0);
            final int constantCurrentValue = data.getIntExtra("bi_directional_charging_constant_current_setting", 0);
            final int minSocValue = data.getIntExtra("bi_directional_charging_min_soc_available", 0);
            final int maxSocValue = data.getIntExtra("bi_directional_charging_max_soc_available", 0);
            final String bidDirectionalId = data.getStringExtra("bi_directional_charging_id");

            mActions.changeBiDirectionalChargerSettingsType(bidDirectionalId, settingsType, constantCurrentValue, minSocValue, maxSocValue);
        }
    }

    @Override
    public void onConnected() {
        super.onConnected();

        // Reconnecting reloads the energy history and dashboard data but not the logo or dialogs,
        // unlike loadData.
        mActions.loadEnergyInfo();
        mActions.loadDashboardInfo();
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        mActions.release();
    }

    @Override
    public void onMenuClick() {

        if (mListener != null) {
            pauseArrowsAnimation();
            // The arrows are paused before the host opens the menu; onResume or onNavigateBack
            // starts them again.
            mListener.onMenuIcon(isNewMessage, mActions.isInstallerOrDemoUser());
        }
    }

    @Override
    public void onSettingsClick() {

        if (mListener != null) {
            pauseArrowsAnimation();
            mListener.openSettings();
        }
    }

    @Override
    public void onHelionSupportClick() {
        if (mListener != null) {
            mListener.onSupportClick();
        }
    }

    @Override
    public void displayEnergyInfoWidget(List<BarEntry> productionValues, List<BarEntry> consumptionValues) {
        mBarChartWidget.setValues(productionValues, consumptionValues);
    }

    @Override
    public void refreshTodayEnergyValue(BarEntry productionEntry, BarEntry consumptionEntry) {
        mBarChartWidget.updateTodayValue(productionEntry, consumptionEntry);
    }

    @Override
    public void displayEnergyLoading() {
        mPbBarChartLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEnergyLoading() {
        mPbBarChartLoading.setVisibility(View.GONE);
    }

    @Override
    public void displayCompanyLogo(String companyLogoUrl) {
        // fitCenter scales the logo to fit inside the ImageView, and DiskCacheStrategy.RESOURCE
        // stores the transformed image on disk rather than the source data. Glide.with(this) ties
        // the request to this fragment's lifecycle.
        final RequestOptions options = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(this)
                .load(companyLogoUrl)
                .apply(options)
                .into(mIvCompanyLogo);
    }

    @Override
    public void updateBiDirectionalChargersSettingsType(final String deviceId, final int selectedSettingsValue,
                                                        final int selectedConstantCurrentValue,
                                                        final int selectedMinSoCValue,
                                                        final int selectedMaxSoCValue) {
        // The presenter calls this after a bi-directional write; the values go to the adapter as
        // one model that carries the device id last.
        commonAdapter.updateSettings(
                new UpdateWidgetsModel.UpdatedBiDirectionalCharger(
                        selectedSettingsValue, selectedConstantCurrentValue, selectedMinSoCValue, selectedMaxSoCValue, deviceId
                )
        );
    }

    @Override
    public void updateCarChargerSettingsType(final String deviceId, final int selectedSettingsValue,
                                             final int selectedConstantCurrentValue) {
        // Same pattern as the other update methods: the confirmed values travel as an
        // UpdateWidgetsModel subtype keyed by device id.
        commonAdapter.updateSettings(new UpdateWidgetsModel.UpdatedCarCharger(selectedSettingsValue, selectedConstantCurrentValue, deviceId));
    }

    @Override
    public void updateSmartPlugSettingsType(final String deviceId, final int selectedSettingsValue) {
        commonAdapter.updateSettings(new UpdateWidgetsModel.UpdatedSmartPlug(selectedSettingsValue, deviceId));
    }

    @Override
    public void updateSwitchSettingsType(final String deviceId, final int selectedSettingsValue) {
        commonAdapter.updateSettings(new UpdateWidgetsModel.UpdatedSwitch(selectedSettingsValue, deviceId));
    }

    @Override
    public void updateHeatPumpSettingsType(final String deviceId, final int selectedSettingsValue) {
        commonAdapter.updateSettings(new UpdateWidgetsModel.UpdatedHeatPump(selectedSettingsValue, deviceId));
    }


    @Override
    public void displayWidgetLoading(final String deviceId) {
        // Loading state is keyed by device id, so only the matching widget shows a spinner.
        commonAdapter.displayLoading(deviceId);
    }

    @Override
    public void hideWidgetLoading(final String deviceId) {
        commonAdapter.hideLoading(deviceId);
    }

    @Override
    public void pauseArrowsAnimation() {
        mPowerFlowCircularChartWidget.pauseArrowsAnimation();
    }

    @Override
    public void resumeArrowsAnimation() {
        mPowerFlowCircularChartWidget.resumeArrowsAnimation();
    }

    @Override
    public void displayPowerFlowData(List<PowerFlowGroup> items) {
        mPowerFlowCircularChartWidget.setPowerFlowData(items);
    }

    @Override
    public void isVisibleSolarHomeArrow(boolean isVisible) {
        // The isVisible* and set*Speed methods below pass presenter decisions straight to the
        // power-flow widget, one arrow or node per call.
        mPowerFlowCircularChartWidget.isVisibleSolarHomeArrow(isVisible);
    }

    @Override
    public void isVisibleSolarBatteryArrow(boolean isVisible) {
        mPowerFlowCircularChartWidget.isVisibleSolarBatteryArrow(isVisible);
    }

    @Override
    public void isVisibleSolarElectricArrow(boolean isVisible) {
        mPowerFlowCircularChartWidget.isVisibleSolarElectricArrow(isVisible);
    }

    @Override
    public void isVisibleBatteryHomeArrow(boolean isVisible) {
        mPowerFlowCircularChartWidget.isVisibleBatteryHomeArrow(isVisible);
    }

    @Override
    public void isVisibleBattery(boolean isVisible) {
        mPowerFlowCircularChartWidget.isVisibleBattery(isVisible);
    }

    @Override
    public void isVisibleElectricHomeArrow(boolean isVisible) {
        mPowerFlowCircularChartWidget.isVisibleElectricHomeArrow(isVisible);
    }

    @Override
    public void setSolarHomeSpeed(double powerPositiveOrZero) {
        mPowerFlowCircularChartWidget.setSolarHomeSpeed(powerPositiveOrZero);
    }

    @Override
    public void setSolarElectricSpeed(double powerPositiveOrZero) {
        mPowerFlowCircularChartWidget.setSolarElectricSpeed(powerPositiveOrZero);
    }

    @Override
    public void setElectricHomeSpeed(double powerPositiveOrZero) {
        mPowerFlowCircularChartWidget.setElectricHomeSpeed(powerPositiveOrZero);
    }

    @Override
    public void setSolarBatterySpeed(double powerPositiveOrZero) {
        mPowerFlowCircularChartWidget.setSolarBatterySpeed(powerPositiveOrZero);
    }

    @Override
    public void setBatteryHomeSpeed(double powerPositiveOrZero) {
        mPowerFlowCircularChartWidget.setBatteryHomeSpeed(powerPositiveOrZero);
    }

    @Override
    public void onPowerFlowApiError() {
        mPowerFlowCircularChartWidget.onPowerFlowApiError();
    }

    @Override
    public void showPowerFlowData() {
        mPowerFlowCircularChartWidget.showData();
    }

    @Override
    public void hidePowerFlowData() {
        // Maps to the widget's empty-state display, so the widget stays on screen.
        mPowerFlowCircularChartWidget.showEmptyData();
    }

    @Override
    public void displayPowerFlowDataLoading() {
        mPowerFlowCircularChartWidget.showLoading();
    }

    @Override
    public void hidePowerFlowDataLoading() {
        mPowerFlowCircularChartWidget.hideLoading();
    }

    @OnClick(R.id.fragment_dashboard_barchart)
    void onBarChartClick() {

        if (mListener != null) {
            pauseArrowsAnimation();
            mListener.onBarChartClick();
        }
    }

    @OnLongClick(R.id.fragment_dashboard_barchart)
    boolean onBarChartLongClick() {
        mActions.getAllWidgets();
        return true;
    }

    @OnClick(R.id.fragment_dashboard_poweflow_widget)
    void onPowerFlowClick() {
        if (mListener != null) {
            // Passes the chart's current PieData so the host can show the same values in detail.
            mListener.onPowerFlowClick(mPowerFlowCircularChartWidget.getPowerFlowData());
        }
    }

    @OnLongClick(R.id.fragment_dashboard_poweflow_widget)
    boolean onPowerFlowLongClick() {
        mActions.getAllWidgets();
        return true;
    }

    @OnClick(R.id.dashboard_solar_prediction_widget)
    void onSolarPredictionClick() {

        if (mListener != null) {
            // Tells the host whether prediction data is present so it can choose what to open.
            mListener.onSolarPredictionClick(mSolarPredictionWidget.hasPrediction());
        }
    }

    @OnLongClick(R.id.dashboard_solar_prediction_widget)
    boolean onSolarPredictionLongClick() {
        mActions.getAllWidgets();
        return true;
    }

    @OnClick(R.id.fragment_dashboard_ekz_feedback_cv)
    void onEkzFeedbackClick() {
        if (mListener != null) {
            mListener.onEkzFeedbackClick();
        }
    }

    @Override
    public void hideLoading() {
        // Besides the base behaviour, clears both the bar chart spinner and the power-flow loading
        // state in one call.
        super.hideLoading();

        mPbBarChartLoading.setVisibility(View.GONE);
        mPowerFlowCircularChartWidget.hideLoading();
    }

    @Override
    public void onNavigateBack() {
        super.onNavigateBack();

        // Restarts the arrows paused when leaving and repeats loadData, including the presenter
        // checks for the reorder and extended view dialogs.
        resumeArrowsAnimation();
        loadData();
    }

    @Override
    public void showExtendedViewDialog() {
        final ExtendedViewDialog extendedViewDialog = new ExtendedViewDialog();
        // Not cancelable, so back or outside taps cannot dismiss it; the child fragment manager
        // ties the dialog to this fragment.
        extendedViewDialog.setCancelable(false);
        extendedViewDialog.show(getChildFragmentManager(), "extended_view_dialog");
    }

    @Override
    public void showReorderDialog() {
        final ReorderDialog reorderDialog = new ReorderDialog();
        reorderDialog.setCancelable(false);
        reorderDialog.show(getChildFragmentManager(), "reorder_dialog");
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showDiagramLastUpdateTime(long time, String userTimezone) {
        // time is epoch milliseconds, and DateUtils.isToday picks the branch. Both branches fill
        // the single placeholder of R.string.last_update, either as the lowercased word for today
        // plus HH:mm or as dd/MM/yyyy HH:mm, formatted in the user's timezone.
        mLastUpdateTv.setVisibility(View.VISIBLE);
        final Date date = new Date(time);
        String textFormat = getString(R.string.last_update);

        if (DateUtils.isToday(date)) {
            String formatDate = "HH:mm";
            textFormat = String.format(textFormat, getString(R.string.today).toLowerCase() + " " + DateUtils.formatDate(formatDate, date, userTimezone));
        } else {
            textFormat = String.format(textFormat, DateUtils.formatDate("dd/MM/yyyy HH:mm", date, userTimezone));
        }

        mLastUpdateTv.setText(textFormat);
    }

    @Override
    public void hideDiagramLastUpdateTime() {
        mLastUpdateTv.setVisibility(View.GONE);
    }

    @Override
    public void setErrorsCount(int errorsCount) {
        mDashboardToolbar.setErrorsCount(errorsCount);
    }

    @Override
    public void showSupport() {
        mDashboardToolbar.showSupport();
    }

    @Override
    public void openLoginActivity() {

        // Logs out through the presenter before telling the host, the same order as the confirm
        // button in showLogOutDialog.
        mActions.logOut();

        if (mListener != null) {
            mListener.onLogoutClick();
        }
    }

    @Override
    public void openUserDetailedScreen() {
        mListener.onUserDetailedClick();
    }

    @Override
    public void hidePrediction() {
        mSolarPredictionWidget.showPrediction(false);
    }

    @Override
    public void showPrediction() {
        mSolarPredictionWidget.showPrediction(true);
    }

    @Override
    public void setPrediction(List<Prediction> predictions, String predictionDate) {
        mSolarPredictionWidget.setPredictionData(predictions, predictionDate);
    }

    @Override
    public void displayWidgets(List<WidgetsModel> models) {
        // The list is made visible before the new models are submitted, because hideWidgets may
        // have set it to GONE.
        mDashboardWidgetsRv.setVisibility(View.VISIBLE);
        commonAdapter.submitList(models);
    }

    @Override
    public void hideWidgets() {
        mDashboardWidgetsRv.setVisibility(View.GONE);
    }

    @Override
    public void showControllingScreen(List<WidgetsModel> models) {
        if (mListener != null) {
            mListener.onWidgetLongClick(models);
        }
    }

    /**
     * The order is energy history, dashboard data, logo, and then the presenter decides whether
     * the reorder and extended view dialogs should appear.
     */
    private void loadData() {
        mActions.loadEnergyInfo();
        mActions.loadDashboardInfo();
        mActions.loadLogo();
        mActions.showReorderDialog();
        mActions.showExtendedViewDialog();
    }

    @Override
    public void onItemClick(WidgetsModel widgetsModel) {
        // Dispatches on the widget's runtime type. Smart plugs and switches open
        // DeviceSettingsDialog, whose result returns through onActivityResult. Askoma and water
        // heaters write their current step and auto mode right away. Heat pumps first ask the
        // presenter for dialog data, which comes back in showDeviceDynamicSettingsDialog. Chargers
        // go to the host. Other types are ignored.
        if (widgetsModel instanceof WidgetsModel.SmartPlugModel) {
            WidgetsModel.SmartPlugModel smartPlugModel = (WidgetsModel.SmartPlugModel) widgetsModel;
            showDeviceSettingsDialog(widgetsModel.getMId(), smartPlugModel.getMSettingsType(),
                    "type_smart_plug", Const.CHANGE_SMART_PLUG_SETTINGS_REQUEST);
        } else if (widgetsModel instanceof WidgetsModel.AskomaModel) {
            WidgetsModel.AskomaModel askomaModel = (WidgetsModel.AskomaModel) widgetsModel;
            // Askoma writes always pass an empty field name; only water heaters supply one.
            mActions.changeAskomaWaterHeaterSettings(widgetsModel.getMId(), askomaModel.getMHeaterStep(),
                    askomaModel.getMHeatModeAuto(), "");
        } else if (widgetsModel instanceof WidgetsModel.HeatPumpModel) {
            mActions.getDeviceDynamicSettingsDialogData((WidgetsModel.HeatPumpModel) widgetsModel);
        } else if (widgetsModel instanceof WidgetsModel.CarChargerModel) {
            mListener.onCarChargerSettingsClick((WidgetsModel.CarChargerModel) widgetsModel, null);
        } else if (widgetsModel instanceof WidgetsModel.BidDirectionalChargerModel) {
            WidgetsModel.BidDirectionalChargerModel bidDirectionalChargerModel =
                    (WidgetsModel.BidDirectionalChargerModel) widgetsModel;
            mListener.onChargerSettingsClick(bidDirectionalChargerModel, null);
        } else if (widgetsModel instanceof WidgetsModel.WaterHeaterModel) {
            WidgetsModel.WaterHeaterModel waterHeaterModel = (WidgetsModel.WaterHeaterModel) widgetsModel;
            // A null field to write becomes an empty string before it reaches the presenter.
            String field = waterHeaterModel.getMFieldToWrite() != null ? waterHeaterModel.getMFieldToWrite() : "";
            mActions.changeWaterHeaterSettings(waterHeaterModel.getMId(), waterHeaterModel.getMHeaterStep(),
                    waterHeaterModel.getMHeatModeAuto(), field);
        } else if (widgetsModel instanceof WidgetsModel.SwitchesModel) {
            WidgetsModel.SwitchesModel switchesModel = (WidgetsModel.SwitchesModel) widgetsModel;
            showDeviceSettingsDialog(widgetsModel.getMId(), switchesModel.getMSettingsType(),
                    "type_switches", Const.CHANGE_SWITCHES_SETTINGS_REQUEST);
        }

    }

    @Override
    public void onSliderChange(WidgetsModel widgetsModel) {
        // Slider changes write immediately; there is no settings dialog and no onActivityResult
        // step.
        if (widgetsModel instanceof WidgetsModel.AskomaModel) {
            WidgetsModel.AskomaModel askomaModel = (WidgetsModel.AskomaModel) widgetsModel;
            mActions.changeAskomaWaterHeaterSettings(widgetsModel.getMId(), askomaModel.getMHeaterStep(),
                    askomaModel.getMHeatModeAuto(), "");
        } else if (widgetsModel instanceof WidgetsModel.BidDirectionalChargerModel) {
            WidgetsModel.BidDirectionalChargerModel bidDirectionalChargerModel =
                    (WidgetsModel.BidDirectionalChargerModel) widgetsModel;
            // The discharging limit goes in the min-SoC position and the charging limit in the
            // max-SoC position, matching the argument order onActivityResult uses.
            mActions.changeBiDirectionalChargerSettingsType(widgetsModel.getMId(), bidDirectionalChargerModel.getMSettingsType(),
                    bidDirectionalChargerModel.getMConstantCurrentSetting(), bidDirectionalChargerModel.getMDischargingLimit(), bidDirectionalChargerModel.getMChargingLimit());
        } else if (widgetsModel instanceof WidgetsModel.WaterHeaterModel) {
            WidgetsModel.WaterHeaterModel waterHeaterModel = (WidgetsModel.WaterHeaterModel) widgetsModel;
            String field = waterHeaterModel.getMFieldToWrite() != null ? waterHeaterModel.getMFieldToWrite() : "";
            mActions.changeWaterHeaterSettings(waterHeaterModel.getMId(), waterHeaterModel.getMHeaterStep(),
                    waterHeaterModel.getMHeatModeAuto(), field);
        }
    }

    @Override
    public void onItemLongClick() {
        // A long press on a list item ends in the same call as a long press on the charts.
        mActions.getAllWidgets();
    }

    /**
     * The Askoma and water heater write results are received here without any UI change.
     */
    @Override
    public void onAskomaWidgetUpdated(Boolean isSuccess) {

    }

    @Override
    public void onWaterHeaterWidgetUpdated(Boolean isSuccess) {

    }

    @Override
    public void showLogOutDialog() {
        // The confirm handler logs out and notifies the host, as openLoginActivity does, while the
        // cancel handler only dismisses the dialog.
        mDialogUtils.showDialog(getContext(),
                                getString(R.string.logout),
                                getString(R.string.logout_description),
                                getString(R.string.logout),
                                getResources().getColor(R.color.color_ffb822),
                                (dialog, which) -> {
                                    mActions.logOut();

                                    if (mListener != null) {
                                        mListener.onLogoutClick();
                                    }
                                },
                                getString(R.string.cancel),
                                getResources().getColor(R.color.dialog_cancel_button_color),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                },
                                true);
    }

    @Override
    public void hideDotOnMenu() {
        // The flag is updated together with the toolbar so the next onMenuClick reports the dot
        // state the user sees.
        isNewMessage = false;
        mDashboardToolbar.hideDotOnMenu();
    }

    @Override
    public void showDotOnMenu() {
        isNewMessage = true;
        mDashboardToolbar.showDotOnMenu();
    }

    private void showDeviceSettingsDialog(String serialNumber, int selectedSettingsValue, String type, int requestCode) {
        // Without a fragment manager, as when the fragment is not attached, the dialog is silently
        // skipped.
        if (getFragmentManager() == null) {
            return;
        }

        final DeviceSettingsDialog deviceSettingsDialog =
                DeviceSettingsDialog.newInstance(serialNumber, selectedSettingsValue, type);
        // setTargetFragment with the request code routes the dialog's result to this fragment's
        // onActivityResult, where the code picks the branch.
        deviceSettingsDialog.setTargetFragment(this, requestCode);
        deviceSettingsDialog.show(getFragmentManager(), DeviceSettingsDialog.class.getSimpleName());
    }

    @Override
    public void showDeviceDynamicSettingsDialog(WidgetsModel.HeatPumpModel model, int requestCode,
                                                ConfigApiResponse configDataList, AppLang chosenLang) {
        if (getFragmentManager() == null) {
            return;
        }

        // A NullPointerException from a null model, language or config while building or showing
        // the dialog is logged and the dialog is not shown; String.valueOf keeps a null message
        // from throwing again.
        try {
            DeviceDynamicSettingsDialog deviceSettingsDialog =
                    DeviceDynamicSettingsDialog.newInstance(model.getMId(),
                            model.getMSettingsType(),
                            chosenLang.getLangApp(), configDataList);
            deviceSettingsDialog.setTargetFragment(this, requestCode);
            // Uses DeviceSettingsDialog's simple name as the tag, the same one
            // showDeviceSettingsDialog uses.
            deviceSettingsDialog.show(getFragmentManager(), DeviceSettingsDialog.class.getSimpleName());
        } catch (NullPointerException exception) {
            Log.e("DashboardFragment", String.valueOf(exception.getLocalizedMessage()));
        }
    }

    private void initWidgetsRv() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mDashboardWidgetsRv.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        mDashboardWidgetsRv.setNestedScrollingEnabled(false);
        commonAdapter = new CommonAdapter();
        mDashboardWidgetsRv.setAdapter(commonAdapter);
        // The listener is set right after the adapter is created, so taps, slider changes and long
        // presses reach onItemClick, onSliderChange and onItemLongClick.
        commonAdapter.setListener(this);
    }
}
