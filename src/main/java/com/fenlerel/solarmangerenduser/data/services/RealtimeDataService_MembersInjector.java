/*
 * Dagger MembersInjector for RealtimeDataService: injectMembers asks its single Provider for a
 * SensorsInteractor and assigns it to the service's package-private field.
 */
package com.fenlerel.solarmangerenduser.data.services;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service's SensorsInteractor.
 */
public final class RealtimeDataService_MembersInjector implements MembersInjector<RealtimeDataService> {
  private final Provider<SensorsInteractor> mSensorInteractorProvider;

  public RealtimeDataService_MembersInjector(Provider<SensorsInteractor> mSensorInteractorProvider) {
    this.mSensorInteractorProvider = mSensorInteractorProvider;
  }

  public static MembersInjector<RealtimeDataService> create(Provider<SensorsInteractor> mSensorInteractorProvider) {
    return new RealtimeDataService_MembersInjector(mSensorInteractorProvider);
  }

  @Override
  public void injectMembers(RealtimeDataService instance) {
    injectMSensorInteractor(instance, mSensorInteractorProvider.get());
  }

  /**
   * Assigns the field directly, which needs the field to stay package-private in this package; a
   * null argument simply leaves it null.
   */
  public static void injectMSensorInteractor(RealtimeDataService instance, SensorsInteractor mSensorInteractor) {
    instance.mSensorInteractor = mSensorInteractor;
  }
}
