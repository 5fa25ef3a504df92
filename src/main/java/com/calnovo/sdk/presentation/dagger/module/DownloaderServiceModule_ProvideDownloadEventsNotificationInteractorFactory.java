/*
 * Supplies the DownloadEventsInteractor from DownloaderServiceModule. get() goes through
 * provideInstance to the static proxy, which calls provideDownloadEventsNotificationInteractor and
 * rejects null. That module method constructs a new DownloadPostBusEventsRepository, so each call
 * here yields a new object.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory
    implements Factory<DownloadEventsInteractor> {
  private final DownloaderServiceModule module;

  public DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory(
      DownloaderServiceModule module) {
    this.module = module;
  }

  @Override
  public DownloadEventsInteractor get() {
    return provideInstance(module);
  }

  public static DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory create(
      DownloaderServiceModule module) {
    return new DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory(module);
  }

  public static DownloadEventsInteractor provideInstance(DownloaderServiceModule module) {
    return proxyProvideDownloadEventsNotificationInteractor(module);
  }

  public static DownloadEventsInteractor proxyProvideDownloadEventsNotificationInteractor(
      DownloaderServiceModule instance) {
    // Callable without a factory instance. A null from the module raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideDownloadEventsNotificationInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
