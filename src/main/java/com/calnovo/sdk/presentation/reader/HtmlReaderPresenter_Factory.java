/*
 * Builds HtmlReaderPresenter instances for Dagger from thirteen injected providers covering issue
 * data, the view, interactors, navigation, engine and migration objects, two flag-like values,
 * repositories and coroutine dispatchers. The constructor and create only store the providers.
 * Nothing is resolved until get() runs, which hands them to provideInstance. provideInstance asks
 * each provider for one value and calls the presenter constructor. newHtmlReaderPresenter skips
 * providers altogether for callers that already hold concrete values.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so a component can ask for a presenter through get(). Each request
 * yields a freshly constructed object, since this class keeps no cached instance.
 */
public final class HtmlReaderPresenter_Factory implements Factory<HtmlReaderPresenter> {
  private final Provider<IssueInformation> issueInformationProvider;

  private final Provider<HtmlReaderContract.View> viewProvider;

  private final Provider<HtmlReaderInteractor> interactorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<CalnovoProEngine> engineManagerProvider;

  private final Provider<CalnovoProMigration> migrationManagerProvider;

  /**
   * The boolean and int inputs come through boxed providers like every other dependency, so a
   * provider could return null here. newHtmlReaderPresenter, by contrast, takes primitives and
   * cannot receive null for these two values.
   */
  private final Provider<Boolean> hasThankYouPageProvider;

  private final Provider<Integer> storyIdProvider;

  private final Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReaderCoroutineDispatchers> coroutineDispatcherProvider;

  /**
   * Only stores the providers and never calls them. Any failure inside a provider, including a
   * null provider reference, surfaces later on the first get() rather than at construction time.
   */
  public HtmlReaderPresenter_Factory(Provider<IssueInformation> issueInformationProvider, Provider<HtmlReaderContract.View> viewProvider, Provider<HtmlReaderInteractor> interactorProvider, Provider<BookmarkInteractor> bookmarkInteractorProvider, Provider<SdkNavigator> sdkNavigatorProvider, Provider<CalnovoProEngine> engineManagerProvider, Provider<CalnovoProMigration> migrationManagerProvider, Provider<Boolean> hasThankYouPageProvider, Provider<Integer> storyIdProvider, Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReaderCoroutineDispatchers> coroutineDispatcherProvider) {
    this.issueInformationProvider = issueInformationProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.hasThankYouPageProvider = hasThankYouPageProvider;
    this.storyIdProvider = storyIdProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Delegates to the static provideInstance with the stored providers. Two calls therefore query
   * every provider twice and return two distinct presenters. Any reuse must come from scoping
   * applied to the providers themselves.
   */
  @Override
  public HtmlReaderPresenter get() {
    return provideInstance(issueInformationProvider, viewProvider, interactorProvider, bookmarkInteractorProvider, sdkNavigatorProvider, engineManagerProvider, migrationManagerProvider, hasThankYouPageProvider, storyIdProvider, calnovoAnalyticsRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Static entry point equivalent to the constructor. It passes the same thirteen providers
   * through unchanged, in the same order.
   */
  public static HtmlReaderPresenter_Factory create(Provider<IssueInformation> issueInformationProvider, Provider<HtmlReaderContract.View> viewProvider, Provider<HtmlReaderInteractor> interactorProvider, Provider<BookmarkInteractor> bookmarkInteractorProvider, Provider<SdkNavigator> sdkNavigatorProvider, Provider<CalnovoProEngine> engineManagerProvider, Provider<CalnovoProMigration> migrationManagerProvider, Provider<Boolean> hasThankYouPageProvider, Provider<Integer> storyIdProvider, Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReaderCoroutineDispatchers> coroutineDispatcherProvider) {
    return new HtmlReaderPresenter_Factory(issueInformationProvider, viewProvider, interactorProvider, bookmarkInteractorProvider, sdkNavigatorProvider, engineManagerProvider, migrationManagerProvider, hasThankYouPageProvider, storyIdProvider, calnovoAnalyticsRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Builds a presenter directly from resolved values with no provider lookups. The argument order
   * must match the presenter constructor exactly, because several parameters are interfaces that
   * the compiler cannot tell apart only where their types coincide.
   */
  public static HtmlReaderPresenter newHtmlReaderPresenter(IssueInformation issueInformation, HtmlReaderContract.View view, HtmlReaderInteractor interactor, BookmarkInteractor bookmarkInteractor, SdkNavigator sdkNavigator, CalnovoProEngine engineManager, CalnovoProMigration migrationManager, boolean hasThankYouPage, int storyId, CalnovoAnalyticsRepository calnovoAnalyticsRepository, FileSystemRepository fileSystemRepository, UserRepository userRepository, ReaderCoroutineDispatchers coroutineDispatcher) {
    return new HtmlReaderPresenter(issueInformation, view, interactor, bookmarkInteractor, sdkNavigator, engineManager, migrationManager, hasThankYouPage, storyId, calnovoAnalyticsRepository, fileSystemRepository, userRepository, coroutineDispatcher);
  }

  /**
   * The single path that get() uses to turn providers into a presenter. Each provider is queried
   * exactly once per call.
   */
  public static HtmlReaderPresenter provideInstance(Provider<IssueInformation> issueInformationProvider, Provider<HtmlReaderContract.View> viewProvider, Provider<HtmlReaderInteractor> interactorProvider, Provider<BookmarkInteractor> bookmarkInteractorProvider, Provider<SdkNavigator> sdkNavigatorProvider, Provider<CalnovoProEngine> engineManagerProvider, Provider<CalnovoProMigration> migrationManagerProvider, Provider<Boolean> hasThankYouPageProvider, Provider<Integer> storyIdProvider, Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReaderCoroutineDispatchers> coroutineDispatcherProvider) {
    // Java evaluates these get() calls left to right, so issue information is resolved first and
    // the coroutine dispatchers last. This order matters only if providers have side effects or
    // depend on one another.
    return new HtmlReaderPresenter(issueInformationProvider.get(), viewProvider.get(), interactorProvider.get(), bookmarkInteractorProvider.get(), sdkNavigatorProvider.get(), engineManagerProvider.get(), migrationManagerProvider.get(), hasThankYouPageProvider.get(), storyIdProvider.get(), calnovoAnalyticsRepositoryProvider.get(), fileSystemRepositoryProvider.get(), userRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }
}
