/*
 * Supplies ReaderSettings by passing UserPreferences, a CalnovoSdkFacade, an AnalyticsTracker and
 * an AppConfiguration to PreferencesModule. get() forwards the module and the four providers to
 * provideInstance, which reads each provider once in that order and calls the proxy. The proxy
 * invokes the module and rejects a null result. The same four parameter positions recur in the
 * constructor, create, provideInstance and the proxy, so a change to one must be mirrored in all.
 */
package app.di.factory;

import app.analytics3.AnalyticsTracker;
import app.account.interactor.CalnovoSdkFacade;
import app.config.settings.AppConfiguration;
import app.preferences.UserPreferences;
import app.account.interactor.ReaderSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesInteractorFactory implements Factory<ReaderSettings> {
  private final PreferencesModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * The CalnovoSdkFacade type is also taken by FeaturedArticlePresenterFactory2; whether both
   * receive one shared facade depends on the providers injected, not on this class.
   */
  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  /**
   * Stores each reference unchanged, with no null checks.
   */
  public PreferencesInteractorFactory(PreferencesModule module, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public ReaderSettings get() {
    return provideInstance(module, userManagerRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider);
  }

  public static PreferencesInteractorFactory create(PreferencesModule module, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider) {
    return new PreferencesInteractorFactory(module, userManagerRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider);
  }

  public static ReaderSettings provideInstance(PreferencesModule module, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider) {
    // Arguments are evaluated left to right. If, for example, the SDK facade provider throws, the
    // preferences have already been read, but the analytics and configuration providers are
    // skipped and the module is never called.
    return proxyProvidePreferencesInteractor$app_release(module, userManagerRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static ReaderSettings proxyProvidePreferencesInteractor$app_release(PreferencesModule instance, UserPreferences userManagerRepository, CalnovoSdkFacade calnovoSdkInteractor, AnalyticsTracker calnovoAnalyticsRepository, AppConfiguration configurationRepository) {
    // Throws a NullPointerException with this message if the module returns null; otherwise
    // returns the settings object unchanged.
    return Preconditions.checkNotNull(instance.providePreferencesInteractor$app_release(userManagerRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
