/*
 * Supplies a DownloaderInteractor from ApplicationModule.provideDownloaderInteractor, which takes
 * a DatabaseRepository and a DownloaderEngine. get hands the stored providers to provideInstance,
 * which resolves the repository before the engine and passes both to the proxy, where the module
 * is called and its result checked. Nothing is retained between calls, so whether the same engine
 * is reused depends on the engine provider, not on this class.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloaderInteractorFactory implements Factory<DownloaderInteractor> {
  private final ApplicationModule module;
  private final Provider<DatabaseRepository> repositoryProvider;
  /**
   * Resolved on every get, always after the repository provider.
   */
  private final Provider<DownloaderEngine> engineProvider;

  public ApplicationModule_ProvideDownloaderInteractorFactory(
      ApplicationModule module,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<DownloaderEngine> engineProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public DownloaderInteractor get() {
    return provideInstance(module, repositoryProvider, engineProvider);
  }

  public static DownloaderInteractor provideInstance(
      ApplicationModule module,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<DownloaderEngine> engineProvider) {
    return proxyProvideDownloaderInteractor(module, repositoryProvider.get(), engineProvider.get());
  }

  public static ApplicationModule_ProvideDownloaderInteractorFactory create(
      ApplicationModule module,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<DownloaderEngine> engineProvider) {
    return new ApplicationModule_ProvideDownloaderInteractorFactory(module, repositoryProvider, engineProvider);
  }

  public static DownloaderInteractor proxyProvideDownloaderInteractor(
      ApplicationModule instance,
      DatabaseRepository repository,
      DownloaderEngine engine) {
    // A null interactor is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideDownloaderInteractor(repository, engine),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
