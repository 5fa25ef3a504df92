/*
 * Supplies a ConfigurationRepository from the module's no-argument
 * providerConfigurationRepository, so the module is the factory's only state. Each get() calls the
 * module method again and rejects a null result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderConfigurationRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProviderConfigurationRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderConfigurationRepositoryFactory(module);
  }

  /**
   * There are no providers to resolve, so this only forwards to the proxy method.
   */
  public static ConfigurationRepository provideInstance(ApplicationModule module) {
    return proxyProviderConfigurationRepository(module);
  }

  public static ConfigurationRepository proxyProviderConfigurationRepository(
      ApplicationModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providerConfigurationRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the module on every request; any reuse of the repository instance has to come from the
   * module.
   */
  @Override
  public ConfigurationRepository get() {
    return provideInstance(module);
  }
}
