/*
 * Builds a CalnovoProContent on request. get() passes the fields to provideInstance, which
 * resolves the six providers in order. proxyProvideCalnovoContent then calls the module method
 * with the resolved values and rejects a null result. Apart from the references set in the
 * constructor, the factory holds no state.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoProContent through ApplicationModule.provideCalnovoContent with six dependencies. No
 * instance is kept between calls, so each get() resolves the dependencies and calls the module
 * method anew.
 */
public final class ApplicationModule_ProvideCalnovoContentFactory implements Factory<CalnovoProContent> {
  /**
   * Module instance that performs the construction; reused for every get(), so any state it holds
   * is seen by each build.
   */
  private final ApplicationModule module;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * Provider of an SdkContentProvider. The field drops the usual Provider suffix, so
   * sdkContentProvider.get() yields the SdkContentProvider itself, not another provider.
   */
  private final Provider<SdkContentProvider> sdkContentProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider;

  public ApplicationModule_ProvideCalnovoContentFactory(ApplicationModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.issueDownloaderInteractorProvider = issueDownloaderInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.sdkContentProvider = sdkContentProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Equivalent to calling the constructor; no validation happens here, so a null provider only
   * shows up when get() runs.
   */
  public static ApplicationModule_ProvideCalnovoContentFactory create(ApplicationModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    return new ApplicationModule_ProvideCalnovoContentFactory(module, downloadServiceInteractorProvider, issueDownloaderInteractorProvider, bookmarkInteractorProvider, sdkContentProvider, fileSystemRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Providers are called in parameter order: download service, issue downloader, bookmark, SDK
   * content provider, file system, dispatchers. If one throws, the providers after it are not
   * called and the module method does not run.
   */
  public static CalnovoProContent provideInstance(ApplicationModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    return proxyProvideCalnovoContent(module, downloadServiceInteractorProvider.get(), issueDownloaderInteractorProvider.get(), bookmarkInteractorProvider.get(), sdkContentProvider.get(), fileSystemRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Takes already-resolved values; the argument order must line up with provideCalnovoContent's
   * parameters. If the module returns null, checkNotNull throws a NullPointerException with the
   * message shown instead of passing the null on.
   */
  public static CalnovoProContent proxyProvideCalnovoContent(ApplicationModule instance,
      DownloadServiceInteractor downloadServiceInteractor,
      IssueDownloaderInteractor issueDownloaderInteractor,
      BookmarkInteractor bookmarkInteractor, SdkContentProvider sdkContentProvider,
      FileSystemRepository fileSystemRepository,
      ReaderCoroutineDispatchers coroutineDispatchers) {
    return Preconditions.checkNotNull(instance.provideCalnovoContent(downloadServiceInteractor, issueDownloaderInteractor, bookmarkInteractor, sdkContentProvider, fileSystemRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalnovoProContent get() {
    return provideInstance(module, downloadServiceInteractorProvider, issueDownloaderInteractorProvider, bookmarkInteractorProvider, sdkContentProvider, fileSystemRepositoryProvider, coroutineDispatchersProvider);
  }
}
