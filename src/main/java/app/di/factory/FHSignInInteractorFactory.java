/*
 * Supplies a SignInContract from FhSignInModule, combining an account service, preferences,
 * configuration, analytics, resources, a SignInDecorator and a sign-in type String. get() calls
 * each of the seven providers once in argument order, passes the values to
 * provideFHSignInInteractor and throws if the module returns null. The static methods split that
 * chain so it can run from providers or from resolved values. No result is kept between calls.
 */
package app.di.factory;

import app.api.service.AccountService;
import app.account.interactor.SignInContract;
import app.analytics3.AnalyticsTracker;
import app.config.settings.AppConfiguration;
import app.library.issues.SignInDecorator;
import app.locale.data.ResourceProvider;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FHSignInInteractorFactory implements Factory<SignInContract> {
  /**
   * Same module type that CommonSignInInteractorFactory4 uses; here only provideFHSignInInteractor
   * is called on it.
   */
  private final FhSignInModule module;

  private final Provider<AccountService> authenticationRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Supplies the SignInDecorator passed into the module, the type that
   * CommonSignInInteractorFactory4 produces; it is resolved through this provider on each get().
   */
  private final Provider<SignInDecorator> commonSignInInteractorProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * String passed through untouched as the module's last argument.
   */
  private final Provider<String> signInTypeProvider;

  /**
   * Only assigns fields; the module and the providers are first used when get() runs.
   */
  public FHSignInInteractorFactory(FhSignInModule module,
      Provider<AccountService> authenticationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<String> signInTypeProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.commonSignInInteractorProvider = commonSignInInteractorProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.signInTypeProvider = signInTypeProvider;
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static FHSignInInteractorFactory create(FhSignInModule module,
      Provider<AccountService> authenticationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<String> signInTypeProvider) {
    return new FHSignInInteractorFactory(module, authenticationRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, commonSignInInteractorProvider, resourcesRepositoryProvider, signInTypeProvider);
  }

  /**
   * Resolution order is authentication service, preferences, configuration, analytics, decorator,
   * resources, then the String; if a provider throws, the ones after it are skipped and the module
   * is not called.
   */
  public static SignInContract provideInstance(FhSignInModule module,
      Provider<AccountService> authenticationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<String> signInTypeProvider) {
    return proxyProvideFHSignInInteractor(module, authenticationRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), commonSignInInteractorProvider.get(), resourcesRepositoryProvider.get(), signInTypeProvider.get());
  }

  /**
   * For callers that hold resolved values; it applies the same null check as get().
   */
  public static SignInContract proxyProvideFHSignInInteractor(FhSignInModule module,
      AccountService authenticationRepository, UserPreferences userManagerRepository,
      AppConfiguration configurationRepository, AnalyticsTracker calnovoAnalyticsRepository,
      SignInDecorator commonSignInInteractor, ResourceProvider resourcesRepository,
      String signInType) {
    SignInContract interactor = module.provideFHSignInInteractor(authenticationRepository, userManagerRepository, configurationRepository, calnovoAnalyticsRepository, commonSignInInteractor, resourcesRepository, signInType);
    // A null from the module becomes a NullPointerException with this message, so a SignInContract
    // returned here is never null.
    return Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call reruns the whole chain with the stored fields; this class does no caching.
   */
  @Override
  public SignInContract get() {
    return provideInstance(module, authenticationRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, commonSignInInteractorProvider, resourcesRepositoryProvider, signInTypeProvider);
  }
}
