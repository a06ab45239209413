/*
 * Hosts the logged-in part of the app. On creation it injects its dependencies, asks the actions
 * object to load the user and starts a realtime data service, which it stops again on destroy.
 * Once the user has loaded, the dashboard is set into the main container. Clicks reported through
 * the dashboard, settings, power-flow and other listener interfaces add or replace fragments in
 * that same container. Permission and activity results for a few request codes are passed on to
 * the fragment that is currently shown, and logout and login redirects start the login activity
 * and finish this one.
 */
package com.fenlerel.solarmangerenduser.ui.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.github.mikephil.charting.data.PieData;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.services.RealtimeDataService;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;
import com.fenlerel.solarmangerenduser.ui.error.ErrorFragment;
import com.fenlerel.solarmangerenduser.ui.error.type.ErrorFragmentType;
import com.fenlerel.solarmangerenduser.ui.login.LoginActivity;
import com.fenlerel.solarmangerenduser.ui.main.changepassword.ChangePasswordFragment;
import com.fenlerel.solarmangerenduser.ui.main.cloudstatus.CloudStatusFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.DashboardFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.ControllingFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.FeedbackFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.SupportEmailFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.ThankYouDialog;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.PowerFlowFragment;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.ConsumptionMonitoringFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.SettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings.GeneralSettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings.NotificationSettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarPredictionFragmentInfo;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarWebViewFragment;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.type.WebViewFragmentType;
import com.fenlerel.solarmangerenduser.ui.main.userdetailed.UserDetailedFragment;

import java.util.List;
import com.fenlerel.solarmangerenduser.utils.Const;

public class MainActivity extends BaseActivity<MainContract.Actions>
        implements MainContract.View, DashboardFragment.Listener,
        SettingsFragment.Listener,
        PowerFlowFragment.Listener, SupportEmailFragment.Listener, ErrorFragment.Listener,
        SolarWebViewFragment.Listener,
        UserDetailedFragment.Listener{

    /**
     * The single container that every screen fragment is added to or replaced in.
     */
    @BindView(R.id.activity_main_container)
    FrameLayout mMainContainer;

    /**
     * Handed to the base class field mNoInternetView during onCreate.
     */
    @BindView(R.id.activity_main_noInternet_connection_widget)
    View mNoConnectionView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        FenleRelEndUserApp app = (FenleRelEndUserApp) getApplication();
        // Injection comes before super.onCreate, so the injected fields are already set while the
        // base class creates.
        app.getMainComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mNoInternetView = mNoConnectionView;
        // The container stays empty until a View callback such as onUserLoaded sets a fragment.
        mActions.loadUser();

        try { // Start realtime data service
            // startService can throw IllegalStateException, for example when the app may not start
            // a background service; the exception is only logged and the activity continues
            // without the service.
            startService(new Intent(this, RealtimeDataService.class));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        FenleRelEndUserApp app = (FenleRelEndUserApp) getApplication();
        // Releases the app's main component, which pairs with getMainComponent in onCreate, and
        // then stops the service started there.
        app.releaseMainComponent();
        stopService(new Intent(this, RealtimeDataService.class));
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_PERMISSION_GALLERY is passed to the current fragment, which must exist at that point.
        if (requestCode == Const.REQUEST_PERMISSION_GALLERY) {
            getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2005 is always forwarded; INTENT_GALLERY is forwarded only for RESULT_OK with non-null data.
        if (requestCode == 2005) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == Const.INTENT_GALLERY) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void openSettings() {
        // The third argument is 1 here and 3 for several other screens, such as the web views; it
        // is passed unchanged to addFragment.
        addFragment(SettingsFragment.newInstance(), mMainContainer.getId(), 1, true);
    }

    @Override
    public void onLogoutClick() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP with NEW_TASK drops any activities above an existing login instance, and
        // finish() removes this one, so Back does not return to the main screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLogoutDialog() {
        // Only the dashboard can show the logout dialog; on any other screen the request is
        // ignored.
        if (getCurrentFragment() instanceof DashboardFragment) {
            ((DashboardFragment) getCurrentFragment()).showLogOutDialog();
        }
    }

    @Override
    public void onBarChartClick() {
        addFragment(SolarWebViewFragment.newInstance(WebViewFragmentType.END_USER_DASHBOARD),
                mMainContainer.getId(), 3, true);
    }

    @Override
    public void recreate() {
        super.recreate();
    }

    @Override
    public void onPowerFlowClick(PieData pieData) {
        // Without pie data, the consumption statistics screen opens instead of the power-flow
        // screen.
        if (pieData != null) {
            addFragment(PowerFlowFragment.getInstance(), mMainContainer.getId(), 1, true);
        } else {
            onConsumptionStatisticClick();
        }
    }

    @Override
    public void onCarChargerSettingsClick(WidgetsModel.CarChargerModel carCharger, DashboardFragment fragment) {
        CarChargerSettingsFragment carChargerSettingsFragment = CarChargerSettingsFragment.newInstance(carCharger.getMId(), carCharger.getMSettingsType(), carCharger.getMConstantCurrentSettings());
        // The current fragment becomes the target under CHANGE_CAR_CHARGER_SETTINGS_REQUEST, so
        // the settings screen can report its result back to it.
        carChargerSettingsFragment.setTargetFragment(getCurrentFragment(), Const.CHANGE_CAR_CHARGER_SETTINGS_REQUEST);
        addFragment(carChargerSettingsFragment, mMainContainer.getId(), 1, true);
    }

    @Override
    public void onChargerSettingsClick(WidgetsModel.BidDirectionalChargerModel data, DashboardFragment dashboardFragment) {
        CarChargerSettingsFragment carChargerSettingsFragment = CarChargerSettingsFragment
                .newInstance(data.getMId(),
                        data.getMSettingsType(),
                        data.getMConstantCurrentSetting(),
                        data.getMDischargingLimit(),
                        data.getMChargingLimit());
        // Follows the same flow as the car charger, but adds the bidirectional model's charging
        // and discharging limits and uses its own request code.
        carChargerSettingsFragment.setTargetFragment(getCurrentFragment(), Const.CHANGE_BI_DIRECTIONAL_CHARGER_SETTINGS_REQUEST);
        addFragment(carChargerSettingsFragment, mMainContainer.getId(), 1, true);
    }

    @Override
    public void onSolarPredictionClick(Boolean isAvailable) {
        // The Boolean is unboxed, so callers must pass a non-null value; false opens the
        // prediction error page.
        if (isAvailable) {
            addFragment(SolarWebViewFragment.newInstance(WebViewFragmentType.SOLAR_PREDICTION),
                    mMainContainer.getId(), 3, true);
        } else {
            addFragment(SolarWebViewFragment.newInstance(WebViewFragmentType.SOLAR_PREDICTION_ERROR),
                    mMainContainer.getId(), 3, true);
        }
    }

    @Override
    public void onEkzFeedbackClick() {
        addFragment(FeedbackFragment.newInstance(), mMainContainer.getId(), 1, true);
    }

    @Override
    public void onSupportClick() {
        addFragment(SupportEmailFragment.createInstance(), mMainContainer.getId(), 1, true);
    }

    @Override
    public void onUserDetailedClick() {
        addFragment(UserDetailedFragment.newInstance(), mMainContainer.getId(), 3, true);
    }

    @Override
    public void onMenuIcon(boolean hasNewMessages, boolean hideSupportInfo) {
        // Shown as a bottom sheet whose clicks come back to this activity through
        // DashboardFragment.Listener; the second flag decides whether the profile entry opens the
        // logout dialog or the user details.
        MainFragmentDialog.newInstance(hasNewMessages,hideSupportInfo
                 ).show(getSupportFragmentManager(), "main_fragment_dialog");
    }

    @Override
    public void onCloudStatus() {
        addFragment(CloudStatusFragment.newInstance(), mMainContainer.getId(), 3, true);
    }


    @Override
    public void onWidgetLongClick(List<WidgetsModel> data) {
        // The widget list goes to the controlling screen, which is shown with replaceFragment
        // rather than addFragment.
        replaceFragment(ControllingFragment.newInstance(data),
                mMainContainer.getId(), 1,true, false);
    }

    @Override
    public void showErrorFragment(ErrorFragmentType type) {
        // The error screen replaces the container contents; ErrorFragment.Listener.onRetryLoad
        // then calls loadUser again.
        replaceFragment(ErrorFragment.newInstance(type), mMainContainer.getId(), false, true);
    }

    @Override
    public void openLoginActivity() {
        // Unlike onLogoutClick, this sets no task-clearing flags, although finish() still removes
        // this activity.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onGeneralSettingsClick() {
        addFragment(GeneralSettingsFragment.newInstance(), mMainContainer.getId(), 1, true);
    }

    @Override
    public void onNotificationSettingsClick() {
        addFragment(NotificationSettingsFragment.newInstance(), mMainContainer.getId(), 1, true);
    }

    @Override
    public void onBackPressed() {
        if (getCurrentFragment() instanceof SolarWebViewFragment){
            // Leaving a web view sets portrait orientation before the normal back handling runs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onBackPressed();
    }

    @Override
    public void onUserLoaded() {
        // Once the user has loaded, the dashboard becomes the first screen in the container.
        setFragment(DashboardFragment.newInstance(), mMainContainer.getId(), false);
    }

    @Override
    public void onPowerFlowDetailsClick() {
        addFragment(SolarWebViewFragment.newInstance(WebViewFragmentType.POWER_FLOW_DETAILS), mMainContainer.getId(),
                1, true);
    }

    @Override
    public void onConsumptionStatisticClick() {
        addFragment(ConsumptionMonitoringFragment.newInstance(), mMainContainer.getId(),
                3, true);
    }

    @Override
    public void onRetryLoad() {
        mActions.loadUser();
    }

    @Override
    public void onEmailSent() {
        // The dialog is shown with an empty tag, so it cannot be looked up by tag later.
        new ThankYouDialog().show(getSupportFragmentManager(), "");
    }

    @Override
    public void onPredictionDetailsClick() {
        addFragment(SolarPredictionFragmentInfo.newInstance(), mMainContainer.getId(), 1, true);
    }

    @Override
    public void onChangePassword() {
        // Change password replaces the current screen instead of stacking on it.
        replaceFragment(ChangePasswordFragment.newInstance(), mMainContainer.getId(), true);
    }

    @Override
    public void onLogout() {
        // Logout from the user-details listener uses the plain login redirect, not the
        // task-clearing one in onLogoutClick.
        openLoginActivity();
    }
}
