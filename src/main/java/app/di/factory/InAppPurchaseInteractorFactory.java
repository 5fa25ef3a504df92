/*
 * Builds the in-app purchase repository returned by StoreModule from five dependencies: a country
 * currency resolver, an account service, a price repository, user preferences and a payment
 * service. The factory holds the module and one provider per dependency. get() hands these to the
 * static provideInstance, which resolves each provider once and passes the values to the proxy
 * method. The proxy calls the module's provides method and turns a null result into a
 * NullPointerException. Each get() repeats the whole chain, so any reuse of objects depends on the
 * providers and the module, not on this class.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.ZenithPurchaseRepository;
import app.api.service.AccountService;
import app.api.service.PaymentService;
import app.billing.pricing.PriceRepository;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppPurchaseInteractorFactory implements Factory<ZenithPurchaseRepository> {
    private final StoreModule module;

    private final Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;

    private final Provider<AccountService> authenticationApiRepositoryProvider;

    private final Provider<PriceRepository> googleIapRepositoryProvider;

    private final Provider<UserPreferences> userManagerRepositoryProvider;

    private final Provider<PaymentService> commerceApiRepositoryProvider;

    /**
     * Only stores the module and the providers, and calls none of them, so building the factory
     * triggers no dependency creation; resolution is deferred to get() or provideInstance.
     */
    public InAppPurchaseInteractorFactory(StoreModule module,
            Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
            Provider<AccountService> authenticationApiRepositoryProvider,
            Provider<PriceRepository> googleIapRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<PaymentService> commerceApiRepositoryProvider) {
        this.module = module;
        this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
        this.authenticationApiRepositoryProvider = authenticationApiRepositoryProvider;
        this.googleIapRepositoryProvider = googleIapRepositoryProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.commerceApiRepositoryProvider = commerceApiRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same six arguments in the same order.
     */
    public static InAppPurchaseInteractorFactory create(StoreModule module,
            Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
            Provider<AccountService> authenticationApiRepositoryProvider,
            Provider<PriceRepository> googleIapRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<PaymentService> commerceApiRepositoryProvider) {
        return new InAppPurchaseInteractorFactory(module,
                countryCurrencyInteractorProvider, authenticationApiRepositoryProvider, googleIapRepositoryProvider, userManagerRepositoryProvider, commerceApiRepositoryProvider);
    }

    public static ZenithPurchaseRepository provideInstance(StoreModule module,
            Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
            Provider<AccountService> authenticationApiRepositoryProvider,
            Provider<PriceRepository> googleIapRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<PaymentService> commerceApiRepositoryProvider) {
        // Providers are resolved left to right: currency resolver, account service, price
        // repository, preferences, payment service. A throw from one stops the rest, and the
        // module method is never reached.
        return proxyProvideGoogleInAppPurchaseInteractor$app_release(module,
                countryCurrencyInteractorProvider.get(), authenticationApiRepositoryProvider.get(), googleIapRepositoryProvider.get(), userManagerRepositoryProvider.get(), commerceApiRepositoryProvider.get());
    }

    public static ZenithPurchaseRepository proxyProvideGoogleInAppPurchaseInteractor$app_release(
            StoreModule instance, CountryCurrencyResolver countryCurrencyInteractor,
            AccountService authenticationApiRepository, PriceRepository googleIapRepository,
            UserPreferences userManagerRepository,
            PaymentService commerceApiRepository) {
        // The five values are forwarded positionally in the order they were resolved. The message
        // given to checkNotNull becomes the text of the NullPointerException if the module returns
        // null.
        return Preconditions.checkNotNull(instance.provideGoogleInAppPurchaseInteractor$app_release(countryCurrencyInteractor, authenticationApiRepository, googleIapRepository, userManagerRepository, commerceApiRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ZenithPurchaseRepository get() {
        return provideInstance(module,
                countryCurrencyInteractorProvider, authenticationApiRepositoryProvider, googleIapRepositoryProvider, userManagerRepositoryProvider, commerceApiRepositoryProvider);
    }
}
