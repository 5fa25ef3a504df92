/*
 * Builds a SettingsInteractor from Resources and an AppConfiguration through ConfigurationModule.
 * The AppConfiguration input has the type that ConfigurationRepositoryFactory returns from the
 * same module, and both factories take Resources. get() resolves both providers on every call, and
 * the proxy null-checks the module's result.
 */
package app.di.factory;

import android.content.res.Resources;

import app.account.interactor.SettingsInteractor;
import app.config.settings.AppConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsConfigurationInteractorFactory implements Factory<SettingsInteractor> {
  private final ConfigurationModule module;

  /**
   * Supplies the Resources that becomes the first argument of the module method.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the AppConfiguration that becomes the second argument of the module method.
   */
  private final Provider<AppConfiguration> configurationRepositoryProvider;

  public SettingsConfigurationInteractorFactory(ConfigurationModule module,
      Provider<Resources> resourcesProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static SettingsConfigurationInteractorFactory create(ConfigurationModule module,
      Provider<Resources> resourcesProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    return new SettingsConfigurationInteractorFactory(module, resourcesProvider, configurationRepositoryProvider);
  }

  public static SettingsInteractor provideInstance(ConfigurationModule module,
      Provider<Resources> resourcesProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    // Resources is resolved before AppConfiguration each time. This class stores neither value.
    return proxyProvideSettingsConfigurationInteractor$app_release(module, resourcesProvider.get(), configurationRepositoryProvider.get());
  }

  public static SettingsInteractor proxyProvideSettingsConfigurationInteractor$app_release(
      ConfigurationModule instance, Resources resources,
      AppConfiguration configurationRepository) {
    // If the module returns null, a NullPointerException with this message is thrown instead of a
    // null interactor being injected.
    return Preconditions.checkNotNull(instance.provideSettingsConfigurationInteractor$app_release(resources, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsInteractor get() {
    return provideInstance(module, resourcesProvider, configurationRepositoryProvider);
  }
}
