/*
 * Supplies a SensorTypeConverterNew by taking a TagInteractor from its provider and passing it to
 * UseCaseModule.provideSensorTypeConverter. The module method wraps that interactor in a new
 * converter. The static helper rejects a null result with a NullPointerException, and create only
 * wraps the constructor.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.usecase.helper.SensorTypeConverterNew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSensorTypeConverterFactory implements Factory<SensorTypeConverterNew> {
  private final UseCaseModule module;

  private final Provider<TagInteractor> tagInteractorProvider;

  public UseCaseModule_ProvideSensorTypeConverterFactory(UseCaseModule module,
      Provider<TagInteractor> tagInteractorProvider) {
    this.module = module;
    this.tagInteractorProvider = tagInteractorProvider;
  }

  @Override
  public SensorTypeConverterNew get() {
    // The TagInteractor provider is read on every get, and this class caches nothing. Reuse of one
    // converter across consumers therefore depends on the @Singleton scope applied outside this
    // factory.
    return provideSensorTypeConverter(module, tagInteractorProvider.get());
  }

  public static UseCaseModule_ProvideSensorTypeConverterFactory create(UseCaseModule module,
      Provider<TagInteractor> tagInteractorProvider) {
    return new UseCaseModule_ProvideSensorTypeConverterFactory(module, tagInteractorProvider);
  }

  public static SensorTypeConverterNew provideSensorTypeConverter(UseCaseModule instance,
      TagInteractor tagInteractor) {
    return Preconditions.checkNotNull(instance.provideSensorTypeConverter(tagInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
