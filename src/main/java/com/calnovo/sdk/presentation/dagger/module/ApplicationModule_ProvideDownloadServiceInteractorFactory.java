/*
 * Produces a DownloadServiceInteractor by giving
 * ApplicationModule.provideDownloadServiceInteractor four dependencies: a ConnectivityRepository,
 * an SdkContentProvider, a DownloaderLauncher and a ConfigurationRepository. Each comes from its
 * own provider field. get passes the fields to provideInstance, which resolves them and calls the
 * proxy that invokes the module and checks the result. Because no instance is held, every get
 * resolves all four providers and calls the module again.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloadServiceInteractorFactory implements Factory<DownloadServiceInteractor> {
  private final ApplicationModule module;
  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;
  /**
   * Holds a provider, not an SdkContentProvider itself, and is resolved with get in
   * provideInstance like the other fields.
   */
  private final Provider<SdkContentProvider> sdkContentProvider;
  private final Provider<DownloaderLauncher> downloaderLauncherProvider;
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Only stores the five arguments; no provider is called until get.
   */
  public ApplicationModule_ProvideDownloadServiceInteractorFactory(
      ApplicationModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.sdkContentProvider = sdkContentProvider;
    this.downloaderLauncherProvider = downloaderLauncherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public DownloadServiceInteractor get() {
    return provideInstance(module, connectivityRepositoryProvider, sdkContentProvider, downloaderLauncherProvider, configurationRepositoryProvider);
  }

  public static DownloadServiceInteractor provideInstance(
      ApplicationModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    // Arguments are evaluated left to right, so connectivity is resolved first and configuration
    // last. An exception from one provider prevents the later ones from being called.
    return proxyProvideDownloadServiceInteractor(module, connectivityRepositoryProvider.get(), sdkContentProvider.get(), downloaderLauncherProvider.get(), configurationRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideDownloadServiceInteractorFactory create(
      ApplicationModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    // Static counterpart of the constructor with the same parameter order.
    return new ApplicationModule_ProvideDownloadServiceInteractorFactory(module, connectivityRepositoryProvider, sdkContentProvider, downloaderLauncherProvider, configurationRepositoryProvider);
  }

  public static DownloadServiceInteractor proxyProvideDownloadServiceInteractor(
      ApplicationModule instance,
      ConnectivityRepository connectivityRepository,
      SdkContentProvider sdkContentProvider,
      DownloaderLauncher downloaderLauncher,
      ConfigurationRepository configurationRepository) {
    // A null interactor from the module method becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideDownloadServiceInteractor(connectivityRepository, sdkContentProvider, downloaderLauncher, configurationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
