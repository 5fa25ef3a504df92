/*
 * Builds a SignUpSource by passing nine dependencies, ending with a String sign-up type, to
 * SignInModule.provideSignUpUseCase. get() hands the stored providers to the static
 * provideInstance, which calls get() on each. provideInstance forwards the values to the static
 * proxy method, which invokes the module and rejects a null result. The factory stores only
 * providers, so every get() resolves all nine again and asks the module for a value. Any sharing
 * is left to the providers and the module.
 */
package app.di.factory;

import app.account.interactor.CalnovoSdkFacade;
import app.account.interactor.SignUpSource;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.preferences.UserPreferences;
import app.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSignUpUseCaseFactory implements Factory<SignUpSource> {
  /**
   * SignInModule instance whose provideSignUpUseCase method builds every SignUpSource returned
   * here.
   */
  private final SignInModule module;

  /**
   * First of nine providers. Their declaration order matches the parameter order of the module
   * method and of every method in this class.
   */
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<CountryRepository> projectConfigurationRepositoryProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<SessionManager> localyticsRepositoryProvider;

  /**
   * The only dependency typed as a plain String. Unlike the other types, this one would not catch
   * a swap with another String argument, though at present it is the only String in the list.
   */
  private final Provider<String> signUpTypeProvider;

  public ProvideSignUpUseCaseFactory(SignInModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider,
      Provider<String> signUpTypeProvider) {
    // Assignments only. The providers are not invoked during construction, so a provider that
    // cannot yet produce its value does not fail here.
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.localyticsRepositoryProvider = localyticsRepositoryProvider;
    this.signUpTypeProvider = signUpTypeProvider;
  }

  @Override
  public SignUpSource get() {
    // Delegates to the static path with the fields in declaration order.
    return provideInstance(module, newsstandsApiRepositoryProvider, authenticationDatabaseRepositoryProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, localyticsRepositoryProvider, signUpTypeProvider);
  }

  /**
   * Static counterpart of the constructor with an identical parameter list.
   */
  public static ProvideSignUpUseCaseFactory create(SignInModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider,
      Provider<String> signUpTypeProvider) {
    return new ProvideSignUpUseCaseFactory(module, newsstandsApiRepositoryProvider, authenticationDatabaseRepositoryProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, localyticsRepositoryProvider, signUpTypeProvider);
  }

  public static SignUpSource provideInstance(SignInModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider,
      Provider<String> signUpTypeProvider) {
    // Makes nine lookups per call, left to right from newsstandsApiRepositoryProvider to
    // signUpTypeProvider. If any provider throws, the providers after it and the module method are
    // skipped.
    return proxyProvideSignUpUseCase$app_release(module, newsstandsApiRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), localyticsRepositoryProvider.get(), signUpTypeProvider.get());
  }

  /**
   * Takes values that are already resolved, so it can build a SignUpSource without any Provider
   * wrappers.
   */
  public static SignUpSource proxyProvideSignUpUseCase$app_release(SignInModule instance,
      CatalogService newsstandsApiRepository,
      UserRepository authenticationDatabaseRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      UserPreferences userManagerRepository, CountryRepository projectConfigurationRepository,
      CalnovoSdkFacade calnovoSdkInteractor, AnalyticsTracker calnovoAnalyticsRepository,
      SessionManager localyticsRepository, String signUpType) {
    // Only the module's return value is null-checked; signUpType and the other arguments reach the
    // module as they were resolved, null included.
    return Preconditions.checkNotNull(
        instance.provideSignUpUseCase$app_release(newsstandsApiRepository, authenticationDatabaseRepository, newsstandsDatabaseRepository, userManagerRepository, projectConfigurationRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, localyticsRepository, signUpType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
