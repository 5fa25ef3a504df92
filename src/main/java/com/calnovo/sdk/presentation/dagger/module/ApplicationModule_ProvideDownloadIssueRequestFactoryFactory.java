/*
 * Creates a DownloadIssueRequestFactory through
 * ApplicationModule.provideDownloadIssueRequestFactory, giving it the ConfigurationRepository
 * drawn from the stored provider. The instance path runs get, then provideInstance, which resolves
 * the repository, then the proxy, which calls the module and checks the result. The static methods
 * let the same path start without an instance. Nothing is memoised, so repeated get calls repeat
 * the module call.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloadIssueRequestFactoryFactory implements Factory<DownloadIssueRequestFactory> {
  private final ApplicationModule module;
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ApplicationModule_ProvideDownloadIssueRequestFactoryFactory(
      ApplicationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    // Kept unresolved until get, so building this factory does not build the configuration
    // repository.
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public DownloadIssueRequestFactory get() {
    return provideInstance(module, configurationRepositoryProvider);
  }

  public static DownloadIssueRequestFactory provideInstance(
      ApplicationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return proxyProvideDownloadIssueRequestFactory(module, configurationRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideDownloadIssueRequestFactoryFactory create(
      ApplicationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ApplicationModule_ProvideDownloadIssueRequestFactoryFactory(module, configurationRepositoryProvider);
  }

  public static DownloadIssueRequestFactory proxyProvideDownloadIssueRequestFactory(
      ApplicationModule instance,
      ConfigurationRepository configurationRepository) {
    // A null from the module method is rejected with a NullPointerException holding this message.
    return Preconditions.checkNotNull(
        instance.provideDownloadIssueRequestFactory(configurationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
