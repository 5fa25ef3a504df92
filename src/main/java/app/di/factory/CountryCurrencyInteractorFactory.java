/*
 * Supplies a CountryCurrencyResolver from a PresenterModule and three providers: catalog service,
 * user preferences and country repository. get() passes the stored references to provideInstance,
 * which resolves the three providers in parameter order and hands the results through the proxy to
 * the module's provide method. No result is kept, so each get() repeats the whole resolution and
 * module call. A null module result becomes a NullPointerException.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.api.service.CatalogService;
import app.data.library.CountryRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountryCurrencyInteractorFactory implements Factory<CountryCurrencyResolver> {
  private final PresenterModule module;

  /**
   * Yields a CatalogService, whatever the field name suggests.
   */
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Yields a CountryRepository, which is the third argument passed to the module.
   */
  private final Provider<CountryRepository> projectConfigurationRepositoryProvider;

  /**
   * Stores references only. No provider is called here.
   */
  public CountryCurrencyInteractorFactory(PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
  }

  public static CountryCurrencyInteractorFactory create(PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    return new CountryCurrencyInteractorFactory(module, newsstandsApiRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyResolver provideInstance(PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    // Resolution order is catalog service, preferences, country repository. A failure in one stops
    // the later ones and the module call.
    return proxyProvideCountryCurrencyInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
  }

  public static CountryCurrencyResolver proxyProvideCountryCurrencyInteractor$app_release(
      PresenterModule instance, CatalogService newsstandsApiRepository,
      UserPreferences userManagerRepository,
      CountryRepository projectConfigurationRepository) {
    // Rejects a null result from the module with NullPointerException, so the resolver handed out
    // is never null.
    return Preconditions.checkNotNull(instance.provideCountryCurrencyInteractor$app_release(newsstandsApiRepository, userManagerRepository, projectConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryCurrencyResolver get() {
    // Delegates to the static path with the stored fields. Nothing here caches between calls.
    return provideInstance(module, newsstandsApiRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }
}
