/*
 * Assembles a SignInDecorator from an AuthenticationModule and six providers. get() forwards the
 * stored module and providers to provideInstance, which resolves each provider once and passes the
 * six results through the proxy to the module's provide method. The factory keeps references only,
 * not built objects, so each get() resolves all six inputs again and calls the module again. A
 * null from the module becomes a NullPointerException, not a returned value.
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

public final class CommonSignInInteractorFactory implements Factory<SignInDecorator> {
  /**
   * Does the actual construction through provideCommonSignInInteractor$app_release. It is fixed
   * for the life of the factory.
   */
  private final AuthenticationModule module;

  /**
   * The Provider type parameter, not the field name, tells what each of these fields yields: here
   * a UserRepository.
   */
  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Yields a SessionManager. It is the sixth and last dependency in every call chain below.
   */
  private final Provider<SessionManager> localyticsRepositoryProvider;

  /**
   * Only stores references. Building the factory calls no provider, so no dependency is created
   * until get().
   */
  public CommonSignInInteractorFactory(AuthenticationModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider) {
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.localyticsRepositoryProvider = localyticsRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static CommonSignInInteractorFactory create(AuthenticationModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider) {
    return new CommonSignInInteractorFactory(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, localyticsRepositoryProvider);
  }

  /**
   * Lets a caller build the decorator without a factory instance. Each call resolves all six
   * providers afresh.
   */
  public static SignInDecorator provideInstance(AuthenticationModule module,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider) {
    // Arguments are evaluated left to right, so the providers are resolved in this order: user
    // repository, preferences, issue repository, SDK facade, analytics, session manager. If one
    // throws, the later providers are not called and the module is never reached.
    return proxyProvideCommonSignInInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), localyticsRepositoryProvider.get());
  }

  /**
   * Takes already-resolved dependencies, so a caller holding the objects can skip the providers.
   */
  public static SignInDecorator proxyProvideCommonSignInInteractor$app_release(
      AuthenticationModule instance, UserRepository authenticationDatabaseRepository,
      UserPreferences userManagerRepository,
      LibraryIssueRepository newsstandsDatabaseRepository, CalnovoSdkFacade calnovoSdkInteractor,
      AnalyticsTracker calnovoAnalyticsRepository, SessionManager localyticsRepository) {
    // Throws NullPointerException with this message if the module returns null. Otherwise the
    // module's object is returned as is.
    return Preconditions.checkNotNull(instance.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, localyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignInDecorator get() {
    // Each call reads the same stored providers. Any sharing of instances between calls depends on
    // how those providers are bound.
    return provideInstance(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, localyticsRepositoryProvider);
  }
}
