/*
 * Supplies CountryCurrencyResolver instances to Dagger by delegating to
 * PurchaseConfirmationModule. get() passes the three stored providers to provideInstance, which
 * resolves a CatalogService, UserPreferences and CountryRepository in that order and hands them to
 * the proxy method. The proxy calls the module and refuses a null result. The static methods let
 * the same construction run without a factory instance.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.api.service.CatalogService;
import app.data.library.CountryRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountryCurrencyInteractorFactory3 implements Factory<CountryCurrencyResolver> {
    private final PurchaseConfirmationModule module;
    private final Provider<CatalogService> newsstandsApiRepositoryProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<CountryRepository> projectConfigurationRepositoryProvider;

    public CountryCurrencyInteractorFactory3(PurchaseConfirmationModule module, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CountryRepository> projectConfigurationRepositoryProvider) {
        this.module = module;
        this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
    }

    /**
     * Arguments are positional and their names differ from the fields: catalogServiceProvider
     * lands in newsstandsApiRepositoryProvider, userPreferencesProvider in
     * userManagerRepositoryProvider and countryRepositoryProvider in
     * projectConfigurationRepositoryProvider.
     */
    public static CountryCurrencyInteractorFactory3 create(PurchaseConfirmationModule module, Provider<CatalogService> catalogServiceProvider, Provider<UserPreferences> userPreferencesProvider, Provider<CountryRepository> countryRepositoryProvider) {
        return new CountryCurrencyInteractorFactory3(module, catalogServiceProvider, userPreferencesProvider, countryRepositoryProvider);
    }

    public static CountryCurrencyResolver provideInstance(PurchaseConfirmationModule module, Provider<CatalogService> catalogServiceProvider, Provider<UserPreferences> userPreferencesProvider, Provider<CountryRepository> countryRepositoryProvider) {
        // Java evaluates these get() calls left to right, so if one provider throws, the later
        // ones are never asked and the module is not called.
        return proxyProvideCountryCurrencyInteractor$app_release(module, catalogServiceProvider.get(), userPreferencesProvider.get(), countryRepositoryProvider.get());
    }

    public static CountryCurrencyResolver proxyProvideCountryCurrencyInteractor$app_release(PurchaseConfirmationModule module, CatalogService catalogService, UserPreferences userPreferences, CountryRepository countryRepository) {
        CountryCurrencyResolver instance = module.provideCountryCurrencyInteractor$app_release(catalogService, userPreferences, countryRepository);
        // A null from the module raises NullPointerException here instead of being returned.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public CountryCurrencyResolver get() {
        return provideInstance(module, newsstandsApiRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
    }
}
