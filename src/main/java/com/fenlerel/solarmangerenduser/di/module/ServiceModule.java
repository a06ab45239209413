/*
 * Declares a Dagger module that contributes no bindings.
 */
package com.fenlerel.solarmangerenduser.di.module;

import dagger.Module;

@Module
public class ServiceModule {

}
