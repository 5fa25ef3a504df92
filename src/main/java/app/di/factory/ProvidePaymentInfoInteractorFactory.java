/*
 * Produces a PaymentProfileUseCase through the PurchaseConfirmationModule from a PaymentService, a
 * UserRepository, an AnalyticsTracker, a CatalogService, a PaymentProfileCountry and an integer
 * project id. The six providers are stored in that order. Each get() resolves them once in the
 * same order, unboxes the project id and passes all six values to the module method, whose result
 * must not be null. Nothing is cached, so each call builds through the module again.
 */
package app.di.factory;

import app.account.interactor.PaymentProfileCountry;
import app.account.interactor.PaymentProfileUseCase;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.api.service.PaymentService;
import app.data.library.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePaymentInfoInteractorFactory implements Factory<PaymentProfileUseCase> {
    private final PurchaseConfirmationModule module;
    /**
     * Yields the PaymentService, the first argument after the module.
     */
    private final Provider<PaymentService> commerceApiRepositoryProvider;
    /**
     * Yields the UserRepository, which comes second.
     */
    private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;
    /**
     * Yields the AnalyticsTracker, which comes third.
     */
    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;
    /**
     * Yields the CatalogService, which comes fourth.
     */
    private final Provider<CatalogService> newsstandsApiRepositoryProvider;
    /**
     * Yields the PaymentProfileCountry, which comes fifth.
     */
    private final Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider;
    /**
     * Yields the project id boxed as an Integer. It is unboxed before the module call, so a null
     * here throws NullPointerException in provideInstance before the module is reached.
     */
    private final Provider<Integer> projectIdProvider;

    public ProvidePaymentInfoInteractorFactory(
            PurchaseConfirmationModule interactorModule,
            Provider<PaymentService> provider,
            Provider<UserRepository> provider2,
            Provider<AnalyticsTracker> provider3,
            Provider<CatalogService> provider4,
            Provider<PaymentProfileCountry> provider5,
            Provider<Integer> provider6) {
        this.module = interactorModule;
        this.commerceApiRepositoryProvider = provider;
        this.authenticationDatabaseRepositoryProvider = provider2;
        this.calnovoAnalyticsRepositoryProvider = provider3;
        this.newsstandsApiRepositoryProvider = provider4;
        this.paymentProfileMatchCountryInteractorProvider = provider5;
        this.projectIdProvider = provider6;
    }

    public static ProvidePaymentInfoInteractorFactory create(PurchaseConfirmationModule interactorModule,
            Provider<PaymentService> provider, Provider<UserRepository> provider2,
            Provider<AnalyticsTracker> provider3, Provider<CatalogService> provider4,
            Provider<PaymentProfileCountry> provider5, Provider<Integer> provider6) {
        // The arguments go to the constructor in its parameter order, because the constructor
        // assigns each field by position.
        return new ProvidePaymentInfoInteractorFactory(interactorModule, provider, provider2, provider3,
                provider4, provider5, provider6);
    }

    public static PaymentProfileUseCase provideInstance(PurchaseConfirmationModule interactorModule,
            Provider<PaymentService> provider, Provider<UserRepository> provider2,
            Provider<AnalyticsTracker> provider3, Provider<CatalogService> provider4,
            Provider<PaymentProfileCountry> provider5, Provider<Integer> provider6) {
        // Left-to-right argument evaluation queries the providers in order one to six, once each;
        // if any of them throws, the remaining providers and the module are skipped. The last
        // value is unboxed, so for example Integer 7 reaches the proxy as int 7.
        return proxyProvidePaymentInfoInteractor$app_release(interactorModule, provider.get(), provider2.get(),
                provider3.get(), provider4.get(),
                provider5.get(), provider6.get()
                .intValue());
    }

    public static PaymentProfileUseCase proxyProvidePaymentInfoInteractor$app_release(
            PurchaseConfirmationModule interactorModule,
            PaymentService paymentService, UserRepository userRepository2,
            AnalyticsTracker analyticsTracker, CatalogService catalogService,
            PaymentProfileCountry paymentProfileCountry, int projectId) {
        PaymentProfileUseCase interactor = interactorModule.providePaymentInfoInteractor$app_release(
                paymentService,
                userRepository2,
                analyticsTracker,
                catalogService,
                paymentProfileCountry,
                projectId);
        // A null from the module stops here with a NullPointerException carrying the message
        // above, instead of being returned from get().
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }

    @Override
    public PaymentProfileUseCase get() {
        return provideInstance(this.module,
                commerceApiRepositoryProvider,
                authenticationDatabaseRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                newsstandsApiRepositoryProvider,
                paymentProfileMatchCountryInteractorProvider,
                projectIdProvider);
    }
}
