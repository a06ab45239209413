/*
 * Subcomponent used only to inject RealtimeDataService, drawing on ServiceModule and the
 * AppComponent bindings.
 */
package com.fenlerel.solarmangerenduser.di.component;

import com.fenlerel.solarmangerenduser.data.services.RealtimeDataService;
import com.fenlerel.solarmangerenduser.di.module.ServiceModule;

import dagger.Subcomponent;

@Subcomponent(modules = {ServiceModule.class})
public interface ServiceComponent {

  void inject(RealtimeDataService service);
}
