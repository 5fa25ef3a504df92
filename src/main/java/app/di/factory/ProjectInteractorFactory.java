/*
 * Exposes PurchaseConfirmationModule's interactor method as a Dagger Factory for
 * PurchaseOrderService. The instance stores the module plus eleven providers, and get() hands all
 * of them to provideInstance. provideInstance resolves each provider once in parameter order,
 * unboxes the Integer project id, and passes the eleven values with the module to the proxy
 * method. The proxy calls the module and rejects a null result. PurchaseConfirmationModule also
 * has a provider method for CountryCurrencyResolver, which CountryCurrencyInteractorFactory3 uses.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.PurchaseOrderService;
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

/**
 * get() is the only instance method Dagger calls through the Factory interface; the static methods
 * run the same steps without an instance.
 */
public final class ProjectInteractorFactory implements Factory<PurchaseOrderService> {
    private final PurchaseConfirmationModule module;
    private final Provider<PaymentService> commerceApiRepositoryProvider;
    private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;
    private final Provider<CatalogService> newsstandsApiRepositoryProvider;
    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;
    private final Provider<CheckoutService> entitlementApiRepositoryProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<AppConfiguration> configurationRepositoryProvider;
    private final Provider<CountryRepository> projectConfigurationRepositoryProvider;
    private final Provider<CountryRestrictionService> catalogApiRepositoryProvider;
    private final Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;
    /**
     * Supplies the project id boxed as Integer. provideInstance unboxes it, so a null from this
     * provider throws NullPointerException before the module is called.
     */
    private final Provider<Integer> projectIdProvider;

    /**
     * Each provider parameter has a distinct generic type, so swapping two arguments fails to
     * compile. The field names do not follow the types; for example, commerceApiRepositoryProvider
     * holds the PaymentService provider.
     */
    public ProjectInteractorFactory(PurchaseConfirmationModule module, Provider<PaymentService> commerceApiRepositoryProvider, Provider<UserRepository> authenticationDatabaseRepositoryProvider, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<CheckoutService> entitlementApiRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<CountryRepository> projectConfigurationRepositoryProvider, Provider<CountryRestrictionService> catalogApiRepositoryProvider, Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider, Provider<Integer> projectIdProvider) {
        this.module = module;
        this.commerceApiRepositoryProvider = commerceApiRepositoryProvider;
        this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
        this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.entitlementApiRepositoryProvider = entitlementApiRepositoryProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
        this.catalogApiRepositoryProvider = catalogApiRepositoryProvider;
        this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
        this.projectIdProvider = projectIdProvider;
    }

    /**
     * Parameter names differ from the fields they fill: paymentServiceProvider goes to
     * commerceApiRepositoryProvider, userRepositoryProvider to
     * authenticationDatabaseRepositoryProvider, catalogServiceProvider to
     * newsstandsApiRepositoryProvider, libraryIssueRepositoryProvider to
     * newsstandsDatabaseRepositoryProvider, checkoutServiceProvider to
     * entitlementApiRepositoryProvider and countryRestrictionServiceProvider to
     * catalogApiRepositoryProvider.
     */
    public static ProjectInteractorFactory create(PurchaseConfirmationModule module, Provider<PaymentService> paymentServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<CatalogService> catalogServiceProvider, Provider<LibraryIssueRepository> libraryIssueRepositoryProvider, Provider<CheckoutService> checkoutServiceProvider, Provider<UserPreferences> userPreferencesProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<CountryRestrictionService> countryRestrictionServiceProvider, Provider<CountryCurrencyResolver> countryCurrencyResolverProvider, Provider<Integer> projectIdProvider) {
        return new ProjectInteractorFactory(module, paymentServiceProvider, userRepositoryProvider, catalogServiceProvider, libraryIssueRepositoryProvider, checkoutServiceProvider, userPreferencesProvider, appConfigurationProvider, countryRepositoryProvider, countryRestrictionServiceProvider, countryCurrencyResolverProvider, projectIdProvider);
    }

    public static PurchaseOrderService provideInstance(PurchaseConfirmationModule module, Provider<PaymentService> paymentServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<CatalogService> catalogServiceProvider, Provider<LibraryIssueRepository> libraryIssueRepositoryProvider, Provider<CheckoutService> checkoutServiceProvider, Provider<UserPreferences> userPreferencesProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<CountryRestrictionService> countryRestrictionServiceProvider, Provider<CountryCurrencyResolver> countryCurrencyResolverProvider, Provider<Integer> projectIdProvider) {
        // Providers are asked left to right, from paymentServiceProvider through
        // projectIdProvider, each exactly once per call. intValue() unboxes the id; for example,
        // an Integer holding 7 reaches the module as the int 7.
        return proxyProvideInteractor$app_release(module, paymentServiceProvider.get(), userRepositoryProvider.get(), catalogServiceProvider.get(), libraryIssueRepositoryProvider.get(), checkoutServiceProvider.get(), userPreferencesProvider.get(), appConfigurationProvider.get(), countryRepositoryProvider.get(), countryRestrictionServiceProvider.get(), countryCurrencyResolverProvider.get(), projectIdProvider.get().intValue());
    }

    /**
     * Takes plain values instead of providers, so a caller that already holds the dependencies can
     * build the service directly. projectId is a primitive int here and cannot be null.
     */
    public static PurchaseOrderService proxyProvideInteractor$app_release(PurchaseConfirmationModule module, PaymentService paymentService, UserRepository userRepository, CatalogService catalogService, LibraryIssueRepository libraryIssueRepository, CheckoutService checkoutService, UserPreferences userPreferences, AppConfiguration appConfiguration, CountryRepository countryRepository, CountryRestrictionService countryRestrictionService, CountryCurrencyResolver countryCurrencyResolver, int projectId) {
        PurchaseOrderService instance = module.provideInteractor$app_release(paymentService, userRepository, catalogService, libraryIssueRepository, checkoutService, userPreferences, appConfiguration, countryRepository, countryRestrictionService, countryCurrencyResolver, projectId);
        // A null PurchaseOrderService from the module becomes a NullPointerException with this
        // message.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public PurchaseOrderService get() {
        // Passes the fields in the order provideInstance declares its parameters, which is also
        // the order the module method receives them.
        return provideInstance(module, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, catalogApiRepositoryProvider, countryCurrencyInteractorProvider, projectIdProvider);
    }
}
