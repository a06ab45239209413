/*
 * Binds each screen contract's Actions interface to a concrete presenter for Dagger. Every
 * @Provides method receives its dependencies as parameters from the graph and passes them straight
 * to the presenter's constructor, adding no logic of its own. No method carries a scope annotation
 * and each uses new, so every request produces a fresh presenter. Shared services such as
 * PreferenceHelper or SensorsInteractor arrive from whatever bindings the graph holds for them.
 * The companion MainModule_*Factory classes call these methods and null-check their results.
 */
package com.fenlerel.solarmangerenduser.di.module;

import android.app.Application;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorTypeConverterNew;
import com.fenlerel.solarmangerenduser.ui.error.ErrorContract;
import com.fenlerel.solarmangerenduser.ui.error.ErrorPresenter;
import com.fenlerel.solarmangerenduser.ui.main.MainContract;
import com.fenlerel.solarmangerenduser.ui.main.MainPresenter;
import com.fenlerel.solarmangerenduser.ui.main.changepassword.ChangePasswordFragmentContract;
import com.fenlerel.solarmangerenduser.ui.main.changepassword.ChangePasswordFragmentPresenter;
import com.fenlerel.solarmangerenduser.ui.main.cloudstatus.CloudStatusContract;
import com.fenlerel.solarmangerenduser.ui.main.cloudstatus.CloudStatusPresenter;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.DashboardContract;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.DashboardPresenter;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingsContract;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingsPresenter;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.ControllingContract;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.ControllingPresenter;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.FeedbackContract;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.FeedbackPresenter;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.SupportEmailContract;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.SupportEmailPresenter;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.PowerFlowContract;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.PowerFlowPresenter;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.ConsumptionMonitoringContract;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.ConsumptionMonitoringPresenter;
import com.fenlerel.solarmangerenduser.ui.main.settings.SettingsContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.SettingsPresenter;
import com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings.GeneralSettingsContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings.GeneralSettingsPresenter;
import com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings.NotificationSettingsContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings.NotificationSettingsPresenter;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesPresenter;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersPresenter;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters.SmartMetersContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters.SmartMetersPresenter;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarWebViewContract;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarWebViewPresenter;
import com.fenlerel.solarmangerenduser.ui.main.userdetailed.UserDetailedFragmentContract;
import com.fenlerel.solarmangerenduser.ui.main.userdetailed.UserDetailedFragmentPresenter;

import dagger.Provides;

@dagger.Module
public class MainModule {

    /**
     * Returns a new MainPresenter on each call, built from the four parameters in the order the
     * method declares them.
     */
    @Provides
    MainContract.Actions provideMainActions(Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor, SensorsInteractor sensorsInteractor) {
        return new MainPresenter(application, preferenceHelper, userInteractor, sensorsInteractor);
    }

    /**
     * DashboardPresenter takes six dependencies, the most of any provider here, including
     * TagInteractor and SensorTypeConverterNew. Its order (sensorsInteractor before
     * userInteractor) differs from MainPresenter's, so copying arguments between providers needs
     * care.
     */
    @Provides
    DashboardContract.Actions provideDashboardActions(Application application, PreferenceHelper preferenceHelper, SensorsInteractor sensorsInteractor, UserInteractor userInteractor, TagInteractor tagInteractor, SensorTypeConverterNew sensorTypeConverterNew) {
        return new DashboardPresenter(application, preferenceHelper, sensorsInteractor, userInteractor, tagInteractor, sensorTypeConverterNew);
    }

    /**
     * The parameter is named uiInteractor but has type UserInteractor. Dagger matches by type, so
     * the name has no effect on which binding is injected.
     */
    @Provides
    CarChargerSettingsContract.Actions provideCarChargerSettingsActions(Application application, PreferenceHelper preferenceHelper, UserInteractor uiInteractor) {
        return new CarChargerSettingsPresenter(application, preferenceHelper, uiInteractor);
    }

    /**
     * This is the only provider in the module that takes a UserLocalUC rather than a
     * UserInteractor. The graph must therefore hold a UserLocalUC binding, or the controlling
     * screen cannot be provided.
     */
    @Provides
    ControllingContract.Actions provideControllingActions(Application application, PreferenceHelper preferenceHelper, SensorsInteractor sensorsInteractor, UserLocalUC userLocalUC) {
        return new ControllingPresenter(application, preferenceHelper, sensorsInteractor, userLocalUC);
    }

    /**
     * Has the same three-argument shape as the car charger settings provider, including the
     * uiInteractor name for a UserInteractor.
     */
    @Provides
    SettingsContract.Actions provideSettingsActions(Application application, PreferenceHelper preferenceHelper, UserInteractor uiInteractor) {
        return new SettingsPresenter(application, preferenceHelper, uiInteractor);
    }

    /**
     * MobileLocaleInteractor is requested only by this provider and the inverters and smart meters
     * providers. Of those three, only DevicesPresenter also receives UserInteractor and
     * TagInteractor.
     */
    @Provides
    DevicesContract.Actions provideDevicesActions(Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor, SensorsInteractor sensorsInteractor, TagInteractor tagInteractor, MobileLocaleInteractor mobileLocaleInteractor) {
        return new DevicesPresenter(application, preferenceHelper, userInteractor, sensorsInteractor, tagInteractor, mobileLocaleInteractor);
    }

    /**
     * Takes the same argument list as provideSmartMeterActions, in the same order.
     */
    @Provides
    InvertersContract.Actions provideInvertersActions(Application application, PreferenceHelper preferenceHelper, SensorsInteractor sensorsInteractor, MobileLocaleInteractor mobileLocaleInteractor) {
        return new InvertersPresenter(application, preferenceHelper, sensorsInteractor, mobileLocaleInteractor);
    }

    /**
     * The method name says SmartMeter while the contract is SmartMetersContract. Injection keys on
     * the return type, so the name only matters to code that calls the method directly.
     */
    @Provides
    SmartMetersContract.Actions provideSmartMeterActions(Application application, PreferenceHelper preferenceHelper, SensorsInteractor sensorsInteractor, MobileLocaleInteractor mobileLocaleInteractor) {
        return new SmartMetersPresenter(application, preferenceHelper, sensorsInteractor, mobileLocaleInteractor);
    }

    /**
     * Builds a GeneralSettingsPresenter from the application, preferences and user interactor.
     */
    @Provides
    GeneralSettingsContract.Actions provideGeneralSettingsActions(Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        return new GeneralSettingsPresenter(application, preferenceHelper, userInteractor);
    }

    /**
     * Same dependencies and order as the general settings provider.
     */
    @Provides
    NotificationSettingsContract.Actions provideNotificationSettingsActions(Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        return new NotificationSettingsPresenter(application, preferenceHelper, userInteractor);
    }

    /**
     * The method name refers to an end-user dashboard, but the bound type is
     * SolarWebViewContract.Actions. Dagger resolves requests by that return type alone.
     */
    @Provides
    SolarWebViewContract.Actions provideEndUserDashboardAction(Application application, PreferenceHelper preferenceHelper, UserInteractor ui) {
        return new SolarWebViewPresenter(application, preferenceHelper, ui);
    }

    /**
     * PowerFlowPresenter and ConsumptionMonitoringPresenter both need only Application,
     * PreferenceHelper and SensorsInteractor.
     */
    @Provides
    PowerFlowContract.Actions providePowerFlowActions(Application application, PreferenceHelper preferenceHelper, SensorsInteractor sensorsInteractor) {
        return new PowerFlowPresenter(application, preferenceHelper, sensorsInteractor);
    }

    /**
     * ErrorPresenter is the only presenter here built from just Application and PreferenceHelper,
     * with no interactor.
     */
    @Provides
    ErrorContract.Actions provideErrorActions(Application application, PreferenceHelper preferenceHelper) {
        return new ErrorPresenter(application, preferenceHelper);
    }

    /**
     * Mirrors providePowerFlowActions: three arguments with SensorsInteractor last.
     */
    @Provides
    ConsumptionMonitoringContract.Actions provideConsumptionMonitoringActions(Application application, PreferenceHelper preferenceHelper, SensorsInteractor sensorsInteractor) {
        return new ConsumptionMonitoringPresenter(application, preferenceHelper, sensorsInteractor);
    }

    /**
     * This and the next four providers share the (Application, PreferenceHelper, UserInteractor)
     * shape.
     */
    @Provides
    FeedbackContract.Actions provideFeedbackActions(Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        return new FeedbackPresenter(application, preferenceHelper, userInteractor);
    }

    @Provides
    UserDetailedFragmentContract.Actions provideUserDetailedActions(Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        return new UserDetailedFragmentPresenter(application, preferenceHelper, userInteractor);
    }

    @Provides
    ChangePasswordFragmentContract.Actions provideChangePasswordActions(Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        return new ChangePasswordFragmentPresenter(application, preferenceHelper, userInteractor);
    }

    @Provides
    SupportEmailContract.Actions provideSupportEmailActions(Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        return new SupportEmailPresenter(application, preferenceHelper, userInteractor);
    }

    @Provides
    CloudStatusContract.Actions provideCloudStatusActions(Application application, PreferenceHelper preferenceHelper, UserInteractor userInteractor) {
        // Last binding in the module; it follows the same user-interactor pattern as the four
        // before it.
        return new CloudStatusPresenter(application, preferenceHelper, userInteractor);
    }
}
