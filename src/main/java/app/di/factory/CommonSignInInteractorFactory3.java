/*
 * Builds a SignInDecorator, the type Auth0SignInInteractorFactory takes as commonSignInInteractor,
 * from Auth0Module and six Providers. get() calls provideInstance, which resolves every Provider
 * once in parameter order and passes the results to the proxy. The proxy calls the module's
 * provideCommonSignInInteractor method and null-checks what it returns. No instance is kept
 * between calls, so each get() asks the module again.
 */
package app.di.factory;

import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.library.issues.SignInDecorator;
import app.preferences.UserPreferences;
import app.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its only state is the module and the Providers, all final and set once in the constructor, so a
 * factory never changes after it is built.
 */
public final class CommonSignInInteractorFactory3 implements Factory<SignInDecorator> {
  private final Auth0Module module;

  /**
   * Provides the UserRepository. Names ending in DatabaseRepositoryProvider do not name their
   * types, so go by the type when wiring.
   */
  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  /**
   * The fields are prefixed with calnovo, but the create() parameters are not. The constructor
   * matches them by position, so the order must not be changed.
   */
  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Typed as SessionManager despite its name; it is the last argument handed to the module.
   */
  private final Provider<SessionManager> pushNotificationsRepositoryProvider;

  public CommonSignInInteractorFactory3(Auth0Module module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> pushNotificationsRepositoryProvider) {
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
  }

  public static CommonSignInInteractorFactory3 create(Auth0Module module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> sdkInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<SessionManager> pushNotificationsRepositoryProvider) {
    // Passes the arguments straight through in order, with no null check on the module or any
    // Provider. A null module or Provider surfaces as a NullPointerException only when get() first
    // uses it.
    return new CommonSignInInteractorFactory3(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, sdkInteractorProvider, analyticsRepositoryProvider, pushNotificationsRepositoryProvider);
  }

  public static SignInDecorator provideInstance(Auth0Module module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> sdkInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<SessionManager> pushNotificationsRepositoryProvider) {
    // Each Provider's get() runs exactly once per build, left to right, so a provider that creates
    // new objects contributes a new one every time.
    return proxyProvideCommonSignInInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), sdkInteractorProvider.get(), analyticsRepositoryProvider.get(), pushNotificationsRepositoryProvider.get());
  }

  public static SignInDecorator proxyProvideCommonSignInInteractor$app_release(
      Auth0Module instance, UserRepository authenticationDatabaseRepository,
      UserPreferences userManagerRepository, LibraryIssueRepository newsstandsDatabaseRepository,
      CalnovoSdkFacade sdkInteractor, AnalyticsTracker analyticsRepository,
      SessionManager pushNotificationsRepository) {
    // The module's result must be non-null; otherwise checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, sdkInteractor, analyticsRepository, pushNotificationsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignInDecorator get() {
    // The calnovo-named fields fill the sdkInteractorProvider and analyticsRepositoryProvider
    // slots. The six Provider types all differ, so a misplaced argument would not compile.
    return provideInstance(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, pushNotificationsRepositoryProvider);
  }
}
