/*
 * Produces a CountryCurrencyResolver from
 * StoreModule.provideCountryCurrencyInteractor$app_release, given a CatalogService,
 * UserPreferences and a CountryRepository. The constructor and create() store the module and the
 * providers without resolving them. get() goes through provideInstance, which calls each
 * provider's get() in argument order, and then through the proxy method, which calls the module
 * and throws NullPointerException if it returns null. The provider fields' names differ from their
 * types; the declared types are what decide which bindings are supplied.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.api.service.CatalogService;
import app.data.library.CountryRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCurrencyInteractorFactory5 implements Factory<CountryCurrencyResolver> {
  private final StoreModule module;

  /**
   * Its name differs from its type; it supplies a CatalogService.
   */
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Its name differs from its type; it supplies a CountryRepository.
   */
  private final Provider<CountryRepository> projectConfigurationRepositoryProvider;

  public CountryCurrencyInteractorFactory5(
      StoreModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
  }

  /**
   * No result is cached, so each call resolves all three providers and invokes the module method
   * again.
   */
  @Override public CountryCurrencyResolver get() {
    return provideInstance(module, newsstandsApiRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyInteractorFactory5 create(
      StoreModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    return new CountryCurrencyInteractorFactory5(module, newsstandsApiRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyResolver provideInstance(StoreModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    // Resolution order is catalog service, then user preferences, then country repository; this
    // order matters only if providers have side effects or can throw.
    return proxyProvideCountryCurrencyInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
  }

  /**
   * Static entry for already resolved dependencies; the null check turns a null from the module
   * into an immediate NullPointerException.
   */
  public static CountryCurrencyResolver proxyProvideCountryCurrencyInteractor$app_release(
      StoreModule instance, CatalogService newsstandsApiRepository,
      UserPreferences userManagerRepository, CountryRepository projectConfigurationRepository) {
    return Preconditions.checkNotNull(instance.provideCountryCurrencyInteractor$app_release(newsstandsApiRepository, userManagerRepository, projectConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
