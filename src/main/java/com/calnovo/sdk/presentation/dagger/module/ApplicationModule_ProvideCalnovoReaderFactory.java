/*
 * Builds a CalnovoProReader, the widest binding here. get() passes all ten stored references to
 * provideInstance, which resolves the nine dependency providers. proxyProvideCalnovoReader then
 * calls the module and rejects a null result. Because migration and content are themselves built
 * by other module methods, one reader build can set off several more module calls. For example, if
 * the migration and content providers are the migration and content factories, one get() runs
 * provideCalnovoMigration, then provideCalnovoContent, then provideCalnovoReader.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.interactor.FeaturedArticleInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.interactor.PreviewArticleInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoProReader from ApplicationModule.provideCalnovoReader with nine dependencies. Two of
 * them, CalnovoProMigration and CalnovoProContent, are themselves products of other module methods, so
 * this binding depends on those bindings. No instance is kept between calls.
 */
public final class ApplicationModule_ProvideCalnovoReaderFactory implements Factory<CalnovoProReader> {
  /**
   * Module whose provideCalnovoReader makes the final object; the same instance also serves any
   * other factory built over it.
   */
  private final ApplicationModule module;

  private final Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider;

  private final Provider<FeaturedArticleInteractor> featuredArticleInteractorProvider;

  private final Provider<PreviewArticleInteractor> previewArticleInteractorProvider;

  /**
   * Provider of an SdkContentProvider; despite the name, get() returns the SdkContentProvider
   * itself.
   */
  private final Provider<SdkContentProvider> sdkContentProvider;

  /**
   * Named as a migration manager, but it yields the CalnovoProMigration passed to the module as
   * migrationManager.
   */
  private final Provider<CalnovoProMigration> migrationManagerProvider;

  /**
   * Resolved between migration and content, so a failure here means content is never built for
   * this call.
   */
  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  /**
   * Yields the CalnovoProContent that the module receives as contentManager.
   */
  private final Provider<CalnovoProContent> contentManagerProvider;

  /**
   * Asked after content, so when content is built by its own factory, that build finishes before
   * analytics is looked up.
   */
  private final Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider;

  /**
   * Asked last of all the providers; if anything before it throws, it is never called.
   */
  private final Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Stores each argument as given and checks none of them; a null provider only fails when get()
   * reaches it.
   */
  public ApplicationModule_ProvideCalnovoReaderFactory(ApplicationModule module,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<FeaturedArticleInteractor> featuredArticleInteractorProvider,
      Provider<PreviewArticleInteractor> previewArticleInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<CalnovoProMigration> migrationManagerProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoProContent> contentManagerProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.issueDownloaderInteractorProvider = issueDownloaderInteractorProvider;
    this.featuredArticleInteractorProvider = featuredArticleInteractorProvider;
    this.previewArticleInteractorProvider = previewArticleInteractorProvider;
    this.sdkContentProvider = sdkContentProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Equivalent to the constructor. Two calls with the same arguments give separate factories that
   * share the providers.
   */
  public static ApplicationModule_ProvideCalnovoReaderFactory create(ApplicationModule module,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<FeaturedArticleInteractor> featuredArticleInteractorProvider,
      Provider<PreviewArticleInteractor> previewArticleInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<CalnovoProMigration> migrationManagerProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoProContent> contentManagerProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    return new ApplicationModule_ProvideCalnovoReaderFactory(module, issueDownloaderInteractorProvider, featuredArticleInteractorProvider, previewArticleInteractorProvider, sdkContentProvider, migrationManagerProvider, connectivityRepositoryProvider, contentManagerProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Providers are called in parameter order: issue downloader, featured article, preview article,
   * SDK content provider, migration, connectivity, content, analytics, dispatchers. Migration and
   * content are therefore obtained after the three interactors. If any call throws, the rest are
   * skipped and provideCalnovoReader is not called.
   */
  public static CalnovoProReader provideInstance(ApplicationModule module,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<FeaturedArticleInteractor> featuredArticleInteractorProvider,
      Provider<PreviewArticleInteractor> previewArticleInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<CalnovoProMigration> migrationManagerProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoProContent> contentManagerProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    return proxyProvideCalnovoReader(module, issueDownloaderInteractorProvider.get(), featuredArticleInteractorProvider.get(), previewArticleInteractorProvider.get(), sdkContentProvider.get(), migrationManagerProvider.get(), connectivityRepositoryProvider.get(), contentManagerProvider.get(), calnovoAnalyticsRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Accepts already-resolved values. migrationManager and contentManager must be the
   * CalnovoProMigration and CalnovoProContent objects, in the positions provideCalnovoReader
   * expects.
   */
  public static CalnovoProReader proxyProvideCalnovoReader(ApplicationModule instance,
      IssueDownloaderInteractor issueDownloaderInteractor,
      FeaturedArticleInteractor featuredArticleInteractor,
      PreviewArticleInteractor previewArticleInteractor,
      SdkContentProvider sdkContentProvider, CalnovoProMigration migrationManager,
      ConnectivityRepository connectivityRepository, CalnovoProContent contentManager,
      CalnovoAnalyticsRepository calnovoAnalyticsRepository,
      ReaderCoroutineDispatchers coroutineDispatchers) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no reader is ever returned as null.
    return Preconditions.checkNotNull(instance.provideCalnovoReader(issueDownloaderInteractor, featuredArticleInteractor, previewArticleInteractor, sdkContentProvider, migrationManager, connectivityRepository, contentManager, calnovoAnalyticsRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This class caches nothing. Repeated calls re-resolve all nine dependencies and may rebuild
   * migration and content, depending on their providers.
   */
  @Override
  public CalnovoProReader get() {
    return provideInstance(module, issueDownloaderInteractorProvider, featuredArticleInteractorProvider, previewArticleInteractorProvider, sdkContentProvider, migrationManagerProvider, connectivityRepositoryProvider, contentManagerProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatchersProvider);
  }
}
