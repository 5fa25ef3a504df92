/*
 * Builds the NetworkChangeReceiver for a download service. The factory stores the module and three
 * providers, and get() hands them to provideInstance. provideInstance resolves the download
 * service interactor, the bookmark interactor and the coroutine dispatchers.
 * proxyProvideNetworkChangeReceiver then passes those values to the module and checks the result.
 * Callers that already hold the three values can call the proxy directly.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloaderServiceModule_ProvideNetworkChangeReceiverFactory
    implements Factory<NetworkChangeReceiver> {
  private final DownloaderServiceModule module;

  /**
   * The three providers are kept unresolved, so each dependency is built or looked up only when a
   * receiver is requested.
   */
  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<ReaderCoroutineDispatchers> dispatchersProvider;

  public DownloaderServiceModule_ProvideNetworkChangeReceiverFactory(
      DownloaderServiceModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCoroutineDispatchers> dispatchersProvider) {
    this.module = module;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NetworkChangeReceiver get() {
    return provideInstance(
        module,
        downloadServiceInteractorProvider,
        bookmarkInteractorProvider,
        dispatchersProvider);
  }

  /**
   * Static counterpart of the constructor, taking the same four arguments in the same order.
   */
  public static DownloaderServiceModule_ProvideNetworkChangeReceiverFactory create(
      DownloaderServiceModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCoroutineDispatchers> dispatchersProvider) {
    return new DownloaderServiceModule_ProvideNetworkChangeReceiverFactory(
        module, downloadServiceInteractorProvider, bookmarkInteractorProvider, dispatchersProvider);
  }

  public static NetworkChangeReceiver provideInstance(
      DownloaderServiceModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCoroutineDispatchers> dispatchersProvider) {
    // Dependencies are resolved left to right: service interactor first, then bookmark interactor,
    // then dispatchers. A provider that throws stops the chain before the module is called.
    return proxyProvideNetworkChangeReceiver(
        module,
        downloadServiceInteractorProvider.get(),
        bookmarkInteractorProvider.get(),
        dispatchersProvider.get());
  }

  public static NetworkChangeReceiver proxyProvideNetworkChangeReceiver(
      DownloaderServiceModule instance,
      DownloadServiceInteractor downloadServiceInteractor,
      BookmarkInteractor bookmarkInteractor,
      ReaderCoroutineDispatchers dispatchers) {
    // The module builds a new receiver each time, so every call here returns a distinct instance.
    // A null result raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideNetworkChangeReceiver(
            downloadServiceInteractor, bookmarkInteractor, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
