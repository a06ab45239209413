/*
 * Members injection for MainActivity and the fragments it hosts: dashboard and its controlling,
 * car-charger and feedback pages, power flow, settings with the sensor lists, web views, account
 * pages and the error screen. Every binding these targets request must be reachable from
 * MainModule or from the AppComponent graph that creates this subcomponent through
 * initMainComponent. A new screen needs its own inject overload here before Dagger will fill its
 * fields.
 */
package com.fenlerel.solarmangerenduser.di.component;

import com.fenlerel.solarmangerenduser.di.module.MainModule;
import com.fenlerel.solarmangerenduser.ui.error.ErrorFragment;
import com.fenlerel.solarmangerenduser.ui.main.MainActivity;
import com.fenlerel.solarmangerenduser.ui.main.changepassword.ChangePasswordFragment;
import com.fenlerel.solarmangerenduser.ui.main.cloudstatus.CloudStatusFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.DashboardFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.ControllingFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.FeedbackFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.SupportEmailFragment;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.PowerFlowFragment;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.ConsumptionMonitoringFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.SettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings.GeneralSettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings.NotificationSettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters.SmartMetersFragment;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarPredictionFragmentInfo;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarWebViewFragment;
import com.fenlerel.solarmangerenduser.ui.main.userdetailed.UserDetailedFragment;

import dagger.Subcomponent;

@Subcomponent(modules = MainModule.class)
public interface MainComponent {

  void inject(ErrorFragment errorFragment);

  /**
   * Dagger picks the overload by the argument's static type, so passing a variable typed as a
   * plain Activity or Fragment matches no method and does not compile; each target needs its exact
   * overload.
   */
  void inject(MainActivity mainActivity);

  void inject(ChangePasswordFragment changePasswordFragment);

  void inject(CloudStatusFragment cloudStatusFragment);

  void inject(DashboardFragment dashboardFragment);

  void inject(CarChargerSettingsFragment carChargerSettingsFragment);

  void inject(ControllingFragment controllingFragment);

  void inject(FeedbackFragment feedbackFragment);

  void inject(SupportEmailFragment supportEmailFragment);

  void inject(PowerFlowFragment powerFlowFragment);

  void inject(ConsumptionMonitoringFragment consumptionMonitoringFragment);

  /**
   * The parameter name has no effect on wiring; only the SettingsFragment type selects this
   * overload.
   */
  void inject(SettingsFragment fragment);

  void inject(GeneralSettingsFragment generalSettingsFragment);

  void inject(NotificationSettingsFragment notificationSettingsFragment);

  void inject(DevicesFragment devicesFragment);

  void inject(InvertersFragment invertersFragment);

  void inject(SmartMetersFragment smartMetersFragment);

  /**
   * SolarPredictionFragmentInfo lives in the solarwebview package next to SolarWebViewFragment and
   * is served by the same main graph.
   */
  void inject(SolarPredictionFragmentInfo solarPredictionFragmentInfo);

  void inject(SolarWebViewFragment solarWebViewFragment);

  void inject(UserDetailedFragment userDetailedFragment);

}
