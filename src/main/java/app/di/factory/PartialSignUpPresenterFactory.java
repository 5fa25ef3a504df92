/*
 * Builds a PartialSignUpPresenter from a PartialSignUpModule and four providers: verification
 * repository, user preferences, analytics tracker and auth configuration. get() forwards the
 * stored references to provideInstance, which resolves each provider once in parameter order and
 * passes the results through the proxy to the module's provide method. Only references are kept,
 * so every get() yields a presenter made from freshly resolved inputs, as far as those providers
 * create new ones. A null module result is turned into a NullPointerException.
 */
package app.di.factory;

import app.account.interactor.AuthConfiguration;
import app.account.interactor.VerificationRepository;
import app.analytics3.AnalyticsTracker;
import app.auth.view2.PartialSignUpPresenter;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds PartialSignUpPresenter. Its VerificationRepository input comes from a provider, which
 * may be PartialSignUpInteractorFactory, so each presenter can get its own interactor unless that
 * binding is scoped.
 */
public final class PartialSignUpPresenterFactory implements Factory<PartialSignUpPresenter> {
  private final PartialSignUpModule module;

  /**
   * Yields a VerificationRepository. It is resolved first on every presenter build.
   */
  private final Provider<VerificationRepository> partialSignUpInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Yields an AnalyticsTracker, whatever the field name suggests.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Yields an AuthConfiguration. It is the last argument handed to the module.
   */
  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  /**
   * Stores references only. No presenter or dependency is built until get().
   */
  public PartialSignUpPresenterFactory(PartialSignUpModule module,
      Provider<VerificationRepository> partialSignUpInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider) {
    this.module = module;
    this.partialSignUpInteractorProvider = partialSignUpInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
  }

  public static PartialSignUpPresenterFactory create(PartialSignUpModule module,
      Provider<VerificationRepository> partialSignUpInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider) {
    return new PartialSignUpPresenterFactory(module, partialSignUpInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, authenticationConfigurationInteractorProvider);
  }

  /**
   * Static route that lets a caller build a presenter without a factory instance. Each call
   * resolves all four inputs.
   */
  public static PartialSignUpPresenter provideInstance(PartialSignUpModule module,
      Provider<VerificationRepository> partialSignUpInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider) {
    // Argument order sets the resolution order: verification repository, preferences, analytics
    // tracker, auth configuration. A throw in one skips the rest and the module call.
    return proxyProvidePartialSignUpPresenter(module, partialSignUpInteractorProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), authenticationConfigurationInteractorProvider.get());
  }

  /**
   * Takes already-built dependencies, so a caller can supply its own objects instead of providers.
   */
  public static PartialSignUpPresenter proxyProvidePartialSignUpPresenter(
      PartialSignUpModule instance, VerificationRepository partialSignUpInteractor,
      UserPreferences userManagerRepository, AnalyticsTracker calnovoAnalyticsRepository,
      AuthConfiguration authenticationConfigurationInteractor) {
    // Guards against a null presenter: checkNotNull throws NullPointerException with this message
    // if the module returns null.
    return Preconditions.checkNotNull(instance.providePartialSignUpPresenter(partialSignUpInteractor, userManagerRepository, calnovoAnalyticsRepository, authenticationConfigurationInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PartialSignUpPresenter get() {
    // Each call returns whatever the module builds from the stored providers. This factory holds
    // no presenter between calls.
    return provideInstance(module, partialSignUpInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, authenticationConfigurationInteractorProvider);
  }
}
