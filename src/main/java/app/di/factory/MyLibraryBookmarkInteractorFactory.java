/*
 * Resolves one Provider for each argument of the module's bookmark-interactor method and passes
 * the values in the module's parameter order. get() forwards the stored fields to
 * provideInstance(), which calls get() on every provider, and then to the proxy method, which
 * invokes the module and turns a null return into a NullPointerException. The constructor sets the
 * module and providers once. No result is cached here, so each get() repeats both the resolution
 * and the module call.
 */
package app.di.factory;

import android.content.Context;

import app.account.interactor.BookmarksDataSource;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a BookmarksDataSource through MyLibraryBookmarksModule, passing six dependencies that
 * include an Android Context.
 */
public final class MyLibraryBookmarkInteractorFactory implements Factory<BookmarksDataSource> {
  /**
   * Receives every build request; the factory adds no caching around its provide method.
   */
  private final MyLibraryBookmarksModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  /**
   * The factory does not choose which Context it gets; whatever this provider returns on each
   * get() is passed straight to the module.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until get() or
   * provideInstance() runs.
   */
  public MyLibraryBookmarkInteractorFactory(MyLibraryBookmarksModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider, Provider<Context> contextProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.contextProvider = contextProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
  }

  /**
   * Each call builds through the module again, resolving all six providers anew.
   */
  @Override
  public BookmarksDataSource get() {
    return provideInstance(module, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider, contextProvider, calnovoSdkInteractorProvider);
  }

  /**
   * Static route to the constructor, taking the same arguments in the same order.
   */
  public static MyLibraryBookmarkInteractorFactory create(MyLibraryBookmarksModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider, Provider<Context> contextProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    return new MyLibraryBookmarkInteractorFactory(module, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider, contextProvider, calnovoSdkInteractorProvider);
  }

  public static BookmarksDataSource provideInstance(MyLibraryBookmarksModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider, Provider<Context> contextProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    // Arguments are evaluated left to right, so user preferences are resolved first and the SDK
    // facade last; an exception from one provider leaves the later ones untouched and skips the
    // module call.
    return proxyProvideMyLibraryBookmarkInteractor$app_release(module, userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), configurationRepositoryProvider.get(), contextProvider.get(), calnovoSdkInteractorProvider.get());
  }

  /**
   * Usable with resolved instances directly; nothing here checks the inputs for null, only the
   * module's return value.
   */
  public static BookmarksDataSource proxyProvideMyLibraryBookmarkInteractor$app_release(
      MyLibraryBookmarksModule module, UserPreferences userManagerRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      AnalyticsTracker calnovoAnalyticsRepository, AppConfiguration configurationRepository,
      Context context, CalnovoSdkFacade calnovoSdkInteractor) {
    // A null from the module becomes a NullPointerException carrying this message, so callers of
    // get() can rely on a non-null BookmarksDataSource.
    return Preconditions.checkNotNull(module.provideMyLibraryBookmarkInteractor$app_release(userManagerRepository, newsstandsDatabaseRepository, calnovoAnalyticsRepository, configurationRepository, context, calnovoSdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
