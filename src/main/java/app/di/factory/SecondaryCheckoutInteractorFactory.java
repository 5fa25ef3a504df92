/*
 * Supplies IssueCheckout through CommonInteractorModule from a CheckoutService, UserPreferences
 * and CalnovoSdkFacade. It follows the same steps as CheckoutInteractorFactory2 but with a
 * different module type. get() passes the module and the three stored providers to
 * provideInstance, which resolves them in that order and calls the static proxy method. The proxy
 * calls the module and throws a NullPointerException if it returns null.
 */
package app.di.factory;

import app.account.interactor.IssueCheckout;
import app.account.interactor.CalnovoSdkFacade;
import app.api.service.CheckoutService;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryCheckoutInteractorFactory implements Factory<IssueCheckout> {
    private final CommonInteractorModule module;
    private final Provider<CheckoutService> entitlementApiRepositoryProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    /**
     * Each field is final and set once in the constructor, so one factory keeps the same providers
     * for its whole life.
     */
    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

    public SecondaryCheckoutInteractorFactory(CommonInteractorModule commonInteractorModule, Provider<CheckoutService> provider, Provider<UserPreferences> provider2, Provider<CalnovoSdkFacade> provider3) {
        this.module = commonInteractorModule;
        this.entitlementApiRepositoryProvider = provider;
        this.userManagerRepositoryProvider = provider2;
        this.calnovoSdkInteractorProvider = provider3;
    }

    public static SecondaryCheckoutInteractorFactory create(CommonInteractorModule commonInteractorModule, Provider<CheckoutService> provider, Provider<UserPreferences> provider2, Provider<CalnovoSdkFacade> provider3) {
        return new SecondaryCheckoutInteractorFactory(commonInteractorModule, provider, provider2, provider3);
    }

    public static IssueCheckout proxyProvidesCheckoutInteractor$app_release(CommonInteractorModule instance, CheckoutService entitlementApiRepository, UserPreferences userManagerRepository, CalnovoSdkFacade calnovoSdkInteractor) {
        // Rejects a null result from the module with this message instead of letting it reach
        // callers.
        return Preconditions.checkNotNull(instance.providesCheckoutInteractor$app_release(entitlementApiRepository, userManagerRepository, calnovoSdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public IssueCheckout get() {
        return provideInstance(this.module, this.entitlementApiRepositoryProvider, this.userManagerRepositoryProvider, this.calnovoSdkInteractorProvider);
    }

    public static IssueCheckout provideInstance(CommonInteractorModule instance, Provider<CheckoutService> entitlementApiRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        // No instance state is used, so this path can run without creating a factory; get() simply
        // supplies its own fields.
        return proxyProvidesCheckoutInteractor$app_release(instance, entitlementApiRepositoryProvider.get(), userManagerRepositoryProvider.get(), calnovoSdkInteractorProvider.get());
    }
}
