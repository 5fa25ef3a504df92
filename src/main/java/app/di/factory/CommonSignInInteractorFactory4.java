/*
 * Supplies a SignInDecorator by delegating to FhSignInModule; this is the type that the Auth0 and
 * FH sign-in factories in this package take through a provider. get() resolves six providers in
 * argument order, hands the values to the module's provide method and throws if the module returns
 * null. create, provideInstance and the proxy method offer the same chain starting from a factory,
 * from providers or from resolved values. Nothing is cached between calls.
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

public final class CommonSignInInteractorFactory4 implements Factory<SignInDecorator> {
  /**
   * Module whose provideCommonSignInInteractor$app_release builds the result;
   * FHSignInInteractorFactory holds the same module type and calls a different method on it.
   */
  private final FhSignInModule module;

  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<SessionManager> pushNotificationsRepositoryProvider;

  /**
   * Stores each argument without calling or checking it; a null provider only fails when get()
   * reaches it.
   */
  public CommonSignInInteractorFactory4(FhSignInModule module,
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

  /**
   * Equivalent to the constructor; it takes the same seven arguments in the same order.
   */
  public static CommonSignInInteractorFactory4 create(FhSignInModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> pushNotificationsRepositoryProvider) {
    return new CommonSignInInteractorFactory4(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, pushNotificationsRepositoryProvider);
  }

  /**
   * Calls get() once on each of the six providers, from the user repository to the session
   * manager; an exception from any of them stops the chain before the module runs.
   */
  public static SignInDecorator provideInstance(FhSignInModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> pushNotificationsRepositoryProvider) {
    return proxyProvideCommonSignInInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), pushNotificationsRepositoryProvider.get());
  }

  /**
   * Lets callers that already have every dependency build the result through the module, with the
   * same null check as get().
   */
  public static SignInDecorator proxyProvideCommonSignInInteractor$app_release(
      FhSignInModule module, UserRepository authenticationDatabaseRepository,
      UserPreferences userManagerRepository,
      LibraryIssueRepository newsstandsDatabaseRepository, CalnovoSdkFacade calnovoSdkInteractor,
      AnalyticsTracker calnovoAnalyticsRepository, SessionManager pushNotificationsRepository) {
    SignInDecorator interactor = module.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, pushNotificationsRepository);
    // Returns the module's object unchanged if it is non-null; a null result throws
    // NullPointerException carrying this message instead of being passed on.
    return Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call repeats provider resolution and the module call, so whether two results are the same
   * object depends on the providers and the module, not on this class.
   */
  @Override
  public SignInDecorator get() {
    return provideInstance(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, pushNotificationsRepositoryProvider);
  }
}
