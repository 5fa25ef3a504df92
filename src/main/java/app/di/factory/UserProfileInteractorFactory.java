/*
 * Supplies a UserSessionRepository from UserProfileModule, built from nine dependencies: user
 * storage, preferences, analytics, a session manager, a UserSessionManager, recent search history,
 * app configuration, a CalnovoSdkFacade and the library issue repository. get() calls each
 * provider once in argument order, passes the values to the module's provide method and throws if
 * the module returns null. The static create, provideInstance and proxy methods let callers enter
 * that chain with a module and providers or with resolved values. No result is held between calls.
 */
package app.di.factory;

import app.account.interactor.UserSessionManager;
import app.account.interactor.UserSessionRepository;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.preferences.UserPreferences;
import app.search.history.RecentSearchHistory;
import app.session.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileInteractorFactory implements Factory<UserSessionRepository> {
  /**
   * Module whose provideUserProfileInteractor$app_release builds the result; ViewFactory2 holds
   * the same module type for the AccountView.
   */
  private final UserProfileModule module;

  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * A SessionManager, the same type CommonSignInInteractorFactory4 takes as its last dependency;
   * here it is the fourth module argument.
   */
  private final Provider<SessionManager> localyticsRepositoryProvider;

  /**
   * The UserSessionManager is resolved through its provider on each get() rather than held as an
   * instance.
   */
  private final Provider<UserSessionManager> socialLoginInteractorProvider;

  private final Provider<RecentSearchHistory> recentSearchRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  /**
   * Assigns all ten arguments without calling any provider, so construction cannot fail because of
   * a provider.
   */
  public UserProfileInteractorFactory(
      UserProfileModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider,
      Provider<UserSessionManager> socialLoginInteractorProvider,
      Provider<RecentSearchHistory> recentSearchRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    // The module is stored even if it is null; a null module only surfaces as a
    // NullPointerException at the module call in the proxy, after every provider has run.
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.localyticsRepositoryProvider = localyticsRepositoryProvider;
    this.socialLoginInteractorProvider = socialLoginInteractorProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
  }

  /**
   * Equivalent to the constructor, with the same ten arguments in the same order.
   */
  public static UserProfileInteractorFactory create(UserProfileModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider,
      Provider<UserSessionManager> socialLoginInteractorProvider,
      Provider<RecentSearchHistory> recentSearchRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    return new UserProfileInteractorFactory(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, localyticsRepositoryProvider, socialLoginInteractorProvider, recentSearchRepositoryProvider, configurationRepositoryProvider, calnovoSdkInteractorProvider, newsstandsDatabaseRepositoryProvider);
  }

  /**
   * Resolves the nine providers left to right, from the user repository to the library issue
   * repository; an exception in any of them skips the rest and the module call.
   */
  public static UserSessionRepository provideInstance(UserProfileModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider,
      Provider<UserSessionManager> socialLoginInteractorProvider,
      Provider<RecentSearchHistory> recentSearchRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    return proxyProvideUserProfileInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), localyticsRepositoryProvider.get(), socialLoginInteractorProvider.get(), recentSearchRepositoryProvider.get(), configurationRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get());
  }

  /**
   * Takes the nine values in the same order provideInstance resolves them and forwards them to the
   * module unchanged.
   */
  public static UserSessionRepository proxyProvideUserProfileInteractor$app_release(
      UserProfileModule module, UserRepository authenticationDatabaseRepository,
      UserPreferences userManagerRepository, AnalyticsTracker calnovoAnalyticsRepository,
      SessionManager localyticsRepository, UserSessionManager socialLoginInteractor,
      RecentSearchHistory recentSearchRepository, AppConfiguration configurationRepository,
      CalnovoSdkFacade calnovoSdkInteractor, LibraryIssueRepository newsstandsDatabaseRepository) {
    UserSessionRepository interactor = module.provideUserProfileInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, calnovoAnalyticsRepository, localyticsRepository, socialLoginInteractor, recentSearchRepository, configurationRepository, calnovoSdkInteractor, newsstandsDatabaseRepository);
    // checkNotNull returns the repository as-is when it is non-null and throws
    // NullPointerException with this message otherwise, so get() never yields null.
    return Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call repeats all nine lookups and the module call; whether results are shared depends on
   * the providers and the module, not on this class.
   */
  @Override
  public UserSessionRepository get() {
    return provideInstance(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, localyticsRepositoryProvider, socialLoginInteractorProvider, recentSearchRepositoryProvider, configurationRepositoryProvider, calnovoSdkInteractorProvider, newsstandsDatabaseRepositoryProvider);
  }
}
