/*
 * Builds a CalnovoProEngine from a single dependency. get() calls provideInstance, which resolves
 * the download service interactor and calls the module through proxyProvideCalnovoEngine. That
 * method rejects a null result. Other factories, such as the one for preferences, can take this
 * factory as their engine provider.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoProEngine from ApplicationModule.provideCalnovoEngine, which needs only the download
 * service interactor. Each get() asks that provider again and calls the module method again.
 */
public final class ApplicationModule_ProvideCalnovoEngineFactory implements Factory<CalnovoProEngine> {
  private final ApplicationModule module;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  public ApplicationModule_ProvideCalnovoEngineFactory(ApplicationModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    this.module = module;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
  }

  public static ApplicationModule_ProvideCalnovoEngineFactory create(ApplicationModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    return new ApplicationModule_ProvideCalnovoEngineFactory(module, downloadServiceInteractorProvider);
  }

  public static CalnovoProEngine provideInstance(ApplicationModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    // The provider is asked first; if it throws, provideCalnovoEngine is never called.
    return proxyProvideCalnovoEngine(module, downloadServiceInteractorProvider.get());
  }

  public static CalnovoProEngine proxyProvideCalnovoEngine(ApplicationModule instance,
      DownloadServiceInteractor downloadServiceInteractor) {
    // A null engine from the module becomes a NullPointerException with this message, so callers
    // of get() never receive null.
    return Preconditions.checkNotNull(instance.provideCalnovoEngine(downloadServiceInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Since nothing is cached here, every factory that holds this one as its engine provider
   * triggers a fresh module call each time it is resolved.
   */
  @Override
  public CalnovoProEngine get() {
    return provideInstance(module, downloadServiceInteractorProvider);
  }
}
