/*
 * Assembles a PurchaseOrderService from ten service dependencies plus an integer project id, which
 * makes eleven providers held by the factory. The constructor and create keep the providers in a
 * fixed positional order. get() passes the fields back in that order to provideInstance, which
 * resolves every provider once, unboxes the Integer and hands everything to the PurchaseModule
 * method. The proxy then rejects a null result. No instance is cached here, so each get() queries
 * every provider again and builds through the module anew.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.PurchaseOrderService;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.api.service.CheckoutService;
import app.api.service.CountryRestrictionService;
import app.api.service.PaymentService;
import app.config.settings.AppConfiguration;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideInteractorFactory implements Factory<PurchaseOrderService> {
    private final PurchaseModule module;
    /**
     * Yields the PaymentService, the first argument after the module in every parameter list.
     */
    private final Provider<PaymentService> commerceApiRepositoryProvider;
    /**
     * Yields the UserRepository, which comes second.
     */
    private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;
    /**
     * Yields the CatalogService, which comes third.
     */
    private final Provider<CatalogService> newsstandsApiRepositoryProvider;
    /**
     * Yields the LibraryIssueRepository, which comes fourth.
     */
    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;
    /**
     * Yields the CheckoutService, which comes fifth.
     */
    private final Provider<CheckoutService> entitlementApiRepositoryProvider;
    /**
     * Yields the UserPreferences, which comes sixth.
     */
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    /**
     * Yields the AppConfiguration, which comes seventh.
     */
    private final Provider<AppConfiguration> configurationRepositoryProvider;
    /**
     * Yields the CountryRepository, which comes eighth.
     */
    private final Provider<CountryRepository> projectConfigurationRepositoryProvider;
    /**
     * Yields the CountryRestrictionService, which comes ninth.
     */
    private final Provider<CountryRestrictionService> catalogApiRepositoryProvider;
    /**
     * Yields the CountryCurrencyResolver, which comes tenth;
     * ProvideCountryCurrencyInteractorFactory in this package builds that type.
     */
    private final Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;
    /**
     * Yields the project id as a boxed Integer. It is unboxed to int before the module call, so a
     * null from this provider throws NullPointerException in provideInstance before the module is
     * reached.
     */
    private final Provider<Integer> projectIdProvider;

    public ProvideInteractorFactory(
            PurchaseModule interactorModule2,
            Provider<PaymentService> provider,
            Provider<UserRepository> provider2,
            Provider<CatalogService> provider3,
            Provider<LibraryIssueRepository> provider4,
            Provider<CheckoutService> provider5,
            Provider<UserPreferences> provider6,
            Provider<AppConfiguration> provider7,
            Provider<CountryRepository> provider8,
            Provider<CountryRestrictionService> provider9,
            Provider<CountryCurrencyResolver> provider10,
            Provider<Integer> provider11) {
        this.module = interactorModule2;
        this.commerceApiRepositoryProvider = provider;
        this.authenticationDatabaseRepositoryProvider = provider2;
        this.newsstandsApiRepositoryProvider = provider3;
        this.newsstandsDatabaseRepositoryProvider = provider4;
        this.entitlementApiRepositoryProvider = provider5;
        this.userManagerRepositoryProvider = provider6;
        this.configurationRepositoryProvider = provider7;
        this.projectConfigurationRepositoryProvider = provider8;
        this.catalogApiRepositoryProvider = provider9;
        this.countryCurrencyInteractorProvider = provider10;
        this.projectIdProvider = provider11;
    }

    public static ProvideInteractorFactory create(PurchaseModule interactorModule2,
            Provider<PaymentService> provider, Provider<UserRepository> provider2,
            Provider<CatalogService> provider3, Provider<LibraryIssueRepository> provider4,
            Provider<CheckoutService> provider5, Provider<UserPreferences> provider6,
            Provider<AppConfiguration> provider7, Provider<CountryRepository> provider8,
            Provider<CountryRestrictionService> provider9,
            Provider<CountryCurrencyResolver> provider10, Provider<Integer> provider11) {
        // The argument order here must match the constructor's parameter order exactly, because
        // the constructor assigns each field by position.
        return new ProvideInteractorFactory(interactorModule2, provider, provider2, provider3, provider4,
                provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    public static PurchaseOrderService provideInstance(PurchaseModule interactorModule2,
            Provider<PaymentService> provider, Provider<UserRepository> provider2,
            Provider<CatalogService> provider3, Provider<LibraryIssueRepository> provider4,
            Provider<CheckoutService> provider5, Provider<UserPreferences> provider6,
            Provider<AppConfiguration> provider7, Provider<CountryRepository> provider8,
            Provider<CountryRestrictionService> provider9,
            Provider<CountryCurrencyResolver> provider10, Provider<Integer> provider11) {
        // Arguments are evaluated left to right, so the providers are queried in order one through
        // eleven, each exactly once per call. If one throws, the later providers are not queried
        // and the module is not called. The final intValue() turns the Integer into the primitive
        // the proxy takes; for example, Integer 42 arrives as int 42.
        return proxyProvideInteractor$app_release(interactorModule2, provider.get(), provider2.get(),
                provider3.get(), provider4.get(),
                provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(),
                provider10.get(), provider11.get()
                .intValue());
    }

    public static PurchaseOrderService proxyProvideInteractor$app_release(PurchaseModule interactorModule2,
            PaymentService paymentService, UserRepository userRepository2, CatalogService catalogService,
            LibraryIssueRepository libraryIssueRepository, CheckoutService checkoutService,
            UserPreferences userPreferences, AppConfiguration appConfiguration,
            CountryRepository countryRepository, CountryRestrictionService countryRestrictionService,
            CountryCurrencyResolver countryCurrencyResolver, int projectId) {
        // The module method receives the values in the same order as the proxy's parameters,
        // ending with the primitive projectId.
        PurchaseOrderService interactor = interactorModule2.provideInteractor$app_release(paymentService,
                userRepository2, catalogService, libraryIssueRepository, checkoutService, userPreferences,
                appConfiguration, countryRepository, countryRestrictionService, countryCurrencyResolver, projectId);
        // Rejecting null here means a missing PurchaseOrderService fails at construction time
        // instead of later, inside whatever class receives it.
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }

    @Override
    public PurchaseOrderService get() {
        // Passes the eleven provider fields rather than their values, so every dependency is
        // resolved again inside provideInstance on each call.
        return provideInstance(module, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider,
                newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider,
                entitlementApiRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider,
                projectConfigurationRepositoryProvider, catalogApiRepositoryProvider,
                countryCurrencyInteractorProvider, projectIdProvider);
    }
}
