/*
 * Builds an AuthTracker from UserPreferences and an AnalyticsTracker through CalnovoAppModule.
 * AuthTracker is the type AuthenticationPresenterFactory takes as its third input.
 * AnalyticsTracker is also an input of SignInInteractorFactory. get() resolves both providers on
 * every call, and the proxy null-checks the module's result.
 */
package app.di.factory;

import app.account.interactor.AuthTracker;
import app.analytics3.AnalyticsTracker;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingInteractorFactory implements Factory<AuthTracker> {
  private final CalnovoAppModule module;

  /**
   * Supplies the UserPreferences that becomes the first argument of the module method.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Supplies the AnalyticsTracker that becomes the second argument of the module method.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  public TrackingInteractorFactory(CalnovoAppModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static TrackingInteractorFactory create(CalnovoAppModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    return new TrackingInteractorFactory(module, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static AuthTracker provideInstance(CalnovoAppModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    // UserPreferences is resolved before AnalyticsTracker on each call, and this class keeps
    // neither value.
    return proxyProvidesTrackingInteractor$app_release(module, userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  public static AuthTracker proxyProvidesTrackingInteractor$app_release(CalnovoAppModule instance,
      UserPreferences userManagerRepository, AnalyticsTracker calnovoAnalyticsRepository) {
    // A null tracker from the module raises a NullPointerException with this message instead of
    // reaching the presenter that depends on it.
    return Preconditions.checkNotNull(instance.providesTrackingInteractor$app_release(userManagerRepository, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthTracker get() {
    return provideInstance(module, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }
}
