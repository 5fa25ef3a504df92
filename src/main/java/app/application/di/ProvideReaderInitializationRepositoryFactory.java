/*
 * Wraps CalnovoReaderModule's method that builds the reader initialization repository so that it
 * can be requested through Dagger's Factory interface. Four providers are stored at construction.
 * get() and provideInstance() call them in a fixed order and pass the four values to the proxy
 * method, which invokes the module and turns a null result into a NullPointerException.
 */
package app.application.di;

import app.reader.init.CalnovoReaderInitializationRepository;
import app.config.settings.AppConfiguration;
import app.locale.data.ResourceProvider;
import app.share.listeners.ShareListenerProvider;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoReaderInitializationRepository through the module, resolving preferences,
 * configuration, resources and sharing dependencies on every get().
 */
public final class ProvideReaderInitializationRepositoryFactory
    implements Factory<CalnovoReaderInitializationRepository> {
  private final CalnovoReaderModule module;

  /**
   * The field names speak of repositories, but the element types are UserPreferences,
   * AppConfiguration, ResourceProvider and ShareListenerProvider; go by the type when wiring.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<ShareListenerProvider> sharingRepositoryProvider;

  /**
   * Only stores references. A null module or provider is not detected here and fails with a
   * NullPointerException at the first get().
   */
  public ProvideReaderInitializationRepositoryFactory(
      CalnovoReaderModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ShareListenerProvider> sharingRepositoryProvider) {

    this.module = module;

    this.userManagerRepositoryProvider = userManagerRepositoryProvider;

    this.configurationRepositoryProvider = configurationRepositoryProvider;

    this.resourcesRepositoryProvider = resourcesRepositoryProvider;

    this.sharingRepositoryProvider = sharingRepositoryProvider;
  }

  @Override
  public CalnovoReaderInitializationRepository get() {
    // Arguments are evaluated left to right, so preferences are resolved first and the sharing
    // provider last. An exception from any provider stops the chain before the module runs.
    return proxyProvideCalnovoReaderInitializationRepository$app_release(
        module,
        userManagerRepositoryProvider.get(),
        configurationRepositoryProvider.get(),
        resourcesRepositoryProvider.get(),
        sharingRepositoryProvider.get());
  }

  public static ProvideReaderInitializationRepositoryFactory create(
      CalnovoReaderModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ShareListenerProvider> sharingRepositoryProvider) {
    return new ProvideReaderInitializationRepositoryFactory(
        module,
        userManagerRepositoryProvider,
        configurationRepositoryProvider,
        resourcesRepositoryProvider,
        sharingRepositoryProvider);
  }

  /**
   * Calls the module with values that are already resolved. Preconditions.checkNotNull returns a
   * non-null repository as it is and otherwise throws with the given message, which keeps null out
   * of the graph.
   */
  public static CalnovoReaderInitializationRepository
      proxyProvideCalnovoReaderInitializationRepository$app_release(
          CalnovoReaderModule instance,
          UserPreferences userPreferences,
          AppConfiguration appConfiguration,
          ResourceProvider resourceProvider,
          ShareListenerProvider shareListenerProvider) {
    return Preconditions.checkNotNull(
        instance.provideCalnovoReaderInitializationRepository$app_release(
            userPreferences,
            appConfiguration,
            resourceProvider,
            shareListenerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of get() that takes the providers directly; order and null handling are the
   * same.
   */
  public static CalnovoReaderInitializationRepository provideInstance(
      CalnovoReaderModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ShareListenerProvider> sharingRepositoryProvider) {
    return proxyProvideCalnovoReaderInitializationRepository$app_release(
        module,
        userManagerRepositoryProvider.get(),
        configurationRepositoryProvider.get(),
        resourcesRepositoryProvider.get(),
        sharingRepositoryProvider.get());
  }
}
