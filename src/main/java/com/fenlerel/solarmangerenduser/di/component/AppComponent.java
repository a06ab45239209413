/*
 * Root Dagger graph, scoped @Singleton and assembled from six application-wide modules. It creates
 * each screen-level subcomponent from the module instance passed in, and those subcomponents can
 * use every binding of this graph. It also injects FCMService directly.
 */
package com.fenlerel.solarmangerenduser.di.component;

import com.fenlerel.solarmangerenduser.data.services.FCMService;
import com.fenlerel.solarmangerenduser.di.module.AddSensorModule;
import com.fenlerel.solarmangerenduser.di.module.AppModule;
import com.fenlerel.solarmangerenduser.di.module.EditSensorModule;
import com.fenlerel.solarmangerenduser.di.module.InteractorModule;
import com.fenlerel.solarmangerenduser.di.module.LoginModule;
import com.fenlerel.solarmangerenduser.di.module.MainModule;
import com.fenlerel.solarmangerenduser.di.module.NetworkModule;
import com.fenlerel.solarmangerenduser.di.module.ProviderModule;
import com.fenlerel.solarmangerenduser.di.module.ServiceModule;
import com.fenlerel.solarmangerenduser.di.module.UseCaseModule;
import com.fenlerel.solarmangerenduser.di.module.UtilsModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Screen modules such as LoginModule or MainModule are left out of this list; they enter only
 * through the init methods below.
 */
@Component(modules = {AppModule.class, NetworkModule.class, UtilsModule.class,
        InteractorModule.class, UseCaseModule.class, ProviderModule.class})

@Singleton
public interface AppComponent {

    // Each call builds a new LoginComponent; a @Singleton binding from the parent modules is still
    // shared across all of them.
    LoginComponent initLoginComponent(LoginModule loginModule);

    AddSensorComponent initAddSensorComponent(AddSensorModule addSensorModule);

    EditSensorComponent initEditSensorComponent(EditSensorModule editSensorModule);

    MainComponent initMainComponent(MainModule mainModule);

    ServiceComponent initServiceComponent(ServiceModule serviceModule);

    // Dagger fills @Inject fields according to the declared type FCMService, so fields declared
    // only in a subclass would stay empty.
    void inject(FCMService service);
}
