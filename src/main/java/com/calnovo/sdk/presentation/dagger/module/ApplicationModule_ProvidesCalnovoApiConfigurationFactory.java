/*
 * Supplies the CalnovoApiConfiguration from an ApplicationModule: get() goes through
 * provideInstance to proxyProvidesCalnovoApiConfiguration, which calls the module and rejects a
 * null result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoApiConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the CalnovoApiConfiguration binding; each get() call asks the module again, so this
 * class adds no caching of its own.
 */
public final class ApplicationModule_ProvidesCalnovoApiConfigurationFactory implements Factory<CalnovoApiConfiguration> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesCalnovoApiConfigurationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CalnovoApiConfiguration get() {
    return provideInstance(module);
  }

  public static ApplicationModule_ProvidesCalnovoApiConfigurationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesCalnovoApiConfigurationFactory(module);
  }

  public static CalnovoApiConfiguration provideInstance(ApplicationModule module) {
    return proxyProvidesCalnovoApiConfiguration(module);
  }

  /**
   * Static entry point that needs no factory object. A null from providesCalnovoApiConfiguration
   * raises NullPointerException with the message below, so the module must never return null.
   */
  public static CalnovoApiConfiguration proxyProvidesCalnovoApiConfiguration(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCalnovoApiConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
