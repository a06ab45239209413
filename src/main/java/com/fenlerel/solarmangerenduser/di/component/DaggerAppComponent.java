/*
 * Builds and holds the app's dependency graph with Dagger providers, then writes the resulting
 * objects into Android screens and services. The root component keeps one memoized provider per
 * shared service, in a chain that starts at the key-store helper and preferences, runs through the
 * token interceptor, HTTP client and REST services, and ends at the use cases and interactors. The
 * Builder collects the modules and insists on AppModule. It then calls initialize, which assigns
 * the providers in dependency order so that each factory captures providers that are already set.
 * Inner subcomponents for the login, main, edit-sensor, add-sensor and service areas read those
 * root providers directly and add their own memoized Actions providers per screen. Nothing is
 * constructed until an inject method first calls get() on a provider.
 */
package com.fenlerel.solarmangerenduser.di.component;

import android.app.Application;
import android.content.Context;

import com.fenlerel.solarmangerenduser.data.encryption.IEncryptionHelper;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.network.RestApiService;
import com.fenlerel.solarmangerenduser.data.network.TokenInterceptor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.provider.RealtimeDataProvider;
import com.fenlerel.solarmangerenduser.data.provider.TagProvider;
import com.fenlerel.solarmangerenduser.data.services.FCMService;
import com.fenlerel.solarmangerenduser.data.services.FCMService_MembersInjector;
import com.fenlerel.solarmangerenduser.data.services.RealtimeDataService;
import com.fenlerel.solarmangerenduser.data.services.RealtimeDataService_MembersInjector;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserApiUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserLocalUC;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyTodayUpdate;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorTypeConverterNew;
import com.fenlerel.solarmangerenduser.di.module.AddSensorModule;
import com.fenlerel.solarmangerenduser.di.module.AddSensorModule_ProvideAddDeviceActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.AddSensorModule_ProvideAddDeviceFragmentActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.AddSensorModule_ProvideAddInverterActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.AddSensorModule_ProvideAddSmartMeterActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.AddSensorModule_ProvideDeviceTypeActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.AppModule;
import com.fenlerel.solarmangerenduser.di.module.AppModule_KeyStoreHelperFactory;
import com.fenlerel.solarmangerenduser.di.module.AppModule_PreferenceHelperFactory;
import com.fenlerel.solarmangerenduser.di.module.AppModule_ProvideAppContextFactory;
import com.fenlerel.solarmangerenduser.di.module.AppModule_ProvideApplicationFactory;
import com.fenlerel.solarmangerenduser.di.module.EditSensorModule;
import com.fenlerel.solarmangerenduser.di.module.EditSensorModule_ProvideEditSensorActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.EditSensorModule_ProvideSearchIpActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.EditSensorModule_ProvideSwitchingTimesActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.EditSensorModule_ProvideTagActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.InteractorModule;
import com.fenlerel.solarmangerenduser.di.module.InteractorModule_ProvideDeviceFieldsInteractorFactory;
import com.fenlerel.solarmangerenduser.di.module.InteractorModule_ProvideMobileLocaleInteractorFactory;
import com.fenlerel.solarmangerenduser.di.module.InteractorModule_ProvideSensorsInteractorFactory;
import com.fenlerel.solarmangerenduser.di.module.InteractorModule_ProvideTagInteractorFactory;
import com.fenlerel.solarmangerenduser.di.module.InteractorModule_ProvideUserInteractorFactory;
import com.fenlerel.solarmangerenduser.di.module.LoginModule;
import com.fenlerel.solarmangerenduser.di.module.LoginModule_ProvideForgotPasswordActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.LoginModule_ProvideLoginActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.LoginModule_ProvideLoginFragmentActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.LoginModule_ProvideResetPasswordActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.LoginModule_ProvideSplashActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideCarChargerSettingsActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideChangePasswordActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideCloudStatusActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideConsumptionMonitoringActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideControllingActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideDashboardActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideDevicesActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideEndUserDashboardActionFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideErrorActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideFeedbackActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideGeneralSettingsActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideInvertersActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideMainActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideNotificationSettingsActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvidePowerFlowActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideSettingsActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideSmartMeterActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideSupportEmailActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.MainModule_ProvideUserDetailedActionsFactory;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule_ProvideDevRestApiServiceFactory;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule_ProvideProdRestApiServiceFactory;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule_ProvideRestOkHttpClientFactory;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule_ProvideTokenInterceptorFactory;
import com.fenlerel.solarmangerenduser.di.module.ProviderModule;
import com.fenlerel.solarmangerenduser.di.module.ProviderModule_ProvideRealtimeDataProviderFactory;
import com.fenlerel.solarmangerenduser.di.module.ProviderModule_ProvideTagProviderFactory;
import com.fenlerel.solarmangerenduser.di.module.ServiceModule;
import com.fenlerel.solarmangerenduser.di.module.UseCaseModule;
import com.fenlerel.solarmangerenduser.di.module.UseCaseModule_ProvideSensorEnergyTodayUpdateFactory;
import com.fenlerel.solarmangerenduser.di.module.UseCaseModule_ProvideSensorTypeConverterFactory;
import com.fenlerel.solarmangerenduser.di.module.UseCaseModule_ProvideSensorsAPIUCFactory;
import com.fenlerel.solarmangerenduser.di.module.UseCaseModule_ProvideUserLocalUCFactory;
import com.fenlerel.solarmangerenduser.di.module.UseCaseModule_ProvidesUserApiUCFactory;
import com.fenlerel.solarmangerenduser.di.module.UtilsModule;
import com.fenlerel.solarmangerenduser.di.module.UtilsModule_ProvideDialogUtilsFactory;
import com.fenlerel.solarmangerenduser.di.module.UtilsModule_ProvideFragmentUtilsFactory;
import com.fenlerel.solarmangerenduser.di.module.UtilsModule_ProvideRetrofitProviderFactoryFactory;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDeviceActivity;
import com.fenlerel.solarmangerenduser.ui.addsensor.AddDeviceContract;
import com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment.AddDeviceFragment;
import com.fenlerel.solarmangerenduser.ui.addsensor.adddevicefragment.AddDeviceFragmentContract;
import com.fenlerel.solarmangerenduser.ui.addsensor.addinverter.AddInverterContract;
import com.fenlerel.solarmangerenduser.ui.addsensor.addinverter.AddInverterFragment;
import com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter.AddSmartMeterContract;
import com.fenlerel.solarmangerenduser.ui.addsensor.addsmartmeter.AddSmartMeterFragment;
import com.fenlerel.solarmangerenduser.ui.addsensor.devicetype.DeviceTypeContract;
import com.fenlerel.solarmangerenduser.ui.addsensor.devicetype.DeviceTypeFragment;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.ui.editsensor.EditSensorActivity;
import com.fenlerel.solarmangerenduser.ui.editsensor.EditSensorActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.ui.editsensor.EditSensorContract;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.SwitchingTimesActivity;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.SwitchingTimesActivityContract;
import com.fenlerel.solarmangerenduser.ui.error.ErrorContract;
import com.fenlerel.solarmangerenduser.ui.error.ErrorFragment;
import com.fenlerel.solarmangerenduser.ui.login.LoginActivity;
import com.fenlerel.solarmangerenduser.ui.login.LoginContract;
import com.fenlerel.solarmangerenduser.ui.login.forgotpassword.ForgotPasswordContract;
import com.fenlerel.solarmangerenduser.ui.login.forgotpassword.ForgotPasswordFragment;
import com.fenlerel.solarmangerenduser.ui.login.loginfragment.LoginFragment;
import com.fenlerel.solarmangerenduser.ui.login.loginfragment.LoginFragmentContract;
import com.fenlerel.solarmangerenduser.ui.login.resetpassword.ResetPasswordContract;
import com.fenlerel.solarmangerenduser.ui.login.resetpassword.ResetPasswordFragment;
import com.fenlerel.solarmangerenduser.ui.main.MainActivity;
import com.fenlerel.solarmangerenduser.ui.main.MainContract;
import com.fenlerel.solarmangerenduser.ui.main.changepassword.ChangePasswordFragment;
import com.fenlerel.solarmangerenduser.ui.main.changepassword.ChangePasswordFragmentContract;
import com.fenlerel.solarmangerenduser.ui.main.changepassword.ChangePasswordFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.ui.main.cloudstatus.CloudStatusContract;
import com.fenlerel.solarmangerenduser.ui.main.cloudstatus.CloudStatusFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.DashboardContract;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.DashboardFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.DashboardFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingsContract;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings.CarChargerSettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.ControllingContract;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.ControllingFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.FeedbackContract;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.FeedbackFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.SupportEmailContract;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.SupportEmailFragment;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.PowerFlowContract;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.PowerFlowFragment;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.ConsumptionMonitoringContract;
import com.fenlerel.solarmangerenduser.ui.main.powerflow.consumptionmonitoring.ConsumptionMonitoringFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.SettingsContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.SettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings.GeneralSettingsContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings.GeneralSettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings.NotificationSettingsContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings.NotificationSettingsFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters.SmartMetersContract;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters.SmartMetersFragment;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarPredictionFragmentInfo;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarWebViewContract;
import com.fenlerel.solarmangerenduser.ui.main.solarwebview.SolarWebViewFragment;
import com.fenlerel.solarmangerenduser.ui.main.userdetailed.UserDetailedFragment;
import com.fenlerel.solarmangerenduser.ui.main.userdetailed.UserDetailedFragmentContract;
import com.fenlerel.solarmangerenduser.ui.main.userdetailed.UserDetailedFragment_MembersInjector;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpActivity;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpActivity_MembersInjector;
import com.fenlerel.solarmangerenduser.ui.searchip.SearchIpContract;
import com.fenlerel.solarmangerenduser.ui.splash.SplashActivity;
import com.fenlerel.solarmangerenduser.ui.splash.SplashContract;
import com.fenlerel.solarmangerenduser.ui.tag.TagActivity;
import com.fenlerel.solarmangerenduser.ui.tag.TagContract;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;
import com.fenlerel.solarmangerenduser.utils.RetrofitProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Root component. Its provider fields are shared by the root inject method and by every
 * subcomponent created from this instance, because the subcomponent classes are inner classes that
 * read these fields directly. Two root components built separately would each hold their own
 * independent set of singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned exactly once in initialize and is then left unchanged. It
   * holds a DoubleCheck wrapper, so the first get() runs the module's factory method and every
   * later get() returns that same object for as long as this component lives.
   */
  private Provider<Context> provideAppContextProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Encryption helper that is passed only into the preference helper factory. It is therefore the
   * first link of the chain that ends in the HTTP client and the REST services.
   */
  private Provider<IEncryptionHelper> keyStoreHelperProvider;

  /**
   * The preference helper is the most widely shared dependency here. The token interceptor, the
   * user API use case, the user interactor, FCM service injection and every screen Actions factory
   * in the subcomponents receive this one instance.
   */
  private Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Token interceptor instance consumed twice: once inside the OkHttp client and once directly by
   * the user API use case. Both therefore hold the same object.
   */
  private Provider<TokenInterceptor> provideTokenInterceptorProvider;

  /**
   * HTTP client combining the logging and token interceptors. Both REST service providers are
   * built on top of it, so they share its interceptors.
   */
  private Provider<OkHttpClient> provideRestOkHttpClientProvider;

  /**
   * Two separate RestApiService singletons are kept, one from each network module method. Both use
   * the same client, and both are handed to the Retrofit provider factory rather than to the use
   * cases directly.
   */
  private Provider<RestApiService> provideDevRestApiServiceProvider;

  private Provider<RestApiService> provideProdRestApiServiceProvider;

  /**
   * The use cases that talk to the network receive this factory instead of a RestApiService. Which
   * of the two services they end up using is decided inside the factory, not in this component.
   */
  private Provider<RetrofitProviderFactory> provideRetrofitProviderFactoryProvider;

  private Provider<UserApiUC> providesUserApiUCProvider;

  private Provider<UserLocalUC> provideUserLocalUCProvider;

  /**
   * Sensor API use case is read by the energy-today updater and by the user, tag and sensors
   * interactors. All of them share one instance.
   */
  private Provider<SensorsAPIUC> provideSensorsAPIUCProvider;

  private Provider<SensorEnergyTodayUpdate> provideSensorEnergyTodayUpdateProvider;

  /**
   * User interactor draws on six other providers: context, user API and local use cases,
   * preferences, sensor API use case and the energy-today updater.
   */
  private Provider<UserInteractor> provideUserInteractorProvider;

  /**
   * The Application provider is separate from the Context provider. Application feeds every screen
   * Actions factory in the subcomponents, while Context goes to the interactors.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<FragmentUtils> provideFragmentUtilsProvider;

  /**
   * Tag and realtime-data providers come from ProviderModule and take no other providers as input.
   */
  private Provider<TagProvider> provideTagProvider;

  private Provider<TagInteractor> provideTagInteractorProvider;

  private Provider<RealtimeDataProvider> provideRealtimeDataProvider;

  private Provider<MobileLocaleInteractor> provideMobileLocaleInteractorProvider;

  /**
   * Sensors interactor aggregates the most dependencies of any root provider, including the tag
   * interactor, realtime data provider and locale interactor. Many screens and RealtimeDataService
   * reach it.
   */
  private Provider<SensorsInteractor> provideSensorsInteractorProvider;

  private Provider<SensorTypeConverterNew> provideSensorTypeConverterProvider;

  /**
   * Dialog helper shared as one instance by every activity and fragment that receives one in the
   * inject methods below.
   */
  private Provider<DialogUtils> provideDialogUtilsProvider;

  /**
   * Device fields interactor is built from its module alone, with no other providers as input.
   */
  private Provider<DeviceFieldsInteractor> provideDeviceFieldsInteractorProvider;

  /**
   * Private, so instances come only from Builder.build, which ensures all six modules are non-null
   * before they get here.
   */
  private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam,
      UtilsModule utilsModuleParam, InteractorModule interactorModuleParam,
      UseCaseModule useCaseModuleParam, ProviderModule providerModuleParam) {

    initialize(appModuleParam, networkModuleParam, utilsModuleParam, interactorModuleParam, useCaseModuleParam, providerModuleParam);

  }

  /**
   * Static entry point. Each call returns a fresh Builder with no modules set, so AppModule must
   * be supplied again before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is instantiated here; each line only wraps a factory. Order still matters because
   * every create call receives the current value of the provider fields it is given. If a line
   * moved above a provider it reads, that factory would capture null and fail when first resolved.
   */
  private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
      final UtilsModule utilsModuleParam, final InteractorModule interactorModuleParam,
      final UseCaseModule useCaseModuleParam, final ProviderModule providerModuleParam) {

    // Application context comes first because the user, tag and sensors interactor factories
    // further down read it.
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));

    // Logging interceptor has no dependencies. It must be set before the client factory that
    // captures it.
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModuleParam));

    // The key-store helper must precede the preference helper, the only factory here that takes
    // it.
    this.keyStoreHelperProvider = DoubleCheck.provider(AppModule_KeyStoreHelperFactory.create(appModuleParam));

    // The preference helper must be set before the token interceptor, the user API use case, the
    // user interactor and all subcomponent factories capture it.
    this.preferenceHelperProvider = DoubleCheck.provider(AppModule_PreferenceHelperFactory.create(appModuleParam, keyStoreHelperProvider));

    // The token interceptor depends on preferences. It is assigned before the client and the user
    // API use case, which both capture it.
    this.provideTokenInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideTokenInterceptorFactory.create(networkModuleParam, preferenceHelperProvider));

    // The client captures the two interceptor providers assigned above. Resolving it will first
    // resolve the logging interceptor and the token interceptor, and through the latter the
    // preferences and key-store helper.
    this.provideRestOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestOkHttpClientFactory.create(networkModuleParam, provideHttpLoggingInterceptorProvider, provideTokenInterceptorProvider));

    // Dev and prod services are created from the same client provider. Each is its own singleton.
    this.provideDevRestApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideDevRestApiServiceFactory.create(networkModuleParam, provideRestOkHttpClientProvider));

    this.provideProdRestApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideProdRestApiServiceFactory.create(networkModuleParam, provideRestOkHttpClientProvider));

    // The Retrofit provider factory needs both REST services, so it comes after both of them.
    this.provideRetrofitProviderFactoryProvider = DoubleCheck.provider(UtilsModule_ProvideRetrofitProviderFactoryFactory.create(utilsModuleParam, provideDevRestApiServiceProvider, provideProdRestApiServiceProvider));

    // The user API use case receives the same token interceptor instance that sits inside the HTTP
    // client, along with preferences and the Retrofit provider factory.
    this.providesUserApiUCProvider = DoubleCheck.provider(UseCaseModule_ProvidesUserApiUCFactory.create(useCaseModuleParam, provideRetrofitProviderFactoryProvider, preferenceHelperProvider, provideTokenInterceptorProvider));

    // The user local use case takes no providers. It only has to precede the user interactor,
    // locale interactor, sensors interactor and controlling factories that read it.
    this.provideUserLocalUCProvider = DoubleCheck.provider(UseCaseModule_ProvideUserLocalUCFactory.create(useCaseModuleParam));

    // Sensor API use case built from the Retrofit provider factory. It must come before the
    // energy-today updater and the interactors that capture it.
    this.provideSensorsAPIUCProvider = DoubleCheck.provider(UseCaseModule_ProvideSensorsAPIUCFactory.create(useCaseModuleParam, provideRetrofitProviderFactoryProvider));

    // The energy-today updater wraps the sensor API use case and is itself read by both the user
    // and sensors interactors.
    this.provideSensorEnergyTodayUpdateProvider = DoubleCheck.provider(UseCaseModule_ProvideSensorEnergyTodayUpdateFactory.create(useCaseModuleParam, provideSensorsAPIUCProvider));

    // Every input of the user interactor is assigned above. Resolving it for the first time builds
    // the whole network chain if that has not happened yet.
    this.provideUserInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideUserInteractorFactory.create(interactorModuleParam, provideAppContextProvider, providesUserApiUCProvider, provideUserLocalUCProvider, preferenceHelperProvider, provideSensorsAPIUCProvider, provideSensorEnergyTodayUpdateProvider));

    // The Application provider has no dependencies on other providers. Its place only needs to
    // precede the subcomponent initializers, which read it when those subcomponents are created.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));

    // Fragment helper, later injected into every activity alongside its Actions.
    this.provideFragmentUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideFragmentUtilsFactory.create(utilsModuleParam));

    this.provideTagProvider = DoubleCheck.provider(ProviderModule_ProvideTagProviderFactory.create(providerModuleParam));

    // The tag interactor needs the tag provider from the line above, plus context and the sensor
    // API use case.
    this.provideTagInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideTagInteractorFactory.create(interactorModuleParam, provideAppContextProvider, provideTagProvider, provideSensorsAPIUCProvider));

    this.provideRealtimeDataProvider = DoubleCheck.provider(ProviderModule_ProvideRealtimeDataProviderFactory.create(providerModuleParam));

    // The locale interactor depends only on the user local use case, which is already assigned.
    this.provideMobileLocaleInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideMobileLocaleInteractorFactory.create(interactorModuleParam, provideUserLocalUCProvider));

    // The sensors interactor is placed after the tag interactor, realtime data provider and locale
    // interactor because it captures all three. Moving it earlier would leave those arguments
    // null.
    this.provideSensorsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSensorsInteractorFactory.create(interactorModuleParam, provideAppContextProvider, provideSensorsAPIUCProvider, provideUserLocalUCProvider, provideTagInteractorProvider, provideSensorEnergyTodayUpdateProvider, provideRealtimeDataProvider, provideMobileLocaleInteractorProvider));

    // The sensor type converter depends on the tag interactor. Among the screen factories, only
    // the dashboard factory reads it.
    this.provideSensorTypeConverterProvider = DoubleCheck.provider(UseCaseModule_ProvideSensorTypeConverterFactory.create(useCaseModuleParam, provideTagInteractorProvider));

    this.provideDialogUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideDialogUtilsFactory.create(utilsModuleParam));

    // Device fields interactor, read by the edit-sensor and add-sensor subcomponents.
    this.provideDeviceFieldsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideDeviceFieldsInteractorFactory.create(interactorModuleParam));
  }

  /**
   * Root-level injection target for the push-message service. The service's fields are filled
   * through injectFCMService.
   */
  @Override
  public void inject(FCMService fcmService) {
    injectFCMService(fcmService);
  }

  /**
   * Rejects a null module with a NullPointerException. Each call creates a new subcomponent whose
   * Actions providers are memoized per subcomponent, so two calls yield two different sets of
   * login Actions while sharing the root singletons.
   */
  @Override
  public LoginComponent initLoginComponent(LoginModule loginModul) {
    Preconditions.checkNotNull(loginModul);
    return new LoginComponentImpl(loginModul);
  }

  /**
   * Same pattern as the login subcomponent. A new MainComponentImpl, with its own Actions
   * instances, is created on every call.
   */
  @Override
  public MainComponent initMainComponent(MainModule mainModul) {
    Preconditions.checkNotNull(mainModul);
    return new MainComponentImpl(mainModul);
  }

  /**
   * Null module rejected, then a new edit-sensor subcomponent is returned that reads the root
   * providers.
   */
  @Override
  public EditSensorComponent initEditSensorComponent(EditSensorModule editSensorModul) {
    Preconditions.checkNotNull(editSensorModul);
    return new EditSensorComponentImpl(editSensorModul);
  }

  /**
   * Null module rejected, then a new add-sensor subcomponent is returned with its own memoized
   * Actions providers.
   */
  @Override
  public AddSensorComponent initAddSensorComponent(AddSensorModule addSensorModule) {
    Preconditions.checkNotNull(addSensorModule);
    return new AddSensorComponentImpl(addSensorModule);
  }

  /**
   * Null module rejected. The returned subcomponent has no providers of its own and injects from
   * the root sensors interactor.
   */
  @Override
  public ServiceComponent initServiceComponent(ServiceModule serviceModul) {
    Preconditions.checkNotNull(serviceModul);
    return new ServiceComponentImpl(serviceModul);
  }

  /**
   * This may be the first point where the user interactor is resolved. In that case one get()
   * triggers construction of context, the user and sensor use cases, the Retrofit factory, the
   * client, both interceptors, the preferences and the key-store helper, in dependency order.
   */
  private FCMService injectFCMService(FCMService instance) {
    // The user local use case and the preference helper injected next are the same instances the
    // user interactor was built with, because every provider is memoized.
    FCMService_MembersInjector.injectMUserInteractor(instance, provideUserInteractorProvider.get());
    FCMService_MembersInjector.injectMUserLocalUC(instance, provideUserLocalUCProvider.get());
    FCMService_MembersInjector.injectMPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  /**
   * Collects module instances before building. Each setter stores its argument and returns this so
   * that calls can be chained.
   */
  public static final class Builder {
    private AppModule appModul;

    private NetworkModule networkModul;

    private UtilsModule utilsModul;

    private InteractorModule interactorModul;

    private UseCaseModule useCaseModul;

    private ProviderModule providerModul;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException on null instead of storing it. Passing null
     * therefore cannot be used to fall back to a default module.
     */
    public Builder appModule(AppModule appModuleParam) {
      this.appModul = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    public Builder networkModule(NetworkModule networkModuleParam) {
      this.networkModul = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModuleParam) {
      this.utilsModul = Preconditions.checkNotNull(utilsModuleParam);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModuleParam) {
      this.interactorModul = Preconditions.checkNotNull(interactorModuleParam);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModuleParam) {
      this.useCaseModul = Preconditions.checkNotNull(useCaseModuleParam);
      return this;
    }

    public Builder providerModule(ProviderModule providerModuleParam) {
      this.providerModul = Preconditions.checkNotNull(providerModuleParam);
      return this;
    }

    /**
     * AppModule is mandatory: checkBuilderRequirement throws if appModule was never called. The
     * other five modules are created with their no-arg constructors when missing. For example,
     * builder().appModule(m).build() gets default network, utils, interactor, use-case and
     * provider modules.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModul, AppModule.class);
      // Defaults are stored on the Builder's own fields. A second build call on the same Builder
      // reuses those module objects but still creates a new component with fresh singletons.
      if (networkModul == null) {
        this.networkModul = new NetworkModule();
      }
      if (utilsModul == null) {
        this.utilsModul = new UtilsModule();
      }
      if (interactorModul == null) {
        this.interactorModul = new InteractorModule();
      }
      if (useCaseModul == null) {
        this.useCaseModul = new UseCaseModule();
      }
      if (providerModul == null) {
        this.providerModul = new ProviderModule();
      }
      // Every argument is non-null at this point, either set by a setter or defaulted just above.
      return new DaggerAppComponent(appModul, networkModul, utilsModul, interactorModul, useCaseModul, providerModul);
    }
  }

  /**
   * Inner class, so it reads the enclosing component's provider fields directly. The Actions
   * providers it defines are memoized per instance of this subcomponent, not per root component.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private Provider<LoginContract.Actions> provideLoginActionsProvider;

    private Provider<LoginFragmentContract.Actions> provideLoginFragmentActionsProvider;

    private Provider<ForgotPasswordContract.Actions> provideForgotPasswordActionsProvider;

    private Provider<ResetPasswordContract.Actions> provideResetPasswordActionsProvider;

    private Provider<SplashContract.Actions> provideSplashActionsProvider;

    private LoginComponentImpl(LoginModule loginModuleParam) {

      initialize(loginModuleParam);

    }

    /**
     * The root providers read here are all assigned, because the root initialize finishes inside
     * the root constructor before any init method can be called.
     */
    private void initialize(final LoginModule loginModuleParam) {

      // Login activity, login fragment, forgot-password and splash Actions each take application,
      // preferences and user interactor. Each screen gets its own Actions object.
      this.provideLoginActionsProvider = DoubleCheck.provider(LoginModule_ProvideLoginActionsFactory.create(loginModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      this.provideLoginFragmentActionsProvider = DoubleCheck.provider(LoginModule_ProvideLoginFragmentActionsFactory.create(loginModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      this.provideForgotPasswordActionsProvider = DoubleCheck.provider(LoginModule_ProvideForgotPasswordActionsFactory.create(loginModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      // The reset-password factory takes only the application and preferences, with no user
      // interactor.
      this.provideResetPasswordActionsProvider = DoubleCheck.provider(LoginModule_ProvideResetPasswordActionsFactory.create(loginModuleParam, provideApplicationProvider, preferenceHelperProvider));

      this.provideSplashActionsProvider = DoubleCheck.provider(LoginModule_ProvideSplashActionsFactory.create(loginModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));
    }

    /**
     * Each public inject overload delegates to a private helper that fills the fields and returns
     * the same instance.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment(forgotPasswordFragment);
    }

    @Override
    public void inject(ResetPasswordFragment resetPasswordFragment) {
      injectResetPasswordFragment(resetPasswordFragment);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Activities receive their Actions plus the shared fragment helper through BaseActivity's
     * injector. The fragments below receive only their Actions through BaseFragment's injector.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectMActions(instance, provideLoginActionsProvider.get());
      BaseActivity_MembersInjector.injectMFragmentUtils(instance, provideFragmentUtilsProvider.get());
      return instance;
    }

    /**
     * The first get() here builds the login fragment Actions. Later injections into another
     * LoginFragment from the same subcomponent receive that same object.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideLoginFragmentActionsProvider.get());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideForgotPasswordActionsProvider.get());
      return instance;
    }

    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideResetPasswordActionsProvider.get());
      return instance;
    }

    /**
     * The splash activity is wired like the login activity: its own Actions plus the shared
     * fragment helper.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectMActions(instance, provideSplashActionsProvider.get());
      BaseActivity_MembersInjector.injectMFragmentUtils(instance, provideFragmentUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Inner subcomponent for the main area. It adds memoized Actions providers for each main screen
   * and reads every other dependency from the root fields.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<MainContract.Actions> provideMainActionsProvider;

    private Provider<DashboardContract.Actions> provideDashboardActionsProvider;

    private Provider<CarChargerSettingsContract.Actions> provideCarChargerSettingsActionsProvider;

    private Provider<SettingsContract.Actions> provideSettingsActionsProvider;

    private Provider<DevicesContract.Actions> provideDevicesActionsProvider;

    private Provider<InvertersContract.Actions> provideInvertersActionsProvider;

    private Provider<SmartMetersContract.Actions> provideSmartMeterActionsProvider;

    private Provider<GeneralSettingsContract.Actions> provideGeneralSettingsActionsProvider;

    private Provider<NotificationSettingsContract.Actions> provideNotificationSettingsActionsProvider;

    private Provider<SolarWebViewContract.Actions> provideEndUserDashboardActionProvider;

    private Provider<PowerFlowContract.Actions> providePowerFlowActionsProvider;

    private Provider<ErrorContract.Actions> provideErrorActionsProvider;

    private Provider<ConsumptionMonitoringContract.Actions> provideConsumptionMonitoringActionsProvider;

    private Provider<FeedbackContract.Actions> provideFeedbackActionsProvider;

    private Provider<SupportEmailContract.Actions> provideSupportEmailActionsProvider;

    private Provider<UserDetailedFragmentContract.Actions> provideUserDetailedActionsProvider;

    private Provider<ChangePasswordFragmentContract.Actions> provideChangePasswordActionsProvider;

    private Provider<ControllingContract.Actions> provideControllingActionsProvider;

    private Provider<CloudStatusContract.Actions> provideCloudStatusActionsProvider;

    private MainComponentImpl(MainModule mainModuleParam) {

      initialize(mainModuleParam);

    }

    /**
     * As with login, the root providers read here are already set. Each factory captures them
     * together with the module instance.
     */
    private void initialize(final MainModule mainModuleParam) {

      // Main activity Actions combine the user and sensors interactors on top of application and
      // preferences.
      this.provideMainActionsProvider = DoubleCheck.provider(MainModule_ProvideMainActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider, provideSensorsInteractorProvider));

      // The dashboard is the only screen factory given the sensor type converter. It also takes
      // the sensors, user and tag interactors.
      this.provideDashboardActionsProvider = DoubleCheck.provider(MainModule_ProvideDashboardActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider, provideUserInteractorProvider, provideTagInteractorProvider, provideSensorTypeConverterProvider));

      this.provideCarChargerSettingsActionsProvider = DoubleCheck.provider(MainModule_ProvideCarChargerSettingsActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      this.provideSettingsActionsProvider = DoubleCheck.provider(MainModule_ProvideSettingsActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      // Devices Actions take the widest set in this subcomponent: user, sensors, tag and locale
      // interactors.
      this.provideDevicesActionsProvider = DoubleCheck.provider(MainModule_ProvideDevicesActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider, provideSensorsInteractorProvider, provideTagInteractorProvider, provideMobileLocaleInteractorProvider));

      // The inverter and smart-meter factories take the same inputs: sensors and locale
      // interactors.
      this.provideInvertersActionsProvider = DoubleCheck.provider(MainModule_ProvideInvertersActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider, provideMobileLocaleInteractorProvider));

      this.provideSmartMeterActionsProvider = DoubleCheck.provider(MainModule_ProvideSmartMeterActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider, provideMobileLocaleInteractorProvider));

      this.provideGeneralSettingsActionsProvider = DoubleCheck.provider(MainModule_ProvideGeneralSettingsActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      this.provideNotificationSettingsActionsProvider = DoubleCheck.provider(MainModule_ProvideNotificationSettingsActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      // This single provider backs two screens, SolarWebViewFragment and
      // SolarPredictionFragmentInfo. Within one MainComponentImpl both receive the same Actions
      // object.
      this.provideEndUserDashboardActionProvider = DoubleCheck.provider(MainModule_ProvideEndUserDashboardActionFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      this.providePowerFlowActionsProvider = DoubleCheck.provider(MainModule_ProvidePowerFlowActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider));

      // Error Actions take only application and preferences.
      this.provideErrorActionsProvider = DoubleCheck.provider(MainModule_ProvideErrorActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider));

      this.provideConsumptionMonitoringActionsProvider = DoubleCheck.provider(MainModule_ProvideConsumptionMonitoringActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider));

      this.provideFeedbackActionsProvider = DoubleCheck.provider(MainModule_ProvideFeedbackActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      this.provideSupportEmailActionsProvider = DoubleCheck.provider(MainModule_ProvideSupportEmailActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      this.provideUserDetailedActionsProvider = DoubleCheck.provider(MainModule_ProvideUserDetailedActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      this.provideChangePasswordActionsProvider = DoubleCheck.provider(MainModule_ProvideChangePasswordActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));

      // Controlling Actions receive the user local use case directly, next to the sensors
      // interactor.
      this.provideControllingActionsProvider = DoubleCheck.provider(MainModule_ProvideControllingActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider, provideUserLocalUCProvider));

      this.provideCloudStatusActionsProvider = DoubleCheck.provider(MainModule_ProvideCloudStatusActionsFactory.create(mainModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider));
    }

    /**
     * As in the login subcomponent, each overload delegates to a helper that injects and returns
     * the instance.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    @Override
    public void inject(CarChargerSettingsFragment carChargerSettingsFragment) {
      injectCarChargerSettingsFragment(carChargerSettingsFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(DevicesFragment devicesFragment) {
      injectDevicesFragment(devicesFragment);
    }

    @Override
    public void inject(InvertersFragment invertersFragment) {
      injectInvertersFragment(invertersFragment);
    }

    @Override
    public void inject(SmartMetersFragment smartMetersFragment) {
      injectSmartMetersFragment(smartMetersFragment);
    }

    @Override
    public void inject(GeneralSettingsFragment generalSettingsFragment) {
      injectGeneralSettingsFragment(generalSettingsFragment);
    }

    @Override
    public void inject(NotificationSettingsFragment notificationSettingsFragment) {
      injectNotificationSettingsFragment(notificationSettingsFragment);
    }

    @Override
    public void inject(SolarWebViewFragment solarWebViewFragment) {
      injectSolarWebViewFragment(solarWebViewFragment);
    }

    @Override
    public void inject(PowerFlowFragment powerFlowFragment) {
      injectPowerFlowFragment(powerFlowFragment);
    }

    @Override
    public void inject(ErrorFragment errorFragment) {
      injectErrorFragment(errorFragment);
    }

    @Override
    public void inject(ConsumptionMonitoringFragment consumptionMonitoringFragment) {
      injectConsumptionMonitoringFragment(consumptionMonitoringFragment);
    }

    @Override
    public void inject(FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    @Override
    public void inject(SupportEmailFragment supportEmailFragment) {
      injectSupportEmailFragment(supportEmailFragment);
    }

    @Override
    public void inject(SolarPredictionFragmentInfo solarPredictionFragmentInfo) {
      injectSolarPredictionFragmentInfo(solarPredictionFragmentInfo);
    }

    @Override
    public void inject(UserDetailedFragment userDetailedFragment) {
      injectUserDetailedFragment(userDetailedFragment);
    }

    @Override
    public void inject(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment(changePasswordFragment);
    }

    @Override
    public void inject(ControllingFragment controllingFragment) {
      injectControllingFragment(controllingFragment);
    }

    @Override
    public void inject(CloudStatusFragment cloudStatusFragment) {
      injectCloudStatusFragment(cloudStatusFragment);
    }

    /**
     * The main activity gets its Actions and the shared fragment helper.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMActions(instance, provideMainActionsProvider.get());
      BaseActivity_MembersInjector.injectMFragmentUtils(instance, provideFragmentUtilsProvider.get());
      return instance;
    }

    /**
     * The dashboard also receives the dialog helper. That helper is the root singleton, so it is
     * the same instance used by the devices, inverters, user-detailed, change-password,
     * edit-sensor and search-IP screens.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideDashboardActionsProvider.get());
      DashboardFragment_MembersInjector.injectMDialogUtils(instance, provideDialogUtilsProvider.get());
      return instance;
    }

    private CarChargerSettingsFragment injectCarChargerSettingsFragment(
        CarChargerSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideCarChargerSettingsActionsProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideSettingsActionsProvider.get());
      return instance;
    }

    /**
     * The devices fragment gets its Actions and the shared dialog helper.
     */
    private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideDevicesActionsProvider.get());
      DevicesFragment_MembersInjector.injectMDialogUtils(instance, provideDialogUtilsProvider.get());
      return instance;
    }

    /**
     * The inverters fragment gets its Actions and the shared dialog helper.
     */
    private InvertersFragment injectInvertersFragment(InvertersFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideInvertersActionsProvider.get());
      InvertersFragment_MembersInjector.injectMDialogUtils(instance, provideDialogUtilsProvider.get());
      return instance;
    }

    private SmartMetersFragment injectSmartMetersFragment(SmartMetersFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideSmartMeterActionsProvider.get());
      return instance;
    }

    private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideGeneralSettingsActionsProvider.get());
      return instance;
    }

    private NotificationSettingsFragment injectNotificationSettingsFragment(
        NotificationSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideNotificationSettingsActionsProvider.get());
      return instance;
    }

    /**
     * Uses the end-user dashboard Actions provider, which is shared with
     * SolarPredictionFragmentInfo below.
     */
    private SolarWebViewFragment injectSolarWebViewFragment(SolarWebViewFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideEndUserDashboardActionProvider.get());
      return instance;
    }

    private PowerFlowFragment injectPowerFlowFragment(PowerFlowFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, providePowerFlowActionsProvider.get());
      return instance;
    }

    private ErrorFragment injectErrorFragment(ErrorFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideErrorActionsProvider.get());
      return instance;
    }

    private ConsumptionMonitoringFragment injectConsumptionMonitoringFragment(
        ConsumptionMonitoringFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideConsumptionMonitoringActionsProvider.get());
      return instance;
    }

    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideFeedbackActionsProvider.get());
      return instance;
    }

    private SupportEmailFragment injectSupportEmailFragment(SupportEmailFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideSupportEmailActionsProvider.get());
      return instance;
    }

    /**
     * Injected from the same provider as SolarWebViewFragment, so the two fragments share one
     * Actions object when both are injected from the same subcomponent.
     */
    private SolarPredictionFragmentInfo injectSolarPredictionFragmentInfo(
        SolarPredictionFragmentInfo instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideEndUserDashboardActionProvider.get());
      return instance;
    }

    /**
     * The dialog helper goes through the fragment's own injectDialogUtils member, after the base
     * Actions.
     */
    private UserDetailedFragment injectUserDetailedFragment(UserDetailedFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideUserDetailedActionsProvider.get());
      UserDetailedFragment_MembersInjector.injectDialogUtils(instance, provideDialogUtilsProvider.get());
      return instance;
    }

    /**
     * The change-password fragment gets its Actions plus the shared dialog helper, like the
     * user-detailed fragment.
     */
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideChangePasswordActionsProvider.get());
      ChangePasswordFragment_MembersInjector.injectDialogUtils(instance, provideDialogUtilsProvider.get());
      return instance;
    }

    private ControllingFragment injectControllingFragment(ControllingFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideControllingActionsProvider.get());
      return instance;
    }

    /**
     * The cloud-status fragment receives only its Actions.
     */
    private CloudStatusFragment injectCloudStatusFragment(CloudStatusFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideCloudStatusActionsProvider.get());
      return instance;
    }
  }

  /**
   * Inner subcomponent for sensor editing, tags, IP search and switching times. Its four Actions
   * providers are memoized per instance.
   */
  private final class EditSensorComponentImpl implements EditSensorComponent {
    private Provider<EditSensorContract.Actions> provideEditSensorActionsProvider;

    private Provider<TagContract.Actions> provideTagActionsProvider;

    private Provider<SearchIpContract.Actions> provideSearchIpActionsProvider;

    private Provider<SwitchingTimesActivityContract.Actions> provideSwitchingTimesActionsProvider;

    private EditSensorComponentImpl(EditSensorModule editSensorModuleParam) {

      initialize(editSensorModuleParam);

    }

    /**
     * The root device fields, tag and locale interactors captured here are singletons. The
     * add-sensor screens work with the same instances.
     */
    private void initialize(final EditSensorModule editSensorModuleParam) {

      // Edit-sensor Actions take sensors, device fields, tag and locale interactors along with
      // application and preferences.
      this.provideEditSensorActionsProvider = DoubleCheck.provider(EditSensorModule_ProvideEditSensorActionsFactory.create(editSensorModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider, provideDeviceFieldsInteractorProvider, provideTagInteractorProvider, provideMobileLocaleInteractorProvider));

      // Tag Actions pair the user interactor with the tag interactor.
      this.provideTagActionsProvider = DoubleCheck.provider(EditSensorModule_ProvideTagActionsFactory.create(editSensorModuleParam, provideApplicationProvider, preferenceHelperProvider, provideUserInteractorProvider, provideTagInteractorProvider));

      this.provideSearchIpActionsProvider = DoubleCheck.provider(EditSensorModule_ProvideSearchIpActionsFactory.create(editSensorModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider));

      // Switching-times Actions depend only on the device fields interactor beyond application and
      // preferences.
      this.provideSwitchingTimesActionsProvider = DoubleCheck.provider(EditSensorModule_ProvideSwitchingTimesActionsFactory.create(editSensorModuleParam, provideApplicationProvider, preferenceHelperProvider, provideDeviceFieldsInteractorProvider));
    }

    /**
     * Each overload delegates to a helper that fills the fields and returns the instance.
     */
    @Override
    public void inject(EditSensorActivity editSensorActivity) {
      injectEditSensorActivity(editSensorActivity);
    }

    @Override
    public void inject(TagActivity tagActivity) {
      injectTagActivity(tagActivity);
    }

    @Override
    public void inject(SearchIpActivity searchIpActivity) {
      injectSearchIpActivity(searchIpActivity);
    }

    @Override
    public void inject(SwitchingTimesActivity switchingTimesActivity) {
      injectSwitchingTimesActivity(switchingTimesActivity);
    }

    /**
     * The edit-sensor activity gets three fields: its Actions, the fragment helper and the dialog
     * helper. The last is written through the activity's own injector.
     */
    private EditSensorActivity injectEditSensorActivity(EditSensorActivity instance) {
      BaseActivity_MembersInjector.injectMActions(instance, provideEditSensorActionsProvider.get());
      BaseActivity_MembersInjector.injectMFragmentUtils(instance, provideFragmentUtilsProvider.get());
      EditSensorActivity_MembersInjector.injectDialogUtils(instance, provideDialogUtilsProvider.get());
      return instance;
    }

    private TagActivity injectTagActivity(TagActivity instance) {
      BaseActivity_MembersInjector.injectMActions(instance, provideTagActionsProvider.get());
      BaseActivity_MembersInjector.injectMFragmentUtils(instance, provideFragmentUtilsProvider.get());
      return instance;
    }

    /**
     * The search-IP activity is wired like the edit-sensor activity, with the dialog helper added
     * through its own injector.
     */
    private SearchIpActivity injectSearchIpActivity(SearchIpActivity instance) {
      BaseActivity_MembersInjector.injectMActions(instance, provideSearchIpActionsProvider.get());
      BaseActivity_MembersInjector.injectMFragmentUtils(instance, provideFragmentUtilsProvider.get());
      SearchIpActivity_MembersInjector.injectDialogUtils(instance, provideDialogUtilsProvider.get());
      return instance;
    }

    /**
     * The switching-times activity gets its Actions and the fragment helper.
     */
    private SwitchingTimesActivity injectSwitchingTimesActivity(SwitchingTimesActivity instance) {
      BaseActivity_MembersInjector.injectMActions(instance, provideSwitchingTimesActionsProvider.get());
      BaseActivity_MembersInjector.injectMFragmentUtils(instance, provideFragmentUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Inner subcomponent for adding devices, inverters and smart meters. Its Actions providers are
   * memoized per instance and read the root interactors.
   */
  private final class AddSensorComponentImpl implements AddSensorComponent {
    private Provider<AddDeviceContract.Actions> provideAddDeviceActionsProvider;

    private Provider<DeviceTypeContract.Actions> provideDeviceTypeActionsProvider;

    private Provider<AddDeviceFragmentContract.Actions> provideAddDeviceFragmentActionsProvider;

    private Provider<AddInverterContract.Actions> provideAddInverterActionsProvider;

    private Provider<AddSmartMeterContract.Actions> provideAddSmartMeterActionsProvider;

    private AddSensorComponentImpl(AddSensorModule addSensorModuleParam) {

      initialize(addSensorModuleParam);

    }

    /**
     * The root providers captured here are all assigned, as the root initialize completed before
     * this subcomponent could be created.
     */
    private void initialize(final AddSensorModule addSensorModuleParam) {

      // Add-device activity Actions take the sensors and device fields interactors.
      this.provideAddDeviceActionsProvider = DoubleCheck.provider(AddSensorModule_ProvideAddDeviceActionsFactory.create(addSensorModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider, provideDeviceFieldsInteractorProvider));

      // Device-type Actions take sensors and locale interactors, but not device fields.
      this.provideDeviceTypeActionsProvider = DoubleCheck.provider(AddSensorModule_ProvideDeviceTypeActionsFactory.create(addSensorModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider, provideMobileLocaleInteractorProvider));

      // The add-device fragment, add-inverter and add-smart-meter factories take the same five
      // interactors. Only the argument order differs between them.
      this.provideAddDeviceFragmentActionsProvider = DoubleCheck.provider(AddSensorModule_ProvideAddDeviceFragmentActionsFactory.create(addSensorModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider, provideDeviceFieldsInteractorProvider, provideUserInteractorProvider, provideMobileLocaleInteractorProvider, provideTagInteractorProvider));

      this.provideAddInverterActionsProvider = DoubleCheck.provider(AddSensorModule_ProvideAddInverterActionsFactory.create(addSensorModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider, provideDeviceFieldsInteractorProvider, provideUserInteractorProvider, provideTagInteractorProvider, provideMobileLocaleInteractorProvider));

      this.provideAddSmartMeterActionsProvider = DoubleCheck.provider(AddSensorModule_ProvideAddSmartMeterActionsFactory.create(addSensorModuleParam, provideApplicationProvider, preferenceHelperProvider, provideSensorsInteractorProvider, provideDeviceFieldsInteractorProvider, provideUserInteractorProvider, provideTagInteractorProvider, provideMobileLocaleInteractorProvider));
    }

    /**
     * Each overload delegates to a helper that injects and returns the instance.
     */
    @Override
    public void inject(AddDeviceActivity addDeviceActivity) {
      injectAddDeviceActivity(addDeviceActivity);
    }

    @Override
    public void inject(DeviceTypeFragment deviceTypeFragment) {
      injectDeviceTypeFragment(deviceTypeFragment);
    }

    @Override
    public void inject(AddDeviceFragment addDeviceFragment) {
      injectAddDeviceFragment(addDeviceFragment);
    }

    @Override
    public void inject(AddInverterFragment addInverterFragment) {
      injectAddInverterFragment(addInverterFragment);
    }

    @Override
    public void inject(AddSmartMeterFragment addSmartMeterFragment) {
      injectAddSmartMeterFragment(addSmartMeterFragment);
    }

    /**
     * The add-device activity gets its Actions and the shared fragment helper. The fragments below
     * receive only Actions.
     */
    private AddDeviceActivity injectAddDeviceActivity(AddDeviceActivity instance) {
      BaseActivity_MembersInjector.injectMActions(instance, provideAddDeviceActionsProvider.get());
      BaseActivity_MembersInjector.injectMFragmentUtils(instance, provideFragmentUtilsProvider.get());
      return instance;
    }

    private DeviceTypeFragment injectDeviceTypeFragment(DeviceTypeFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideDeviceTypeActionsProvider.get());
      return instance;
    }

    private AddDeviceFragment injectAddDeviceFragment(AddDeviceFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideAddDeviceFragmentActionsProvider.get());
      return instance;
    }

    private AddInverterFragment injectAddInverterFragment(AddInverterFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideAddInverterActionsProvider.get());
      return instance;
    }

    private AddSmartMeterFragment injectAddSmartMeterFragment(AddSmartMeterFragment instance) {
      BaseFragment_MembersInjector.injectMActions(instance, provideAddSmartMeterActionsProvider.get());
      return instance;
    }
  }

  /**
   * Holds no providers of its own. Injection draws straight from the root sensors interactor
   * provider.
   */
  private final class ServiceComponentImpl implements ServiceComponent {
    private ServiceComponentImpl(ServiceModule serviceModuleParam) {

    }

    @Override
    public void inject(RealtimeDataService service) {
      injectRealtimeDataService(service);
    }

    /**
     * The realtime data service receives the same SensorsInteractor instance that the main,
     * edit-sensor and add-sensor Actions of this root component were built with.
     */
    private RealtimeDataService injectRealtimeDataService(RealtimeDataService instance) {
      RealtimeDataService_MembersInjector.injectMSensorInteractor(instance, provideSensorsInteractorProvider.get());
      return instance;
    }
  }
}
