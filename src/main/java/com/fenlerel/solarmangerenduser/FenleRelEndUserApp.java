/*
 * Application subclass that builds the root dependency graph once in onCreate and hands out
 * feature subgraphs derived from it. Each getter builds its subcomponent with a fresh module on
 * the first call and caches it. The matching release method clears that cache, so the next get
 * builds a new instance. Every getter dereferences mAppComponent, so none may run before onCreate
 * has built the root graph.
 */
package com.fenlerel.solarmangerenduser;

import android.app.Application;

import com.fenlerel.solarmangerenduser.di.component.AddSensorComponent;
import com.fenlerel.solarmangerenduser.di.component.AppComponent;
import com.fenlerel.solarmangerenduser.di.component.DaggerAppComponent;
import com.fenlerel.solarmangerenduser.di.component.EditSensorComponent;
import com.fenlerel.solarmangerenduser.di.component.LoginComponent;
import com.fenlerel.solarmangerenduser.di.component.MainComponent;
import com.fenlerel.solarmangerenduser.di.component.ServiceComponent;
import com.fenlerel.solarmangerenduser.di.module.AddSensorModule;
import com.fenlerel.solarmangerenduser.di.module.AppModule;
import com.fenlerel.solarmangerenduser.di.module.EditSensorModule;
import com.fenlerel.solarmangerenduser.di.module.LoginModule;
import com.fenlerel.solarmangerenduser.di.module.MainModule;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule;
import com.fenlerel.solarmangerenduser.di.module.ServiceModule;

public class FenleRelEndUserApp extends Application {

    private AppComponent mAppComponent;
    private LoginComponent mLoginComponent;
    private MainComponent mMainComponent;
    private EditSensorComponent mEditSensorComponent;
    private AddSensorComponent mAddSensorComponent;
    private ServiceComponent mServiceComponent;
    /**
     * Static and mutable, so any code can switch the web base URL at run time; it starts at the
     * production value.
     */
    public static String CURRENT_WEB_URL = AppConst.WEB_URL_PROD;
    /**
     * Label for the active server configuration; it starts as production, and nothing in this
     * class changes it.
     */
    public static String CURRENT_RETROFIT_CONFIG = "PROD_SERVER";

    @Override
    public void onCreate() {
        super.onCreate();

        // Both modules are supplied explicitly. AppModule receives this instance, so graph
        // bindings can reach the application object.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Repeated calls return the same login subgraph until releaseLoginComponent clears the field.
     */
    public LoginComponent getLoginComponent() {
        if (mLoginComponent == null) {
            mLoginComponent = mAppComponent.initLoginComponent(new LoginModule());
        }
        return mLoginComponent;
    }

    /**
     * Only drops the cached reference; objects already injected from the old subcomponent keep
     * what they were given.
     */
    public void releaseLoginComponent() {
        mLoginComponent = null;
    }

    public MainComponent getMainComponent() {
        if (mMainComponent == null) {
            mMainComponent = mAppComponent.initMainComponent(new MainModule());
        }
        return mMainComponent;
    }

    public void releaseMainComponent() {
        mMainComponent = null;
    }

    public EditSensorComponent getEditSensorComponent() {
        if (mEditSensorComponent == null) {
            mEditSensorComponent = mAppComponent.initEditSensorComponent(new EditSensorModule());
        }
        return mEditSensorComponent;
    }

    public void releaseEditSensorComponent() {
        mEditSensorComponent = null;
    }

    public AddSensorComponent getAddSensorComponent() {
        if (mAddSensorComponent == null) {
            mAddSensorComponent = mAppComponent.initAddSensorComponent(new AddSensorModule());
        }
        return mAddSensorComponent;
    }

    /**
     * Unlike the other subgraphs, this one has no release method, so once built it stays cached
     * for the life of this object.
     */
    public ServiceComponent getServiceComponent() {
        if (mServiceComponent == null) {
            mServiceComponent = mAppComponent.initServiceComponent(new ServiceModule());
        }
        return mServiceComponent;
    }

    public void releaseAddSensorComponent() {
        mAddSensorComponent = null;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
