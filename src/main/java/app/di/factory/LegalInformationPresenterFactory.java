/*
 * Supplies a LegalContract by passing a Navigator, an AppConfiguration, an AnalyticsTracker and a
 * ResourceProvider to LegalInformationModule. get() forwards the module and the four providers to
 * provideInstance, which reads each provider once and passes the values to the proxy. The proxy
 * calls provideLegalInformationPresenter on the module and rejects a null result. The parameter
 * order is fixed across the constructor, create, provideInstance and the proxy, so reordering one
 * requires the same change in the others.
 */
package app.di.factory;

import app.analytics3.AnalyticsTracker;
import app.config.settings.AppConfiguration;
import app.navigation.Navigator;
import app.locale.data.ResourceProvider;
import app.cydenex.contract.LegalContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LegalInformationPresenterFactory implements Factory<LegalContract> {
  private final LegalInformationModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Stores the module and providers without checks or copies; a null here shows up only when get()
   * is called.
   */
  public LegalInformationPresenterFactory(LegalInformationModule module, Provider<Navigator> navigatorProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<ResourceProvider> resourcesRepositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  /**
   * No caching: each call reads all four providers again and calls the module again.
   */
  @Override
  public LegalContract get() {
    return provideInstance(module, navigatorProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider);
  }

  public static LegalInformationPresenterFactory create(LegalInformationModule module, Provider<Navigator> navigatorProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new LegalInformationPresenterFactory(module, navigatorProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider);
  }

  public static LegalContract provideInstance(LegalInformationModule module, Provider<Navigator> navigatorProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<ResourceProvider> resourcesRepositoryProvider) {
    // Arguments are evaluated left to right. For example, if the configuration provider throws,
    // the navigator has already been read, but the analytics and resource providers are never read
    // and the module is not reached.
    return proxyProvideLegalInformationPresenter(module, navigatorProvider.get(), configurationRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), resourcesRepositoryProvider.get());
  }

  public static LegalContract proxyProvideLegalInformationPresenter(LegalInformationModule instance, Navigator navigator, AppConfiguration configurationRepository, AnalyticsTracker calnovoAnalyticsRepository, ResourceProvider resourcesRepository) {
    // checkNotNull passes a non-null module result straight through and turns null into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLegalInformationPresenter(navigator, configurationRepository, calnovoAnalyticsRepository, resourcesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
