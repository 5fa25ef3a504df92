/*
 * Builds the HTML reader's presenter, a HtmlReaderContract.ViewActions, for injection. create or
 * the constructor store a HtmlReaderModule and eleven providers. get() hands them to
 * provideInstance, which resolves each provider once per call and unboxes the thank-you-page flag.
 * It then forwards the values to proxyProvideHtmlReaderPresenter, which calls the module's
 * provideHtmlReaderPresenter and rejects a null result. The factory keeps nothing between calls,
 * so every get() asks the module again.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlReaderModule_ProvideHtmlReaderPresenterFactory implements Factory<HtmlReaderContract.ViewActions> {
  /**
   * The module whose provideHtmlReaderPresenter does the actual construction; it is held for as
   * long as the factory lives.
   */
  private final HtmlReaderModule module;

  private final Provider<HtmlReaderContract.View> contractProvider;

  private final Provider<HtmlReaderInteractor> interactorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * Supplies a boxed Boolean that provideInstance unboxes with booleanValue(). If this provider
   * returns null, that call throws a NullPointerException before the module is ever reached.
   */
  private final Provider<Boolean> hasThankYouPageProvider;

  private final Provider<CalnovoProEngine> engineManagerProvider;

  private final Provider<CalnovoProMigration> migrationManagerProvider;

  private final Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Only stores references; none of the providers is called here, so no dependency is resolved
   * until get().
   */
  public HtmlReaderModule_ProvideHtmlReaderPresenterFactory(
    HtmlReaderModule module, 
    Provider<HtmlReaderContract.View> contractProvider, 
    Provider<HtmlReaderInteractor> interactorProvider, 
    Provider<BookmarkInteractor> bookmarkInteractorProvider, 
    Provider<SdkNavigator> sdkNavigatorProvider, 
    Provider<FileSystemRepository> fileSystemRepositoryProvider, 
    Provider<Boolean> hasThankYouPageProvider, 
    Provider<CalnovoProEngine> engineManagerProvider, 
    Provider<CalnovoProMigration> migrationManagerProvider, 
    Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider, 
    Provider<UserRepository> userRepositoryProvider, 
    Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {  
    this.module = module;
    this.contractProvider = contractProvider;
    this.interactorProvider = interactorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.hasThankYouPageProvider = hasThankYouPageProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Static route to the constructor; it stores the same module and providers without resolving any
   * of them.
   */
  public static HtmlReaderModule_ProvideHtmlReaderPresenterFactory create(
      HtmlReaderModule module, 
      Provider<HtmlReaderContract.View> contractProvider, 
      Provider<HtmlReaderInteractor> interactorProvider, 
      Provider<BookmarkInteractor> bookmarkInteractorProvider, 
      Provider<SdkNavigator> sdkNavigatorProvider, 
      Provider<FileSystemRepository> fileSystemRepositoryProvider, 
      Provider<Boolean> hasThankYouPageProvider, Provider<CalnovoProEngine> engineManagerProvider, 
      Provider<CalnovoProMigration> migrationManagerProvider, 
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider){ 
    return new HtmlReaderModule_ProvideHtmlReaderPresenterFactory(module, contractProvider, interactorProvider, bookmarkInteractorProvider, sdkNavigatorProvider, fileSystemRepositoryProvider, hasThankYouPageProvider, engineManagerProvider, migrationManagerProvider, calnovoAnalyticsRepositoryProvider, userRepositoryProvider, coroutineDispatchersProvider); 
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in declaration
   * order. A provider that throws stops the later ones and the module from being called. All
   * values reach the proxy unchanged except the flag, which is unboxed.
   */
  public static HtmlReaderContract.ViewActions provideInstance(
      HtmlReaderModule module, 
      Provider<HtmlReaderContract.View> contractProvider, 
      Provider<HtmlReaderInteractor> interactorProvider, 
      Provider<BookmarkInteractor> bookmarkInteractorProvider, 
      Provider<SdkNavigator> sdkNavigatorProvider, 
      Provider<FileSystemRepository> fileSystemRepositoryProvider, 
      Provider<Boolean> hasThankYouPageProvider, 
      Provider<CalnovoProEngine> engineManagerProvider, 
      Provider<CalnovoProMigration> migrationManagerProvider, 
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) { 
    return proxyProvideHtmlReaderPresenter(module, contractProvider.get(), interactorProvider.get(), bookmarkInteractorProvider.get(), sdkNavigatorProvider.get(), fileSystemRepositoryProvider.get(), hasThankYouPageProvider.get().booleanValue(), engineManagerProvider.get(), migrationManagerProvider.get(), calnovoAnalyticsRepositoryProvider.get(), userRepositoryProvider.get(), coroutineDispatchersProvider.get()); 
  }

  /**
   * Calls the module directly and passes its result through Preconditions.checkNotNull. That check
   * throws a NullPointerException carrying the given message when the module returns null, so
   * get() never yields null. The analytics repository is passed here before the user repository,
   * the reverse of the PDF presenter factory's order.
   */
  public static HtmlReaderContract.ViewActions proxyProvideHtmlReaderPresenter(HtmlReaderModule instance, HtmlReaderContract.View contract, HtmlReaderInteractor interactor, BookmarkInteractor bookmarkInteractor, SdkNavigator sdkNavigator, FileSystemRepository fileSystemRepository, boolean hasThankYouPage, CalnovoProEngine engineManager, CalnovoProMigration migrationManager, CalnovoAnalyticsRepository calnovoAnalyticsRepository, UserRepository userRepository, ReaderCoroutineDispatchers coroutineDispatchers) { 
    return Preconditions.checkNotNull(instance.provideHtmlReaderPresenter(contract, interactor, bookmarkInteractor, sdkNavigator, fileSystemRepository, hasThankYouPage, engineManager, migrationManager, calnovoAnalyticsRepository, userRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HtmlReaderContract.ViewActions get() {
    // Each call takes the static path with the stored providers; no result is memoized in this
    // class.
    return provideInstance(module, contractProvider, interactorProvider, bookmarkInteractorProvider, sdkNavigatorProvider, fileSystemRepositoryProvider, hasThankYouPageProvider, engineManagerProvider, migrationManagerProvider, calnovoAnalyticsRepositoryProvider, userRepositoryProvider, coroutineDispatchersProvider);
  }
}
