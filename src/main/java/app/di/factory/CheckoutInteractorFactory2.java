/*
 * Supplies IssueCheckout by passing a CheckoutService, UserPreferences and CalnovoSdkFacade to
 * PresenterModule. get() forwards the stored module and three providers to provideInstance, which
 * resolves the providers in that order and calls the static proxy method. The proxy invokes the
 * module and turns a null result into a NullPointerException. SecondaryCheckoutInteractorFactory
 * has the same shape but draws on CommonInteractorModule.
 */
package app.di.factory;

import app.account.interactor.IssueCheckout;
import app.account.interactor.CalnovoSdkFacade;
import app.api.service.CheckoutService;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for IssueCheckout from PresenterModule; each get() yields a fresh
 * instance unless a wrapping provider caches it.
 */
public final class CheckoutInteractorFactory2 implements Factory<IssueCheckout> {
    private final PresenterModule module;
    private final Provider<CheckoutService> entitlementApiRepositoryProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    /**
     * The constructor does not check these four references; a null one only shows up as a
     * NullPointerException when get() runs.
     */
    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

    public CheckoutInteractorFactory2(PresenterModule campaignIssueListModule, Provider<CheckoutService> provider, Provider<UserPreferences> provider2, Provider<CalnovoSdkFacade> provider3) {
        this.module = campaignIssueListModule;
        this.entitlementApiRepositoryProvider = provider;
        this.userManagerRepositoryProvider = provider2;
        this.calnovoSdkInteractorProvider = provider3;
    }

    public static CheckoutInteractorFactory2 create(PresenterModule campaignIssueListModule, Provider<CheckoutService> provider, Provider<UserPreferences> provider2, Provider<CalnovoSdkFacade> provider3) {
        // Has the same effect as the constructor; it lets callers obtain the factory through a
        // static method.
        return new CheckoutInteractorFactory2(campaignIssueListModule, provider, provider2, provider3);
    }

    public static IssueCheckout proxyProvidesCheckoutInteractor$app_release(PresenterModule instance, CheckoutService entitlementApiRepository, UserPreferences userManagerRepository, CalnovoSdkFacade calnovoSdkInteractor) {
        // A null from the module is rejected here, so any IssueCheckout handed out by this class
        // is non-null.
        return Preconditions.checkNotNull(instance.providesCheckoutInteractor$app_release(entitlementApiRepository, userManagerRepository, calnovoSdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public IssueCheckout get() {
        return provideInstance(this.module, this.entitlementApiRepositoryProvider, this.userManagerRepositoryProvider, this.calnovoSdkInteractorProvider);
    }

    public static IssueCheckout provideInstance(PresenterModule instance, Provider<CheckoutService> entitlementApiRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        // Example: if userManagerRepositoryProvider.get() throws, the CheckoutService already
        // resolved is discarded and calnovoSdkInteractorProvider is never asked.
        return proxyProvidesCheckoutInteractor$app_release(instance, entitlementApiRepositoryProvider.get(), userManagerRepositoryProvider.get(), calnovoSdkInteractorProvider.get());
    }
}
