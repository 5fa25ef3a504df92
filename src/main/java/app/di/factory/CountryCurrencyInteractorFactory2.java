/*
 * Builds a CountryCurrencyResolver for Dagger by asking LibraryModule for one, using a
 * CatalogService, UserPreferences and CountryRepository taken from their providers. get() hands
 * the stored module and providers to the static provideInstance, which resolves each provider once
 * and passes the results to the static proxy method. That proxy calls the module and rejects a
 * null result. The factory stores no instance, so every get() resolves all three providers again
 * and calls the module method again.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.api.service.CatalogService;
import app.data.library.CountryRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountryCurrencyInteractorFactory2 implements Factory<CountryCurrencyResolver> {
  /**
   * Module whose provideCountryCurrencyInteractor$app_release makes the resolver; it is stored
   * without a null check, so a null module fails only when get() runs.
   */
  private final LibraryModule module;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<CountryRepository> projectConfigurationRepositoryProvider;

  /**
   * Keeps the module and providers without resolving them; no provider is called until get().
   */
  public CountryCurrencyInteractorFactory2(LibraryModule module, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
  }

  @Override
  public CountryCurrencyResolver get() {
    return provideInstance(module, newsstandsApiRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyInteractorFactory2 create(LibraryModule module, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    return new CountryCurrencyInteractorFactory2(module, newsstandsApiRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyResolver provideInstance(LibraryModule module, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CountryRepository> projectConfigurationRepositoryProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order:
    // catalog service, then preferences, then country repository.
    return proxyProvideCountryCurrencyInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
  }

  public static CountryCurrencyResolver proxyProvideCountryCurrencyInteractor$app_release(LibraryModule instance, CatalogService newsstandsApiRepository, UserPreferences userManagerRepository, CountryRepository projectConfigurationRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null to the caller.
    return Preconditions.checkNotNull(instance.provideCountryCurrencyInteractor$app_release(newsstandsApiRepository, userManagerRepository, projectConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
