/*
 * Returns a DownloaderListenerInteractor from
 * ApplicationModule.provideDownloaderListenerInteractor, a method with no dependencies, so the
 * module is the factory's only state. get goes through provideInstance to the proxy. Each call
 * reaches the module method again, since no instance is kept here.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDownloaderListenerInteractorFactory implements Factory<DownloaderListenerInteractor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDownloaderListenerInteractorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DownloaderListenerInteractor get() {
    return provideInstance(module);
  }

  public static DownloaderListenerInteractor provideInstance(ApplicationModule module) {
    return proxyProvideDownloaderListenerInteractor(module);
  }

  public static ApplicationModule_ProvideDownloaderListenerInteractorFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDownloaderListenerInteractorFactory(module);
  }

  public static DownloaderListenerInteractor proxyProvideDownloaderListenerInteractor(
      ApplicationModule instance) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideDownloaderListenerInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
