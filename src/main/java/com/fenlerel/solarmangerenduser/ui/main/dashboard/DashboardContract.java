package com.fenlerel.solarmangerenduser.ui.main.dashboard;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.model.api.response.config.ConfigApiResponse;
import com.fenlerel.solarmangerenduser.data.model.local.Prediction;
import com.fenlerel.solarmangerenduser.ui.base.BaseContract;
import com.fenlerel.solarmangerenduser.ui.widget.interfaces.IBarChartView;
import com.fenlerel.solarmangerenduser.ui.widget.interfaces.IPowerFlowView;
import com.fenlerel.solarmangerenduser.utils.AppLang;

import java.util.List;

/**
 * Pairs the dashboard presenter actions with the view callbacks; the presenter calls View methods
 * with results and the view forwards user input to Actions.
 */
public class DashboardContract extends BaseContract {
    public interface Actions extends BaseContract.BaseActions {

        void loadEnergyInfo();

        void loadDashboardInfo();

        void refreshDashboard();

        void loadLogo();

        /**
         * @implNote  This method sends FCM token to the server
         * */
        void sendFCMToken();

        /**
         * @implNote  This method Get all users widgets from the server
         * */
        void getAllWidgets();

        void initSupport();

        /**
         * @implNote  This method shows and hides reorder dialog
         * */
        void showReorderDialog();

        /**
         * @implNote  This method shows and hides extended view dialog
         * */
        void showExtendedViewDialog();

        /**
         * @implNote  This method log outs from the system
         * */
        void logOut();

        void openUserDetailed();

        void loadErrorsCount();

        /**
         * Resume and pause are expected to come in pairs, matching the screen's visible lifecycle,
         * so periodic updates stop while hidden.
         */
        void resumeTodayEnergyUpdate();

        void pauseTodayEnergyUpdate();

        /**
         * @implNote This method drive to update the Smart Plug Settings
         */
        void changeSmartPlugSettings(String deviceId, int settingsType);

        /**
         * @implNote This method drive to update the Switch Settings
         */
        void changeSwitchSettings(String deviceId, int settingsType);

        /**
         * @implNote This method drive to update the Heat Pump Settings
         */
        void changeHeatPumpSettings(String deviceId, int settingsType);

        /**
         * @implNote This method drive to update the Bi Directional Charger Settings
         */
        void changeBiDirectionalChargerSettingsType(String deviceId, int isCharge, int limitLower, int limitUpper, int maxChargingVoltage);

        /**
         * @implNote This method drive to update the Car Charger Settings
         */
        void changeCarChargerSettingsType(String deviceId, int soc, int sessionLimit);

        /**
         * @implNote This method is called when we want to open a dialog  with the details  of the device
         * settings, with all dynamic data.
         */
        void getDeviceDynamicSettingsDialogData(WidgetsModel.HeatPumpModel heatPumpModel);

        /**
         * @implNote This method calls API to change the water heater settings
         */
        void changeWaterHeaterSettings(String deviceId, int waterHeatingMode, boolean showSetPointSlider, String setPoint);

        /**
         * @implNote This method calls API to change the askoma water heater settings
         */
        void changeAskomaWaterHeaterSettings(String id, int waterHeatingMode, boolean showSetPointSlider, String setPoint);

        /**
         * Used to restrict device control and account actions for installer or demo logins.
         */
        boolean isInstallerOrDemoUser();
    }

    public interface View extends BaseContract.BaseView, IPowerFlowView, IBarChartView {

        /**
         * @implNote This method show and initialize the reorder dialog
         */
        void showReorderDialog();

        void displayWidgets(List<WidgetsModel> widgetsList);

        /**
         * @implNote This method show and initialize extended view dialog
         */
        void showExtendedViewDialog();

        void showDotOnMenu();

        void hideDotOnMenu();

        /**
         * @implNote This method show and initialize log out dialog
         */
        void showLogOutDialog();

        void setErrorsCount(int count);

        void hideDiagramLastUpdateTime();

        Context getActivityContext();

        /**
         * Supplies both the history series and the latest prediction, so the chart can draw them
         * together.
         */
        void setPrediction(List<Prediction> mPreviousData, String mLastPrediction);

        void showPrediction();

        void hidePrediction();

        /**
         * @implNote This method open user details screen
         */
        void openUserDetailedScreen();

        /**
         * Gets the raw timestamp along with a preformatted string, so the view does not need to
         * reformat it.
         */
        void showDiagramLastUpdateTime(long lastUpdate, String lastUpdateString);

        void showControllingScreen(List<WidgetsModel> dataForControlling);

        void onAskomaWidgetUpdated(Boolean updated);

        void openLoginActivity();

        /**
         * Loading state is tracked per widget id, so several widgets can show loading
         * independently.
         */
        void displayWidgetLoading(String id);

        void hideWidgetLoading(String id);

        void hideWidgets();

        void showSupport();

        void displayCompanyLogo(String logo);

        void updateHeatPumpSettingsType(String deviceId, int settingsType);

        void updateSmartPlugSettingsType(String deviceId, int settingsType);

        void updateSwitchSettingsType(String deviceId, int settingsType);

        void updateBiDirectionalChargersSettingsType(String deviceId, int isCharge, int limitLower, int limitUpper, int maxChargingVoltage);

        void updateCarChargerSettingsType(String deviceId, int soc, int sessionLimit);

        /**
         * Opens the heat pump dialog using the server config and language, letting its options be
         * built dynamically.
         */
        void showDeviceDynamicSettingsDialog(WidgetsModel.HeatPumpModel heatPumpModel, int heatPumpMode, ConfigApiResponse heatPumpSettings, AppLang appLang);

        void onWaterHeaterWidgetUpdated(Boolean updated);
    }
}
