/*
 * Produces an IssueDownloaderInteractor by calling ApplicationModule's
 * provideIssueReaderInteractor with an issue repository, a user repository, a
 * DownloadIssueRequestFactory and a DownloadServiceInteractor. The four are held as Providers and
 * are only resolved inside provideInstance when get() runs. They are then passed to the static
 * proxy, which calls the module and null-checks the result. The class keeps no cache, so each
 * get() resolves the providers and calls the module again.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIssueReaderInteractorFactory
    implements Factory<IssueDownloaderInteractor> {
  private final ApplicationModule module;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stored unresolved. Whether the objects these providers return are shared or fresh is decided
   * by whoever builds the providers, not by this class.
   */
  private final Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  public ApplicationModule_ProvideIssueReaderInteractorFactory(ApplicationModule module,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    this.module = module;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.downloadIssueRequestFactoryProvider = downloadIssueRequestFactoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
  }

  @Override
  public IssueDownloaderInteractor get() {
    return provideInstance(module, issueRepositoryProvider, userRepositoryProvider, downloadIssueRequestFactoryProvider, downloadServiceInteractorProvider);
  }

  public static ApplicationModule_ProvideIssueReaderInteractorFactory create(
      ApplicationModule module, Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    return new ApplicationModule_ProvideIssueReaderInteractorFactory(module, issueRepositoryProvider, userRepositoryProvider, downloadIssueRequestFactoryProvider, downloadServiceInteractorProvider);
  }

  public static IssueDownloaderInteractor proxyProvideIssueReaderInteractor(
      ApplicationModule instance, IssueRepository issueRepository,
      UserRepository userRepository,
      DownloadIssueRequestFactory downloadIssueRequestFactory,
      DownloadServiceInteractor downloadServiceInteractor) {
    // Parameter order matters: issue repository first, then user repository, request factory and
    // download-service interactor. A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideIssueReaderInteractor(issueRepository, userRepository, downloadIssueRequestFactory, downloadServiceInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IssueDownloaderInteractor provideInstance(ApplicationModule module,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    // Arguments are evaluated left to right, so issueRepositoryProvider is queried first and
    // downloadServiceInteractorProvider last, and an exception from any provider propagates before
    // the module is called. Example: if downloadIssueRequestFactoryProvider throws, the issue and
    // user repositories have already been obtained but the download-service provider is never
    // asked.
    return proxyProvideIssueReaderInteractor(module, issueRepositoryProvider.get(), userRepositoryProvider.get(), downloadIssueRequestFactoryProvider.get(), downloadServiceInteractorProvider.get());
  }
}
