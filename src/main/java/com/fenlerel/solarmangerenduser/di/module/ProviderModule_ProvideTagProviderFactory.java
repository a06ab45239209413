/*
 * Supplies a TagProvider by calling ProviderModule.provideTagProvider, which takes no
 * dependencies, so only the module is stored. Each get produces a new instance through that
 * method. The @Singleton reuse declared on the module is applied outside this class.
 */
package com.fenlerel.solarmangerenduser.di.module;

import com.fenlerel.solarmangerenduser.data.provider.TagProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideTagProviderFactory implements Factory<TagProvider> {
  private final ProviderModule module;

  public ProviderModule_ProvideTagProviderFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public TagProvider get() {
    return provideTagProvider(module);
  }

  public static ProviderModule_ProvideTagProviderFactory create(ProviderModule module) {
    return new ProviderModule_ProvideTagProviderFactory(module);
  }

  public static TagProvider provideTagProvider(ProviderModule instance) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideTagProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
