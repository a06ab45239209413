package com.fenlerel.solarmangerenduser.data.interactor.implementation;

import android.app.Application;

import com.fenlerel.solarmangerenduser.AppConst;
import com.fenlerel.solarmangerenduser.data.actions.ApiError;
import com.fenlerel.solarmangerenduser.data.model.api.request.StartScanRequest;
import com.fenlerel.solarmangerenduser.data.model.api.response.ErrorAPIResponse;
import com.fenlerel.solarmangerenduser.data.network.TokenInterceptor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;
import com.fenlerel.solarmangerenduser.data.usecase.UserApiUC;
import com.fenlerel.solarmangerenduser.di.module.AppModule;
import com.fenlerel.solarmangerenduser.di.module.AppModule_KeyStoreHelperFactory;
import com.fenlerel.solarmangerenduser.di.module.AppModule_PreferenceHelperFactory;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule_ProvideDevRestApiServiceFactory;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule_ProvideProdRestApiServiceFactory;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule_ProvideRestOkHttpClientFactory;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule_ProvideTokenInterceptorFactory;
import com.fenlerel.solarmangerenduser.stubs.keystore.AndroidKeyStoreStandIn;
import com.fenlerel.solarmangerenduser.stubs.restserver.RestServerStandIn;
import com.fenlerel.solarmangerenduser.ui.searchip.adapter.IIpSearchItem;
import com.fenlerel.solarmangerenduser.utils.RetrofitProviderFactory;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * After the gateway scan is started, the IP list is polled every 5 s, 11 times, and then one
 * list holding only null tells the screen that nothing more will come.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IpSearchPollingTest {

    /**
     * Kept as a field so that tearDown can shut the server down even when an assertion fails.
     */
    private RestServerStandIn mServer;

    @After
    public void tearDown() throws Exception {
        // Resetting the hooks keeps the virtual clock and the trampolines from reaching other
        // tests in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        System.clearProperty(AppConst.API_URL_PROPERTY);
        mServer.shutdown();
    }

    @Test
    public void ipListIsPolledElevenTimesThenEndsWithNull() throws Exception {
        AndroidKeyStoreStandIn.install();
        mServer = new RestServerStandIn();
        mServer.start();
        // Set before any module factory below runs, the same way AppDriver sets it.
        System.setProperty(AppConst.API_URL_PROPERTY, mServer.url());

        // The network graph as DaggerAppComponent builds it.
        Application application = RuntimeEnvironment.getApplication();
        AppModule appModule = new AppModule(application);
        NetworkModule networkModule = new NetworkModule();
        // This one PreferenceHelper instance is shared by the token interceptor and by UserApiUC.
        PreferenceHelper preferenceHelper = AppModule_PreferenceHelperFactory.preferenceHelper(appModule,
                AppModule_KeyStoreHelperFactory.keyStoreHelper(appModule));
        TokenInterceptor tokenInterceptor = NetworkModule_ProvideTokenInterceptorFactory.provideTokenInterceptor(networkModule, preferenceHelper);
        OkHttpClient client = NetworkModule_ProvideRestOkHttpClientFactory.provideRestOkHttpClient(networkModule,
                NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(networkModule), tokenInterceptor);
        RetrofitProviderFactory retrofitProviderFactory = new RetrofitProviderFactory(
                NetworkModule_ProvideDevRestApiServiceFactory.provideDevRestApiService(networkModule, client),
                NetworkModule_ProvideProdRestApiServiceFactory.provideProdRestApiService(networkModule, client));
        // Runs before the Rx hooks are installed, so it uses the real schedulers; blockingFirst
        // waits for the first result.
        new UserApiUC(retrofitProviderFactory, preferenceHelper, tokenInterceptor)
                .login("enduser@example.com", "secret123")
                .blockingFirst();

        // Virtual time for the 5 s interval; everything else runs on the test thread.
        TestScheduler clock = new TestScheduler();
        // From here on, the polling interval and any other computation work only move forward when
        // clock.advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Requests and callbacks run inline, so the lists are already filled when advanceTimeBy
        // returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());

        // Only the application and the sensors use case are given; the five other constructor
        // arguments are null.
        SensorsInteractorImpl interactor = new SensorsInteractorImpl(application, new SensorsAPIUC(retrofitProviderFactory),
                null, null, null, null, null);
        List<String> errors = new ArrayList<>();
        // Records every failure path as text, so the single empty-list check below covers API
        // errors, lost connection and exceptions.
        ApiError apiError = new ApiError() {
            @Override
            public void onError(ErrorAPIResponse error) {
                errors.add(error.getMessage());
            }

            @Override
            public void onNoConnection() {
                errors.add("no connection");
            }

            @Override
            public void onError(Throwable e) {
                errors.add(String.valueOf(e));
            }
        };

        StartScanRequest scanRequest = new StartScanRequest();
        scanRequest.sensorType = "Inverter";
        scanRequest.sensorDeviceGroup = "Fronius Symo";
        List<Boolean> started = new ArrayList<>();
        // Completes inline because of the trampoline hooks; started records the isOkay flag of
        // each reply.
        interactor.startScanIpByGateway(scanRequest, response -> started.add(response.isOkay), apiError);

        List<List<IIpSearchItem>> lists = new ArrayList<>();
        interactor.getIpList(lists::add, apiError);
        // After 54 s exactly 11 lists have come in, which fits polls at 0, 5, …, 50 s.
        clock.advanceTimeBy(54, TimeUnit.SECONDS);
        assertEquals(11, lists.size());
        // Another 61 s, 115 s in all, leaves room for the closing list, and the total of 12 below
        // shows that no further polls followed.
        clock.advanceTimeBy(61, TimeUnit.SECONDS);

        assertEquals(new ArrayList<String>(), errors);
        assertEquals(Collections.singletonList(true), started);
        assertEquals(12, lists.size());
        for (int poll = 0; poll < 11; poll++) {
            assertEquals(1, lists.get(poll).size());
            assertEquals("192.168.1.50", lists.get(poll).get(0).ipValue());
            assertEquals("Fronius Symo", lists.get(poll).get(0).sensorGroupName());
        }
        assertEquals(1, lists.get(11).size());
        // The twelfth list is the end marker: it has one element, and that element is null.
        assertNull(lists.get(11).get(0));
    }
}
