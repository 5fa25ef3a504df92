/*
 * Builds a PurchaseActionView by having the purchase module assemble it from a PurchaseResultView
 * and seven other collaborators. The constructor only stores the module and the eight providers,
 * and nothing is resolved until get(). get() passes those fields to the static provideInstance,
 * which calls each provider's get() once and hands the resolved objects to the proxy method; the
 * proxy calls the module and rejects a null result. The static create, provideInstance and proxy
 * methods need no factory instance, so a caller holding providers can use provideInstance and one
 * holding ready objects can use the proxy.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.PurchaseOrderService;
import app.account.interactor.CalnovoSdkFacade;
import app.config.settings.AppConfiguration;
import app.issues.view.PurchaseActionView;
import app.issues.view.PurchaseResultView;
import app.navigation.Navigator;
import app.preferences.UserPreferences;
import app.purchase.PurchaseController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory2 implements Factory<PurchaseActionView> {
    /**
     * Module whose presenter method does the actual construction; it is passed unchanged into
     * every static call.
     */
    private final PurchaseModule module;
    /**
     * Providers are kept unresolved; each get() on this factory calls get() on every one of them
     * once, so the presenter receives whatever they return at that moment.
     */
    private final Provider<PurchaseResultView> viewProvider;
    private final Provider<PurchaseOrderService> interactorProvider;
    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;
    private final Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<AppConfiguration> configurationRepositoryProvider;
    private final Provider<PurchaseController> purchaseManagerProvider;

    public PresenterFactory2(PurchaseModule module, Provider<PurchaseResultView> view,
                             Provider<PurchaseOrderService> interactor,
                             Provider<CalnovoSdkFacade> sdkInteractor,
                             Provider<CountryCurrencyResolver> countryCurrencyInteractor,
                             Provider<Navigator> navigator,
                             Provider<UserPreferences> userManagerRepository,
                             Provider<AppConfiguration> configurationRepository,
                             Provider<PurchaseController> purchaseManager) {
        this.module = module;
        this.viewProvider = view;
        this.interactorProvider = interactor;
        this.calnovoSdkInteractorProvider = sdkInteractor;
        this.countryCurrencyInteractorProvider = countryCurrencyInteractor;
        this.navigatorProvider = navigator;
        this.userManagerRepositoryProvider = userManagerRepository;
        this.configurationRepositoryProvider = configurationRepository;
        this.purchaseManagerProvider = purchaseManager;
    }

    /**
     * Equivalent to calling the constructor; the nine arguments are stored as given without
     * checks, so a null provider only fails later, when get() calls it.
     */
    public static PresenterFactory2 create(PurchaseModule interactorModule, Provider<PurchaseResultView> viewProvider, Provider<PurchaseOrderService> interactorProvider, Provider<CalnovoSdkFacade> sdkInteractorProvider, Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider, Provider<Navigator> navigatorProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<PurchaseController> purchaseManagerProvider) {
        return new PresenterFactory2(interactorModule, viewProvider, interactorProvider, sdkInteractorProvider,
                countryCurrencyInteractorProvider, navigatorProvider, userManagerRepositoryProvider, configurationRepositoryProvider, purchaseManagerProvider);
    }

    public static PurchaseActionView provideInstance(PurchaseModule interactorModule, Provider<PurchaseResultView> viewProvider,
                                                     Provider<PurchaseOrderService> interactorProvider, Provider<CalnovoSdkFacade> sdkInteractorProvider,
                                                     Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider, Provider<Navigator> navigatorProvider,
                                                     Provider<UserPreferences> userManagerRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider,
                                                     Provider<PurchaseController> purchaseManagerProvider) {
        // Java evaluates these arguments left to right, so the view is resolved first and the
        // purchase controller last; if any provider throws, the later ones are not called and the
        // module is never reached.
        return proxyProvidePresenter$app_release(interactorModule, viewProvider.get(), interactorProvider.get(),
                sdkInteractorProvider.get(), countryCurrencyInteractorProvider.get(), navigatorProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), purchaseManagerProvider.get());
    }

    public static PurchaseActionView proxyProvidePresenter$app_release(PurchaseModule interactorModule, PurchaseResultView view,
                                                                       PurchaseOrderService purchaseOrderService,
                                                                       CalnovoSdkFacade sdkFacade,
                                                                       CountryCurrencyResolver countryCurrencyResolver,
                                                                       Navigator navigator,
                                                                       UserPreferences userPreferences, AppConfiguration appConfiguration,
                                                                       PurchaseController purchaseController) {
        // The module receives resolved objects rather than providers, so it cannot postpone or
        // repeat their creation.
        PurchaseActionView presenter = interactorModule.providePresenter$app_release(view,
                purchaseOrderService, sdkFacade, countryCurrencyResolver, navigator,
                userPreferences, appConfiguration, purchaseController);
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so get() either yields a presenter or throws.
        Preconditions.checkNotNull(presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override // javax.inject.Provider
    public PurchaseActionView get() {
        // Nothing is cached here: each call runs the module again and resolves all eight providers
        // anew.
        return provideInstance(this.module, this.viewProvider,
                this.interactorProvider, this.calnovoSdkInteractorProvider,
                this.countryCurrencyInteractorProvider,
                this.navigatorProvider,
                this.userManagerRepositoryProvider,
                this.configurationRepositoryProvider,
                this.purchaseManagerProvider);
    }
}
