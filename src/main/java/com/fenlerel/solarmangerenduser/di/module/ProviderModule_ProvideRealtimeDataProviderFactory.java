/*
 * Supplies a RealtimeDataProvider by calling ProviderModule.provideRealtimeDataProvider, which
 * needs no other dependency, so the factory holds only the module. Each get builds a new instance
 * through that method. The @Singleton reuse declared on the module method is not done by this
 * class.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.provider.RealtimeDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideRealtimeDataProviderFactory implements Factory<RealtimeDataProvider> {
  private final ProviderModule module;

  public ProviderModule_ProvideRealtimeDataProviderFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public RealtimeDataProvider get() {
    return provideRealtimeDataProvider(module);
  }

  public static ProviderModule_ProvideRealtimeDataProviderFactory create(ProviderModule module) {
    return new ProviderModule_ProvideRealtimeDataProviderFactory(module);
  }

  public static RealtimeDataProvider provideRealtimeDataProvider(ProviderModule instance) {
    // A null from the module method raises a NullPointerException here rather than reaching
    // consumers.
    return Preconditions.checkNotNull(instance.provideRealtimeDataProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
