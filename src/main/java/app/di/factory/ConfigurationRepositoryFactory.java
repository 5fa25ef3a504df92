/*
 * Supplies an AppConfiguration by passing Resources from resourcesProvider into
 * ConfigurationModule. Resources is the only input. The module's result is null-checked before it
 * is returned.
 */
package app.di.factory;

import android.content.res.Resources;

import app.config.settings.AppConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationRepositoryFactory implements Factory<AppConfiguration> {
  private final ConfigurationModule module;

  private final Provider<Resources> resourcesProvider;

  public ConfigurationRepositoryFactory(ConfigurationModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static ConfigurationRepositoryFactory create(ConfigurationModule module,
      Provider<Resources> resourcesProvider) {
    return new ConfigurationRepositoryFactory(module, resourcesProvider);
  }

  public static AppConfiguration provideInstance(ConfigurationModule module,
      Provider<Resources> resourcesProvider) {
    // Resources is resolved on every call, and this factory keeps no configuration between calls.
    return proxyProvidesConfigurationRepository$app_release(module, resourcesProvider.get());
  }

  public static AppConfiguration proxyProvidesConfigurationRepository$app_release(
      ConfigurationModule instance, Resources resources) {
    // A null configuration from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.providesConfigurationRepository$app_release(resources), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppConfiguration get() {
    return provideInstance(module, resourcesProvider);
  }
}
