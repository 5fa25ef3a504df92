/*
 * Builds a SignInDecorator by resolving six collaborators (user repository, user preferences,
 * issue repository, SDK facade, analytics tracker and session manager) and handing them to the
 * user profile module's provider method. Control runs get() to provideInstance to the proxy method
 * to the module, with each step peeling off one layer: stored providers become instances, then
 * instances become the decorator. The same argument order is kept at every level. Because all six
 * dependency types differ, a reordering slip fails to compile rather than silently swapping
 * collaborators. No result is kept, so each get() produces whatever the module returns on that
 * call.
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

public final class CommonSignInInteractorFactory2 implements Factory<SignInDecorator> {
  private final UserProfileModule module;

  /**
   * Supplies the UserRepository, the first collaborator passed to the module.
   */
  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> usermanagerRepositoryProvider;

  private final Provider<LibraryIssueRepository> cydenexDatabaseRepositoryProvider;

  /**
   * Filled from the constructor's sdkInteractorProvider argument; pairing between parameters and
   * fields is by position, not by name.
   */
  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Holds the SessionManager provider, which feeds the last module argument.
   */
  private final Provider<SessionManager> localyticsRepositoryProvider;

  public CommonSignInInteractorFactory2(UserProfileModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> usermanagerRepositoryProvider,
      Provider<LibraryIssueRepository> cydenexDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> sdkInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider) {
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.usermanagerRepositoryProvider = usermanagerRepositoryProvider;
    this.cydenexDatabaseRepositoryProvider = cydenexDatabaseRepositoryProvider;
    this.calnovoSdkInteractorProvider = sdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = analyticsRepositoryProvider;
    this.localyticsRepositoryProvider = localyticsRepositoryProvider;
  }

  public static CommonSignInInteractorFactory2 create(UserProfileModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> usermanagerRepositoryProvider,
      Provider<LibraryIssueRepository> cydenexDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> sdkInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider) {
    return new CommonSignInInteractorFactory2(module, authenticationDatabaseRepositoryProvider, usermanagerRepositoryProvider, cydenexDatabaseRepositoryProvider, sdkInteractorProvider, analyticsRepositoryProvider, localyticsRepositoryProvider);
  }

  public static SignInDecorator provideInstance(UserProfileModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> usermanagerRepositoryProvider,
      Provider<LibraryIssueRepository> cydenexDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> sdkInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider) {
    // Resolves all six providers in argument order on each call. If one throws, the later ones are
    // never queried and the module is not reached.
    return proxyProvideCommonSignInInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), usermanagerRepositoryProvider.get(), cydenexDatabaseRepositoryProvider.get(), sdkInteractorProvider.get(), analyticsRepositoryProvider.get(), localyticsRepositoryProvider.get());
  }

  public static SignInDecorator proxyProvideCommonSignInInteractor$app_release(
      UserProfileModule module, UserRepository userRepository,
      UserPreferences userPreferences, LibraryIssueRepository libraryIssueRepository,
      CalnovoSdkFacade sdkFacade, AnalyticsTracker analyticsTracker,
      SessionManager sessionManager) {
    // Only the module's result is null-checked; a null collaborator from a provider is passed
    // through as is.
    return Preconditions.checkNotNull(module.provideCommonSignInInteractor$app_release(userRepository, userPreferences, libraryIssueRepository, sdkFacade, analyticsTracker, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignInDecorator get() {
    // Hands over the stored providers in constructor order, so get() follows exactly the same path
    // as a direct provideInstance call with these providers.
    return provideInstance(module, authenticationDatabaseRepositoryProvider, usermanagerRepositoryProvider, cydenexDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, localyticsRepositoryProvider);
  }
}
