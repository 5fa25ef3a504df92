/*
 * Builds a DownloaderEngine by passing a DatabaseRepository, a ConnectivityRepository, a
 * FileSystemRepository and the Android Application to ApplicationModule.provideDownloaderEngine.
 * The constructor or create stores the module and the four providers. get sends them to
 * provideInstance, which resolves each one and hands the values to the proxy, which runs the
 * module method and checks for null. No engine is cached, so each get asks the providers and the
 * module anew.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloaderEngineFactory implements Factory<DownloaderEngine> {
  private final ApplicationModule module;
  /**
   * Provider of the DatabaseRepository, passed as the first dependency to the module method.
   */
  private final Provider<DatabaseRepository> repositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * Supplies the Application, which is given last to the module method.
   */
  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideDownloaderEngineFactory(ApplicationModule module,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<Application> appProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public DownloaderEngine get() {
    return provideInstance(module, repositoryProvider, connectivityRepositoryProvider, fileSystemRepositoryProvider, appProvider);
  }

  public static DownloaderEngine provideInstance(ApplicationModule module,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<Application> appProvider) {
    // The database, connectivity, file system and application providers are resolved in that order
    // before the module is called. A failure in one skips the rest.
    return proxyProvideDownloaderEngine(module, repositoryProvider.get(), connectivityRepositoryProvider.get(), fileSystemRepositoryProvider.get(), appProvider.get());
  }

  public static ApplicationModule_ProvideDownloaderEngineFactory create(ApplicationModule module,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideDownloaderEngineFactory(module, repositoryProvider, connectivityRepositoryProvider, fileSystemRepositoryProvider, appProvider);
  }

  public static DownloaderEngine proxyProvideDownloaderEngine(ApplicationModule instance,
      DatabaseRepository repository,
      ConnectivityRepository connectivityRepository,
      FileSystemRepository fileSystemRepository,
      Application app) {
    // A null from provideDownloaderEngine raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDownloaderEngine(repository, connectivityRepository, fileSystemRepository, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
