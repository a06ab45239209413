/*
 * Supplies a SensorEnergyTodayUpdate by taking a SensorsAPIUC from its provider and passing it to
 * UseCaseModule.provideSensorEnergyTodayUpdate. The module method wraps that use case in a new
 * SensorEnergyTodayUpdate. The static helper rejects a null result with a NullPointerException,
 * and create only wraps the constructor.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.usecase.SensorsAPIUC;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorEnergyTodayUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSensorEnergyTodayUpdateFactory implements Factory<SensorEnergyTodayUpdate> {
  private final UseCaseModule module;

  private final Provider<SensorsAPIUC> sensorsAPIUCProvider;

  public UseCaseModule_ProvideSensorEnergyTodayUpdateFactory(UseCaseModule module,
      Provider<SensorsAPIUC> sensorsAPIUCProvider) {
    this.module = module;
    this.sensorsAPIUCProvider = sensorsAPIUCProvider;
  }

  @Override
  public SensorEnergyTodayUpdate get() {
    // The SensorsAPIUC provider is read on every get. If it is scoped, each new
    // SensorEnergyTodayUpdate wraps the same use case; otherwise each gets its own.
    return provideSensorEnergyTodayUpdate(module, sensorsAPIUCProvider.get());
  }

  public static UseCaseModule_ProvideSensorEnergyTodayUpdateFactory create(UseCaseModule module,
      Provider<SensorsAPIUC> sensorsAPIUCProvider) {
    return new UseCaseModule_ProvideSensorEnergyTodayUpdateFactory(module, sensorsAPIUCProvider);
  }

  public static SensorEnergyTodayUpdate provideSensorEnergyTodayUpdate(UseCaseModule instance,
      SensorsAPIUC sensorsAPIUC) {
    return Preconditions.checkNotNull(instance.provideSensorEnergyTodayUpdate(sensorsAPIUC), "Cannot return null from a non-@Nullable @Provides method");
  }
}
