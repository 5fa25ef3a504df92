/*
 * Supplies a CountryCurrencyResolver by delegating to
 * FreeTrialModule.providesCountryCurrencyInteractor. Each get() call passes through
 * provideInstance, which pulls a CatalogService, a UserPreferences and a CountryRepository from
 * their providers. It then calls proxyProvidesCountryCurrencyInteractor, which invokes the module
 * and rejects a null result. The class caches nothing, so whether instances are shared depends on
 * the module and on the providers it was built with.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.api.service.CatalogService;
import app.data.library.CountryRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountryCurrencyInteractorFactory4 implements Factory<CountryCurrencyResolver> {
  private final FreeTrialModule module;

  /**
   * Each provider is stored unresolved and asked again on every get(); the constructor, create and
   * provideInstance all take the providers in the same order.
   */
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<CountryRepository> projectConfigurationRepositoryProvider;

  public CountryCurrencyInteractorFactory4(FreeTrialModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
  }

  @Override
  public CountryCurrencyResolver get() {
    return provideInstance(module, newsstandsApiRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyInteractorFactory4 create(FreeTrialModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    return new CountryCurrencyInteractorFactory4(module, newsstandsApiRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyResolver provideInstance(
      FreeTrialModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    // Java evaluates arguments left to right, so the catalog service is requested first, then user
    // preferences, then the country repository. A provider that throws stops the call before the
    // module runs.
    return proxyProvidesCountryCurrencyInteractor(module, newsstandsApiRepositoryProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
  }

  public static CountryCurrencyResolver proxyProvidesCountryCurrencyInteractor(
      FreeTrialModule instance, CatalogService newsstandsApiRepository,
      UserPreferences userManagerRepository,
      CountryRepository projectConfigurationRepository) {
    // A null from the module becomes a NullPointerException carrying this message, so it never
    // reaches the injection site.
    return Preconditions.checkNotNull(instance.providesCountryCurrencyInteractor(newsstandsApiRepository, userManagerRepository, projectConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
