/*
 * Supplies a PaymentProfileCountry by asking PaymentProfileMatchCountryCoreModule to build one
 * from a CatalogService, a PaymentInfoStorage and UserPreferences. get() passes the stored module
 * and three providers to provideInstance, which resolves them and calls the static proxy method.
 * The proxy invokes the module and rejects a null result.
 */
package app.di.factory;

import app.account.interactor.PaymentInfoStorage;
import app.account.interactor.PaymentProfileCountry;
import app.api.service.CatalogService;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentProfileMatchCountryInteractorFactory2 implements Factory<PaymentProfileCountry> {
    private final PaymentProfileMatchCountryCoreModule module;
    private final Provider<CatalogService> newsstandsApiRepositoryProvider;
    private final Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider;
    /**
     * All three providers are kept unresolved; they are asked for a value on every get(), not once
     * at construction.
     */
    private final Provider<UserPreferences> userManagerRepositoryProvider;

    public PaymentProfileMatchCountryInteractorFactory2(PaymentProfileMatchCountryCoreModule paymentProfileMatchCountryCoreModule, Provider<CatalogService> provider, Provider<PaymentInfoStorage> provider2, Provider<UserPreferences> provider3) {
        this.module = paymentProfileMatchCountryCoreModule;
        this.newsstandsApiRepositoryProvider = provider;
        this.paymentInfoStorageInteractorProvider = provider2;
        this.userManagerRepositoryProvider = provider3;
    }

    public static PaymentProfileMatchCountryInteractorFactory2 create(PaymentProfileMatchCountryCoreModule paymentProfileMatchCountryCoreModule, Provider<CatalogService> provider, Provider<PaymentInfoStorage> provider2, Provider<UserPreferences> provider3) {
        // Creates a new factory on every call; nothing is shared between the factories it returns
        // except the passed-in references.
        return new PaymentProfileMatchCountryInteractorFactory2(paymentProfileMatchCountryCoreModule, provider, provider2, provider3);
    }

    public static PaymentProfileCountry proxyProvidePaymentProfileMatchCountryInteractor(PaymentProfileMatchCountryCoreModule instance, CatalogService newsstandsApiRepository, PaymentInfoStorage paymentInfoStorageInteractor, UserPreferences userManagerRepository) {
        // A null PaymentProfileCountry from the module triggers a NullPointerException with this
        // message, so get() either returns a non-null value or throws.
        return Preconditions.checkNotNull(instance.providePaymentProfileMatchCountryInteractor(newsstandsApiRepository, paymentInfoStorageInteractor, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public PaymentProfileCountry get() {
        return provideInstance(this.module, this.newsstandsApiRepositoryProvider, this.paymentInfoStorageInteractorProvider, this.userManagerRepositoryProvider);
    }

    public static PaymentProfileCountry provideInstance(PaymentProfileMatchCountryCoreModule instance, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider, Provider<UserPreferences> userManagerRepositoryProvider) {
        // Arguments are resolved in the order CatalogService, PaymentInfoStorage, UserPreferences;
        // a failure in one stops the later providers from being called.
        return proxyProvidePaymentProfileMatchCountryInteractor(instance, newsstandsApiRepositoryProvider.get(), paymentInfoStorageInteractorProvider.get(), userManagerRepositoryProvider.get());
    }
}
