/*
 * Creates a CountryCurrencyResolver from three dependencies: a CatalogService, UserPreferences and
 * a CountryRepository. The constructor stores one provider for each dependency. Each get()
 * resolves all three providers in that order, passes the values to the PurchaseModule method and
 * checks that the result is not null. Nothing is cached here, so whether two get() calls yield the
 * same resolver depends on the module and the providers.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.api.service.CatalogService;
import app.data.library.CountryRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCountryCurrencyInteractorFactory implements Factory<CountryCurrencyResolver> {
    private final PurchaseModule module;
    /**
     * Holds the CatalogService provider, which is passed first to provideInstance.
     */
    private final Provider<CatalogService> newsstandsApiRepositoryProvider;
    /**
     * Holds the UserPreferences provider, which is passed second.
     */
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    /**
     * Holds the CountryRepository provider, which is passed third.
     */
    private final Provider<CountryRepository> projectConfigurationRepositoryProvider;

    public ProvideCountryCurrencyInteractorFactory(
            PurchaseModule interactorModule2,
            Provider<CatalogService> provider,
            Provider<UserPreferences> provider2,
            Provider<CountryRepository> provider3) {
        this.module = interactorModule2;
        this.newsstandsApiRepositoryProvider = provider;
        this.userManagerRepositoryProvider = provider2;
        this.projectConfigurationRepositoryProvider = provider3;
    }

    public static ProvideCountryCurrencyInteractorFactory create(PurchaseModule interactorModule2,
            Provider<CatalogService> provider, Provider<UserPreferences> provider2,
            Provider<CountryRepository> provider3) {
        return new ProvideCountryCurrencyInteractorFactory(interactorModule2, provider, provider2, provider3);
    }

    public static CountryCurrencyResolver provideInstance(PurchaseModule interactorModule2,
            Provider<CatalogService> provider, Provider<UserPreferences> provider2,
            Provider<CountryRepository> provider3) {
        // Java evaluates arguments left to right, so on every call the providers are queried in
        // the order catalog, preferences, country. If one of them throws, the later providers and
        // the module are not reached.
        return proxyProvideCountryCurrencyInteractor$app_release(interactorModule2,
                provider.get(), provider2.get(),
                provider3.get());
    }

    public static CountryCurrencyResolver proxyProvideCountryCurrencyInteractor$app_release(
            PurchaseModule interactorModule2,
            CatalogService catalogService,
            UserPreferences userPreferences,
            CountryRepository countryRepository) {
        CountryCurrencyResolver interactor = interactorModule2.provideCountryCurrencyInteractor$app_release(
                catalogService, userPreferences, countryRepository);
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }

    @Override
    public CountryCurrencyResolver get() {
        // Passes the stored providers themselves, not their values, in the same order the
        // constructor received them, so resolution happens anew inside provideInstance each time.
        return provideInstance(this.module,
                newsstandsApiRepositoryProvider,
                userManagerRepositoryProvider,
                projectConfigurationRepositoryProvider);
    }
}
