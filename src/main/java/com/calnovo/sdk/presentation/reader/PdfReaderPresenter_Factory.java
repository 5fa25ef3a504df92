/*
 * Builds PdfReaderPresenter instances for Dagger from eleven providers, one per constructor
 * parameter. create wraps the providers in a factory, and get delegates to provideInstance, which
 * calls get on every provider and passes the results to the presenter constructor in a fixed
 * order. newPdfReaderPresenter builds a presenter directly from values that are already resolved.
 * The factory keeps no presenter, so each get call builds a new one and asks every provider again.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfReaderPresenter_Factory implements Factory<PdfReaderPresenter> {
  /**
   * The providers are stored unresolved and read only when a presenter is built, so the presenter
   * receives whatever each provider returns at that moment.
   */
  private final Provider<IssueInformation> issueInformationProvider;

  private final Provider<PdfReaderContract.View> viewProvider;

  private final Provider<PdfReaderInteractor> interactorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<CalnovoProEngine> engineManagerProvider;

  private final Provider<CalnovoProMigration> calnovoProMigrationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider;

  private final Provider<ReaderCoroutineDispatchers> coroutineDispatcherProvider;

  /**
   * Only stores the providers without calling any of them; dependencies are first requested when
   * get runs.
   */
  public PdfReaderPresenter_Factory(Provider<IssueInformation> issueInformationProvider,
      Provider<PdfReaderContract.View> viewProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider, Provider<CalnovoProEngine> engineManagerProvider,
      Provider<CalnovoProMigration> calnovoProMigrationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatcherProvider) {
    this.issueInformationProvider = issueInformationProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.readerCustomizationInteractorProvider = readerCustomizationInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.calnovoProMigrationProvider = calnovoProMigrationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Static entry point with the same parameter list as the constructor; it adds no checks and
   * returns a new factory on each call.
   */
  public static PdfReaderPresenter_Factory create(
      Provider<IssueInformation> issueInformationProvider,
      Provider<PdfReaderContract.View> viewProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider, Provider<CalnovoProEngine> engineManagerProvider,
      Provider<CalnovoProMigration> calnovoProMigrationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatcherProvider) {
    // Keeps the constructor's argument order, and the constructor stores each provider in the
    // field of the same name.
    return new PdfReaderPresenter_Factory(issueInformationProvider, viewProvider, interactorProvider, bookmarkInteractorProvider, readerCustomizationInteractorProvider, sdkNavigatorProvider, engineManagerProvider, calnovoProMigrationProvider, userRepositoryProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Builds a presenter from values already in hand and bypasses the providers. Arguments reach the
   * constructor in the order received, so a caller must keep that order, for example the view
   * second and the dispatchers last.
   */
  public static PdfReaderPresenter newPdfReaderPresenter(IssueInformation issueInformation,
      PdfReaderContract.View view, PdfReaderInteractor interactor,
      BookmarkInteractor bookmarkInteractor,
      ReaderCustomizationInteractor readerCustomizationInteractor, SdkNavigator sdkNavigator,
      CalnovoProEngine engineManager, CalnovoProMigration calnovoProMigration,
      UserRepository userRepository, CalnovoAnalyticsRepository calnovoAnalyticsRepository,
      ReaderCoroutineDispatchers coroutineDispatcher) {
    return new PdfReaderPresenter(issueInformation, view, interactor, bookmarkInteractor, readerCustomizationInteractor, sdkNavigator, engineManager, calnovoProMigration, userRepository, calnovoAnalyticsRepository, coroutineDispatcher);
  }

  /**
   * Resolves all eleven providers left to right, one get call each, and hands the results to the
   * presenter constructor. If any provider throws, no presenter is built and the exception reaches
   * the caller.
   */
  public static PdfReaderPresenter provideInstance(
      Provider<IssueInformation> issueInformationProvider,
      Provider<PdfReaderContract.View> viewProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider, Provider<CalnovoProEngine> engineManagerProvider,
      Provider<CalnovoProMigration> calnovoProMigrationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatcherProvider) {
    return new PdfReaderPresenter(issueInformationProvider.get(), viewProvider.get(), interactorProvider.get(), bookmarkInteractorProvider.get(), readerCustomizationInteractorProvider.get(), sdkNavigatorProvider.get(), engineManagerProvider.get(), calnovoProMigrationProvider.get(), userRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Each call yields a new presenter built from the stored providers, since neither this method
   * nor provideInstance keeps the result.
   */
  @Override
  public PdfReaderPresenter get() {
    return provideInstance(issueInformationProvider, viewProvider, interactorProvider, bookmarkInteractorProvider, readerCustomizationInteractorProvider, sdkNavigatorProvider, engineManagerProvider, calnovoProMigrationProvider, userRepositoryProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatcherProvider);
  }
}
