/*
 * Supplies the PDF reader presenter for injection. get() resolves ten providers: view, PDF
 * interactor, bookmark interactor, customization interactor, navigator, engine, migration, user
 * repository, analytics repository and coroutine dispatchers. It passes the values to
 * PdfReaderModule.providePdfReaderPresenter, which adds its own IssueInformation and builds a new
 * PdfReaderPresenter. A null result is rejected with a NullPointerException through
 * Preconditions.checkNotNull. No result is stored, so every get() yields a new presenter built
 * from whatever the providers return at that moment.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for PDF Reader
 */
public final class PdfReaderModule_ProvidePdfReaderPresenterFactory implements Factory<PdfReaderContract.ViewActions> {
  /**
   * The source of the IssueInformation and the place where the presenter is actually constructed.
   */
  private final PdfReaderModule module;

  /**
   * The View it supplies becomes the presenter's view, because the module method's parameter
   * shadows the module's own view field.
   */
  private final Provider<PdfReaderContract.View> contractProvider;

  private final Provider<PdfReaderInteractor> interactorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * An input the HTML presenter factory lacks; that factory takes a file system repository and a
   * thank-you-page flag instead.
   */
  private final Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<CalnovoProEngine> engineManagerProvider;

  private final Provider<CalnovoProMigration> migrationManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider;

  private final Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Only stores references; no dependency is resolved at construction.
   */
  public PdfReaderModule_ProvidePdfReaderPresenterFactory(
    PdfReaderModule module, 
    Provider<PdfReaderContract.View> contractProvider, 
    Provider<PdfReaderInteractor> interactorProvider, 
    Provider<BookmarkInteractor> bookmarkInteractorProvider, 
    Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider, 
    Provider<SdkNavigator> sdkNavigatorProvider, 
    Provider<CalnovoProEngine> engineManagerProvider, 
    Provider<CalnovoProMigration> migrationManagerProvider, 
    Provider<UserRepository> userRepositoryProvider, 
    Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider, 
    Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {  
    this.module = module;
    this.contractProvider = contractProvider;
    this.interactorProvider = interactorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.readerCustomizationInteractorProvider = readerCustomizationInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Static route to the constructor with the same parameters.
   */
  public static PdfReaderModule_ProvidePdfReaderPresenterFactory create(
      PdfReaderModule module, 
      Provider<PdfReaderContract.View> contractProvider, 
      Provider<PdfReaderInteractor> interactorProvider, 
      Provider<BookmarkInteractor> bookmarkInteractorProvider, 
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider, 
      Provider<SdkNavigator> sdkNavigatorProvider, 
      Provider<CalnovoProEngine> engineManagerProvider, 
      Provider<CalnovoProMigration> migrationManagerProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider, 
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider){ 
    return new PdfReaderModule_ProvidePdfReaderPresenterFactory(module, contractProvider, interactorProvider, bookmarkInteractorProvider, readerCustomizationInteractorProvider, sdkNavigatorProvider, engineManagerProvider, migrationManagerProvider, userRepositoryProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatchersProvider); 
  }

  /**
   * Resolves the ten providers in argument order. All of them return reference types, so, unlike
   * in the HTML factory, nothing is unboxed, and a null value goes to the module without any
   * check.
   */
  public static PdfReaderContract.ViewActions provideInstance(
      PdfReaderModule module, 
      Provider<PdfReaderContract.View> contractProvider, 
      Provider<PdfReaderInteractor> interactorProvider, 
      Provider<BookmarkInteractor> bookmarkInteractorProvider, 
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider, 
      Provider<SdkNavigator> sdkNavigatorProvider, 
      Provider<CalnovoProEngine> engineManagerProvider, 
      Provider<CalnovoProMigration> migrationManagerProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider, 
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) { 
    return proxyProvidePdfReaderPresenter(module, contractProvider.get(), interactorProvider.get(), bookmarkInteractorProvider.get(), readerCustomizationInteractorProvider.get(), sdkNavigatorProvider.get(), engineManagerProvider.get(), migrationManagerProvider.get(), userRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), coroutineDispatchersProvider.get()); 
  }

  /**
   * The arguments follow the module method's parameter order. Here the user repository comes
   * before the analytics repository, the reverse of the HTML factory, so a reordering must be made
   * in both the module and this call.
   */
  public static PdfReaderContract.ViewActions proxyProvidePdfReaderPresenter(PdfReaderModule instance, PdfReaderContract.View contract, PdfReaderInteractor interactor, BookmarkInteractor bookmarkInteractor, ReaderCustomizationInteractor readerCustomizationInteractor, SdkNavigator sdkNavigator, CalnovoProEngine engineManager, CalnovoProMigration migrationManager, UserRepository userRepository, CalnovoAnalyticsRepository calnovoAnalyticsRepository, ReaderCoroutineDispatchers coroutineDispatchers) { 
    return Preconditions.checkNotNull(instance.providePdfReaderPresenter(contract, interactor, bookmarkInteractor, readerCustomizationInteractor, sdkNavigator, engineManager, migrationManager, userRepository, calnovoAnalyticsRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PdfReaderContract.ViewActions get() {
    // Each call goes through the static path with the stored providers; nothing is memoized.
    return provideInstance(module, contractProvider, interactorProvider, bookmarkInteractorProvider, readerCustomizationInteractorProvider, sdkNavigatorProvider, engineManagerProvider, migrationManagerProvider, userRepositoryProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatchersProvider);
  }
}
