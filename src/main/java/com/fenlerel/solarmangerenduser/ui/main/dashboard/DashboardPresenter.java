/*
 * Drives the dashboard screen. Loading is a chain: sensor tags, then sensors config, then water
 * heater config, then realtime dashboard data. That data is drawn as the power-flow diagram,
 * device widgets, predictions and a maintenance dot on the menu. Device setting changes share one
 * pattern: show a spinner on the widget with that id, call the sensors interactor, then hide the
 * spinner and apply the new value only on success. Results come back through callbacks, so most
 * view updates first check isViewAttached. Preferences remember dialogs that were already shown,
 * the errors count, the installer flag and the last seen maintenance message id.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.github.mikephil.charting.data.BarEntry;
import com.google.firebase.iid.FirebaseInstanceId;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.model.local.Prediction;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IArrowsSpeed;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IArrowsVisibility;
import com.fenlerel.solarmangerenduser.data.model.local.interfaces.IPowerFlow;
import com.fenlerel.solarmangerenduser.data.model.local.realtime.RealtimeData;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorTypeConverterNew;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.adapter.IDevice;
import com.fenlerel.solarmangerenduser.utils.SensorsUtils;

import java.util.List;
import com.fenlerel.solarmangerenduser.utils.Const;

public class DashboardPresenter extends BasePresenter<DashboardContract.View>
        implements DashboardContract.Actions {

    private SensorsInteractor mSensorsInteractor;
    private UserInteractor mUserInteractor;
    private TagInteractor mTagInteractor;
    /**
     * Turns the filtered device list into WidgetsModel lists. It has one variant for the dashboard
     * widgets and another, converterAll, for the controlling screen.
     */
    private SensorTypeConverterNew mConverter;
    /**
     * The same helper is also given to the base presenter; here it holds the one-time dialog
     * flags, the errors count, the installer flag and the stored maintenance message id.
     */
    private PreferenceHelper mPreferenceHelper;

    public DashboardPresenter(Context context,
                              PreferenceHelper preferenceHelper,
                              SensorsInteractor sensorsInteractor,
                              UserInteractor userInteractor,
                              TagInteractor tagInteractor,
                              SensorTypeConverterNew converter) {
        super(context, preferenceHelper);
        this.mPreferenceHelper = preferenceHelper;
        this.mSensorsInteractor = sensorsInteractor;
        this.mUserInteractor = userInteractor;
        this.mTagInteractor = tagInteractor;
        this.mConverter = converter;
    }

    @Override
    public void logOut() {
        // The interactor logout runs first, then every notification the app posted is cleared so
        // that no stale push badges remain.
        mUserInteractor.logOut();
        resetBadgeCounterOfPushMessages();
    }

    /**
     * Clearing only happens on API level M (23) and above and only when the system service is
     * available; on older versions the notifications stay.
     */
    private void resetBadgeCounterOfPushMessages() {
        NotificationManager notificationManager =
                (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    @Override
    public void showExtendedViewDialog() {
        // The dialog is shown at most once: the flag is stored even when no view is attached, so a
        // call made while detached uses up that single showing.
        if (!mPreferenceHelper.isExtendedViewDialogShowed()) {
            if (isViewAttached()) {
                mView.showExtendedViewDialog();
            }

            mPreferenceHelper.extendedViewDialogShowed();
        }
    }


    @Override
    public void showReorderDialog() {
        // Same once-only rule as the extended view dialog, with its own preference flag.
        if (!mPreferenceHelper.isReorderDialogShowed()) {
            if (isViewAttached()) {
                mView.showReorderDialog();
            }

            mPreferenceHelper.reorderDialogShowed();
        }
    }

    @Override
    public void loadEnergyInfo() {
        if (isViewAttached()) {
            mView.displayEnergyLoading();
        }

        // Draws the last-week chart first and only then asks for today's values, so the today
        // refresh always lands after the week bars exist. Failures go to the shared
        // handleApiError.
        mSensorsInteractor.getSensorEnergyInfoForLastWeek(sensorEnergyResult -> {
            if (isViewAttached()) {
                mView.hideEnergyLoading();
                mView.displayEnergyInfoWidget(sensorEnergyResult.getProductionBarEntries(), sensorEnergyResult.getConsumptionImportBarEntries());

                refreshTodayValue();
            }
        }, handleApiError());

    }

    /**
     * Pause and resume are passed to the interactor, which owns the periodic update of today's
     * energy.
     */
    @Override
    public void pauseTodayEnergyUpdate() {
        mSensorsInteractor.pauseTodayUpdate();
    }

    @Override
    public void resumeTodayEnergyUpdate() {
        mSensorsInteractor.resumeTodayUpdate();
    }

    @Override
    public void loadDashboardInfo() {
        if (isViewAttached()) {
            mView.showLoading();
            mView.displayPowerFlowDataLoading();
        }
        // Each step starts only in the previous step's success callback, so a failure anywhere
        // stops the chain and loadDevices never runs. The tag result itself is ignored here.
        mTagInteractor.getSensorTags(unused -> {
            loadSensorsConfig();
        }, handleApiError());
    }

    private void loadSensorsConfig() {
        // Chain step two: once the sensors config arrives, the water heater config is requested.
        mSensorsInteractor.getSensorsConfig(config -> loadWaterHeatersConfig(), handleApiError());
    }

    private void loadWaterHeatersConfig() {
        // Chain step three: once the water heater config arrives, the dashboard data is loaded.
        mSensorsInteractor.getWaterHeatersConfig(config -> loadDevices(), handleApiError());
    }

    @Override
    public void refreshDashboard() {
        // Takes the realtime data the interactor already holds instead of making a request; a null
        // value draws nothing, because displayDashboardInfo returns early.
        RealtimeData realtimeData = mSensorsInteractor.getRealtimeData();
        displayDashboardInfo(realtimeData);
    }

    @Override
    public void changeCarChargerSettingsType(String id, int newType, int chargePower) {
        if (isViewAttached()) {
            mView.displayWidgetLoading(id);
        }

        // When success is false the spinner is still hidden, but the widget keeps its old type and
        // power.
        mSensorsInteractor.updateCarChargerSettings(id, newType, chargePower, success -> {
            if (isViewAttached()) {
                mView.hideWidgetLoading(id);
                if (success) {
                    mView.updateCarChargerSettingsType(id, newType, chargePower);
                }
            }

        }, handleApiError());
    }


    @Override
    public void changeBiDirectionalChargerSettingsType(String id, int newType, int chargePower, int socLimit, int evTarget) {
        if (isViewAttached()) {
            mView.displayWidgetLoading(id);
        }

        // Same pattern as the car charger, with a SoC limit and an EV target carried through to
        // the view on success.
        mSensorsInteractor.updateBiDirectionalChargerSettings(id, newType, chargePower, socLimit, evTarget, success -> {
            if (isViewAttached()) {
                mView.hideWidgetLoading(id);
                if (success) {
                    mView.updateBiDirectionalChargersSettingsType(id, newType, chargePower, socLimit, evTarget);
                }
            }

        }, handleApiError());
    }

    @Override
    public void changeSmartPlugSettings(String id, int smartPlugType) {
        if (isViewAttached()) {
            mView.displayWidgetLoading(id);
        }

        mSensorsInteractor.updateSmartPlugSettings(id, smartPlugType, success -> {
            if (isViewAttached()) {
                mView.hideWidgetLoading(id);
                if (success) {
                    mView.updateSmartPlugSettingsType(id, smartPlugType);
                }
            }
        }, handleApiError());
    }

    @Override
    public void changeSwitchSettings(String id, int switchType) {
        if (isViewAttached()) {
            mView.displayWidgetLoading(id);
        }

        // This call reports back an object, not a boolean; any non-null object counts as success.
        mSensorsInteractor.updateSwitchesSettings(id, switchType, object -> {
            if (isViewAttached()) {
                mView.hideWidgetLoading(id);
                if (object != null) {
                    mView.updateSwitchSettingsType(id, switchType);
                }
            }
        }, handleApiError());
    }

    @Override
    public void changeAskomaWaterHeaterSettings(String id, int tempMode, boolean immersionHeater, String optimalTemp) {
        // Askoma changes show no widget spinner; the view is told the outcome whether it succeeded
        // or failed.
        mSensorsInteractor.updateAskomaWaterHeaterSettings(id, tempMode, immersionHeater, optimalTemp, success -> {
            if (isViewAttached()) mView.onAskomaWidgetUpdated(success);
        }, handleApiError());
    }

    @Override
    public void changeWaterHeaterSettings(String id, int tempMode, boolean immersionHeater, String optimalTemp) {
        // Makes the same interactor call as the Askoma change; only the view callback differs.
        mSensorsInteractor.updateAskomaWaterHeaterSettings(id, tempMode, immersionHeater, optimalTemp, success -> {
            if (isViewAttached()) mView.onWaterHeaterWidgetUpdated(success);
        }, this.handleApiError());
    }

    @Override
    public void changeHeatPumpSettings(String id, int heatPumpSetting) {
        if (isViewAttached()) {
            mView.displayWidgetLoading(id);
        }

        mSensorsInteractor.updateHeatPumpSettings(id, heatPumpSetting, success -> {
            if (isViewAttached()) {
                mView.hideWidgetLoading(id);
                if (success) {
                    mView.updateHeatPumpSettingsType(id, heatPumpSetting);
                }
            }
        }, handleApiError());
    }


    @Override
    public void loadLogo() {
        // The OEM logo wins. The company logo is tried only when the OEM has none and a view is
        // attached. Example: OEM null and company logoUrl non-empty gives the company logo.
        if (!loadOEMLogo()) {
            if (isViewAttached()) {
                loadCompanyLogo();
            }
        }
    }

    /**
     * load Company logo from UserInfo
     *
     * @return false if company is null or logoUrl is empty
     */
    private boolean loadCompanyLogo() {
        // A company with an empty logoUrl counts as having no logo, so it returns false just like
        // a null company.
        if (mUserInteractor.userInfo().company() != null
                && !mUserInteractor.userInfo().company().logoUrl().isEmpty()) {
            mView.displayCompanyLogo(mUserInteractor.userInfo().company().logoUrl());
        } else {
            return false;
        }

        return true;
    }

    /**
     * load OEM logo from UserInfo
     *
     * @return false if oem is null or logoUrl is empty
     */
    private boolean loadOEMLogo() {
        if (mUserInteractor.userInfo().oem() != null
                && !mUserInteractor.userInfo().oem().logoUrl().isEmpty()) {
            mView.displayCompanyLogo(mUserInteractor.userInfo().oem().logoUrl());
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void getDeviceDynamicSettingsDialogData(WidgetsModel.HeatPumpModel heatPumpModel) {
        if (isViewAttached()) {
            // The request code constant lets the dialog's result be routed back as a heat pump
            // settings change. The device config is looked up by the model's type and name.
            mView.showDeviceDynamicSettingsDialog(heatPumpModel, Const.CHANGE_HEAT_PUMP_SETTINGS_REQUEST, mSensorsInteractor.getDeviceConfig(heatPumpModel.getMType(), heatPumpModel.getMName()), mUserInteractor.userInfo().userLang());
        }
    }

    @Override
    public void sendFCMToken() {
        // The token is fetched asynchronously. A failed task is only logged, and the token is sent
        // to the backend only when the task has a non-null result. Nothing here touches the view.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "getInstanceId failed", task.getException());
                        return;
                    }

                    if (task.getResult() != null) {
                        String token = task.getResult().getToken();
                        mUserInteractor.sendFCMToken(token);
                    }
                });
    }

    @Override
    public void loadErrorsCount() {
        if (isViewAttached()) {
            mView.setErrorsCount(mPreferenceHelper.getErrorsCount());
        }
    }

    @Override
    public void initSupport() {
        // The success mapper User::isDemo does not change the screen. A 403 server error sends the
        // user to login, other server errors show their message, and no connection shows the
        // check-internet text. Every error path hides the loading first.
        mUserInteractor.getMe(User::isDemo, new ApiError() {
            @Override
            public void onError(ErrorAPIResponse error) {
                if (!isViewAttached()) {
                    return;
                }

                mView.hideLoading();

                if (error.getStatusCode() == 403) {
                    mView.openLoginActivity();
                } else {
                    mView.showSnackBar(error.getMessage());
                }
            }

            @Override
            public void onNoConnection() {
                if (!isViewAttached()) {
                    return;
                }

                mView.hideLoading();
                mView.showSnackBar(R.string.check_internet_connection);
            }

            @Override
            public void onError(Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }

                mView.hideLoading();
                mView.showSnackBar(throwable.getMessage());
            }
        });

    }

    @Override
    public void openUserDetailed() {
        // Installers get the logout dialog in place of the user details screen.
        if (mPreferenceHelper.isInstaller()) {
            mView.showLogOutDialog();
        } else {
            mView.openUserDetailedScreen();
        }
    }

    @Override
    public void getAllWidgets() {
        // The loading started here is ended by loadWidgets, on success or through
        // handleWidgetListError.
        mView.showLoading();
        loadWidgets();
    }

    @Override
    public boolean isInstallerOrDemoUser() {
        return mPreferenceHelper.isInstaller();
    }

    /**
     * refresh today value
     */
    private void refreshTodayValue() {
        // The shape of the result decides what happens. Exactly one entry in both lists updates
        // only today's bars. Exactly seven in both redraws the whole week chart. Any other sizes,
        // such as 1 and 7, or a null list change nothing.
        mSensorsInteractor.getSensorEnergyForToday(sensorEnergyResult -> {
            if (isViewAttached()) {
                if (sensorEnergyResult.getConsumptionImportBarEntries() != null
                        && sensorEnergyResult.getProductionBarEntries() != null) {
                    if (sensorEnergyResult.getConsumptionImportBarEntries().size() == 1
                            && sensorEnergyResult.getProductionBarEntries().size() == 1) {
                        BarEntry consumptionImport =
                                sensorEnergyResult.getConsumptionImportBarEntries().get(0);
                        BarEntry production = sensorEnergyResult.getProductionBarEntries().get(0);
                        mView.refreshTodayEnergyValue(production, consumptionImport);
                    } else if (sensorEnergyResult.getConsumptionImportBarEntries().size() == 7
                            && sensorEnergyResult.getProductionBarEntries().size() == 7) {
                        mView.displayEnergyInfoWidget(sensorEnergyResult.getProductionBarEntries(),
                                sensorEnergyResult.getConsumptionImportBarEntries());

                    }
                }

            }
        }, handleApiError());
    }

    private void loadDevices() {
        // Any failure of the dashboard data only switches the power-flow diagram to its error
        // state. The widgets and predictions keep whatever they showed before.
        mSensorsInteractor.getDashboardData(realtimeData -> {
            if (isViewAttached()) {
                displayDashboardInfo(realtimeData);
            }
        }, new ApiError() {
            @Override
            public void onNoConnection() {
                handlePowerFlowError();
            }

            @Override
            public void onError(ErrorAPIResponse error) {
                handlePowerFlowError();
            }

            @Override
            public void onError(Throwable throwable) {
                handlePowerFlowError();
            }
        }, false);
    }


    private void loadWidgets() {
        // Uses the same dashboard data as loadDevices, but builds the full controlling-screen
        // widget list. Loading is hidden even when that list turns out empty and no screen opens.
        mSensorsInteractor.getDashboardData(realtimeData -> {
            if (isViewAttached()) {
                getAllWidgets(SensorsUtils.filterWidgets(realtimeData.getSensors()));
                mView.hideLoading();
            }
        }, new ApiError() {
            @Override
            public void onNoConnection() {
                handleWidgetListError();
            }

            @Override
            public void onError(ErrorAPIResponse error) {
                handleWidgetListError();
            }

            @Override
            public void onError(Throwable throwable) {
                handleWidgetListError();
            }
        }, false);
    }

    /**
     * Order matters: loading is hidden and the widgets are drawn before the power-flow check. An
     * inactive stream therefore still leaves the widgets visible and only puts the diagram into
     * its error state.
     */
    private void displayDashboardInfo(RealtimeData realtimeData) {
        if (!isViewAttached() || realtimeData == null) {
            return;
        }

        mView.hideLoading();

        // The power flow data is read here, before the isActiveStream check, so it must be present
        // even when the stream is inactive.
        long lastUpdateTime = realtimeData.getPowerFlowData().lastUpdateTime();

        handleLastUpdateTime(lastUpdateTime);
        handleVisibilityOfWidgets(SensorsUtils.filterWidgets(realtimeData.getSensors()));
        mView.hidePowerFlowDataLoading();

        if (realtimeData.getPowerFlowData().isActiveStream()) {
            mView.showPowerFlowData();
            mView.displayPowerFlowData(realtimeData.getPowerFlowData().powerFlowGroups());
            handlePowerFlowArrowsVisibility(realtimeData.getPowerFlowData());
            handleBattery(realtimeData.getPowerFlowData());
            setArrowsSpeed(realtimeData.getPowerFlowData());
        } else {
            mView.onPowerFlowApiError();
        }

        // Prediction cards appear only when the list is non-empty; otherwise they are hidden.
        if (!realtimeData.getPredictions().isEmpty()) {
            mView.showPrediction();
            handlePrediction(realtimeData.getPredictions());
        } else {
            mView.hidePrediction();
        }

        // The stored id must be non-null, since equals is called on it. The dot shows when the
        // received id is non-null and differs from the stored one. Example: stored 5 and received
        // 7 shows the dot; received 5 or null hides it.
        Long miMaintenanceMessageId = mPreferenceHelper.getMaintenanceMessageId();
        if (!miMaintenanceMessageId.equals(realtimeData.getMaintenanceMessageId()) && realtimeData.getMaintenanceMessageId() != null) {
            mView.showDotOnMenu();
        } else {
            mView.hideDotOnMenu();
        }
    }

    private void handleLastUpdateTime(long lastUpdateTime) {
        if (isViewAttached()) {
            // A value of 0 means there is no timestamp and hides the label. Any other value is
            // shown in the gateway's time zone.
            if (lastUpdateTime == 0) {
                mView.hideDiagramLastUpdateTime();
            } else {
                mView.showDiagramLastUpdateTime(lastUpdateTime,
                        mUserInteractor.userInfo().gateway().getTimeZone());
            }
        }
    }

    private void handleVisibilityOfWidgets(List<IDevice> deviceList) {
        // Builds dashboard widget models from the filtered devices; an empty result hides the
        // whole widget area instead of showing an empty list.
        List<WidgetsModel> widgets = mConverter.converter(deviceList, mSensorsInteractor, mUserInteractor.userInfo().userLang(), mView.getActivityContext());

        if (isViewAttached()) {
            if (widgets.isEmpty()) {
                mView.hideWidgets();
            } else {
                mView.displayWidgets(widgets);
            }
        }
    }

    /**
     * Uses converterAll instead of converter. The controlling screen opens only when at least one
     * widget results; an empty list does nothing.
     */
    private void getAllWidgets(List<IDevice> deviceList) {
        List<WidgetsModel> widgets = mConverter.converterAll(deviceList,
                mSensorsInteractor,
                mUserInteractor.userInfo().userLang(),
                mView.getActivityContext());


        if (isViewAttached()) {
            if (!widgets.isEmpty()) {
                mView.showControllingScreen(widgets);
            }
        }
    }

    /**
     * set Visibility of arrows
     *
     * @param arrowsVisibility visibility
     */
    private void handlePowerFlowArrowsVisibility(IArrowsVisibility arrowsVisibility) {
        // The three base arrows (solar to grid, grid to home, solar to home) are always set; the
        // battery arrows are handled separately in handleBattery.
        if (isViewAttached()) {
            mView.isVisibleSolarElectricArrow(arrowsVisibility.isSolarElectricVisible());
            mView.isVisibleElectricHomeArrow(arrowsVisibility.isElectricHomeVisible());
            mView.isVisibleSolarHomeArrow(arrowsVisibility.isSolarHomeVisible());
        }
    }

    private void handleBattery(IPowerFlow iPowerFlow) {
        if (isViewAttached()) {
            mView.isVisibleBattery(iPowerFlow.displayBattery());

            // When the battery is hidden, its two arrows are left in whatever visibility they
            // already had.
            if (iPowerFlow.displayBattery()) {
                mView.isVisibleSolarBatteryArrow(iPowerFlow.isSolarBatteryVisible());
                mView.isVisibleBatteryHomeArrow(iPowerFlow.isBatteryHomeVisible());
            }
        }
    }

    /**
     * set speed of arrows
     *
     * @param arrowsSpeed general speed of arrows
     */
    private void setArrowsSpeed(IArrowsSpeed arrowsSpeed) {
        // Each of the five flows gets its own speed coefficient, including the two battery flows,
        // even when the battery is hidden.
        if (isViewAttached()) {
            mView.setSolarHomeSpeed(arrowsSpeed.solarHomeKoef());
            mView.setSolarElectricSpeed(arrowsSpeed.solarElectricKoef());
            mView.setElectricHomeSpeed(arrowsSpeed.electricHomeKoef());
            mView.setSolarBatterySpeed(arrowsSpeed.solarBatteryKoef());
            mView.setBatteryHomeSpeed(arrowsSpeed.batteryHomeKoef());
        }
    }

    /**
     * The widget list's failures end the loading it started, on top of the diagram state.
     */
    private void handleWidgetListError() {
        handlePowerFlowError();
        if (isViewAttached()) {
            mView.hideLoading();
        }
    }

    /**
     * Only the diagram switches to its error state; the general loading is left alone, because
     * loadDevices does not start it.
     */
    private void handlePowerFlowError() {
        if (isViewAttached()) {
            mView.onPowerFlowApiError();
        }
    }

    private void handlePrediction(List<Prediction> predictions) {
        // Predictions are drawn with the user's app language code, which comes from the current
        // user info.
        mView.setPrediction(predictions, mUserInteractor.userInfo().userLang().getLangApp());
    }
}
