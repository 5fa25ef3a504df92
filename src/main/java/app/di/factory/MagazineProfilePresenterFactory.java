/*
 * Supplies a PurchaseFlowView by resolving a MagazineCheckoutView, an IssueDetailInteractor and
 * nine more collaborators, then passing all eleven to PresenterModule's
 * provideMagazineProfilePresenter$app_release. The nine cover purchases, pricing, preferences,
 * configuration, navigation, analytics and the SDK. Control runs from get() to the static
 * provideInstance, which asks every provider, then to the static proxy, which calls the module and
 * rejects a null result. Only the module and providers are stored, so each get() repeats the whole
 * resolution and module call.
 */
package app.di.factory;

import app.account.interactor.IssueDetailInteractor;
import app.account.interactor.PurchaseOrderService;
import app.account.interactor.CalnovoSdkFacade;
import app.account.interactor.ZenithPurchaseRepository;
import app.analytics3.AnalyticsTracker;
import app.billing.pricing.PriceRepository;
import app.config.settings.AppConfiguration;
import app.preferences.UserPreferences;
import app.navigation.Navigator;
import app.purchase.PurchaseController;
import app.issues.view.MagazineCheckoutView;
import app.issues.view.PurchaseFlowView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds PurchaseFlowView from PresenterModule with eleven dependencies, including the
 * MagazineCheckoutView it presents and the IssueDetailInteractor built by
 * MagazineProfileInteractorFactory.
 */
public final class MagazineProfilePresenterFactory implements Factory<PurchaseFlowView> {
  /**
   * The module decides how the presenter is assembled from the eleven values; this factory only
   * orders the arguments and checks the result, so changes to presenter construction are made in
   * the module method, not here.
   */
  private final PresenterModule module;
  /**
   * The view comes from a provider like the other dependencies, so the presenter gets whatever
   * MagazineCheckoutView this provider returns at the moment get() runs.
   */
  private final Provider<MagazineCheckoutView> viewProvider;
  private final Provider<IssueDetailInteractor> magazineProfileInteractorProvider;
  /**
   * Field names do not always match their types (a PurchaseController under
   * purchaseManagerProvider, for example); a provider is paired with a module parameter by its
   * position in the calls below.
   */
  private final Provider<ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider;
  private final Provider<PriceRepository> googleIapRepositoryProvider;
  private final Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider;
  private final Provider<UserPreferences> userManagerRepositoryProvider;
  private final Provider<AppConfiguration> configurationRepositoryProvider;
  private final Provider<PurchaseController> purchaseManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;
  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  /**
   * Stores references only and calls no provider, so a faulty dependency surfaces on the first
   * get(), not when the factory is built.
   */
  public MagazineProfilePresenterFactory(PresenterModule module,
      Provider<MagazineCheckoutView> viewProvider,
      Provider<IssueDetailInteractor> magazineProfileInteractorProvider,
      Provider<ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider,
      Provider<PriceRepository> googleIapRepositoryProvider,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<PurchaseController> purchaseManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.magazineProfileInteractorProvider = magazineProfileInteractorProvider;
    this.googleInAppPurchaseInteractorProvider = googleInAppPurchaseInteractorProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
    this.purchaseConfirmationInteractorProvider = purchaseConfirmationInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
  }

  /**
   * Each call resolves all eleven providers and runs the module method again; whether two
   * presenters share a view or an interactor depends on how those providers are scoped.
   */
  @Override
  public PurchaseFlowView get() {
    return provideInstance(module, viewProvider, magazineProfileInteractorProvider, googleInAppPurchaseInteractorProvider, googleIapRepositoryProvider, purchaseConfirmationInteractorProvider, userManagerRepositoryProvider, configurationRepositoryProvider, purchaseManagerProvider, navigatorProvider, calnovoAnalyticsRepositoryProvider, calnovoSdkInteractorProvider);
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it performs no null
   * checks, so a null module or provider fails only later, inside get().
   */
  public static MagazineProfilePresenterFactory create(PresenterModule module,
      Provider<MagazineCheckoutView> viewProvider,
      Provider<IssueDetailInteractor> magazineProfileInteractorProvider,
      Provider<ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider,
      Provider<PriceRepository> googleIapRepositoryProvider,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<PurchaseController> purchaseManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    return new MagazineProfilePresenterFactory(module, viewProvider, magazineProfileInteractorProvider, googleInAppPurchaseInteractorProvider, googleIapRepositoryProvider, purchaseConfirmationInteractorProvider, userManagerRepositoryProvider, configurationRepositoryProvider, purchaseManagerProvider, navigatorProvider, calnovoAnalyticsRepositoryProvider, calnovoSdkInteractorProvider);
  }

  /**
   * Callable without a factory object. If any provider throws, the providers after it are never
   * asked and the module method does not run. A failure in purchaseManagerProvider, for example,
   * leaves the view and the interactor already resolved but unused.
   */
  public static PurchaseFlowView provideInstance(PresenterModule module,
      Provider<MagazineCheckoutView> viewProvider,
      Provider<IssueDetailInteractor> magazineProfileInteractorProvider,
      Provider<ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider,
      Provider<PriceRepository> googleIapRepositoryProvider,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<PurchaseController> purchaseManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    // Providers are resolved left to right starting with the view; since
    // magazineProfileInteractorProvider may itself build a full IssueDetailInteractor with ten
    // dependencies, this call can trigger a large chain of creation.
    return proxyProvideMagazineProfilePresenter$app_release(module, viewProvider.get(), magazineProfileInteractorProvider.get(), googleInAppPurchaseInteractorProvider.get(), googleIapRepositoryProvider.get(), purchaseConfirmationInteractorProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), purchaseManagerProvider.get(), navigatorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), calnovoSdkInteractorProvider.get());
  }

  /**
   * Takes resolved values for callers that already hold them; they reach the module method
   * unchanged and in the same order.
   */
  public static PurchaseFlowView proxyProvideMagazineProfilePresenter$app_release(
      PresenterModule instance, MagazineCheckoutView view, IssueDetailInteractor magazineProfileInteractor,
      ZenithPurchaseRepository googleInAppPurchaseInteractor,
      PriceRepository googleIapRepository,
      PurchaseOrderService purchaseConfirmationInteractor,
      UserPreferences userManagerRepository, AppConfiguration configurationRepository,
      PurchaseController purchaseManager, Navigator navigator,
      AnalyticsTracker calnovoAnalyticsRepository, CalnovoSdkFacade calnovoSdkInteractor) {
    // A null return from the module throws NullPointerException with the given message instead of
    // reaching the caller, so get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideMagazineProfilePresenter$app_release(view, magazineProfileInteractor, googleInAppPurchaseInteractor, googleIapRepository, purchaseConfirmationInteractor, userManagerRepository, configurationRepository, purchaseManager, navigator, calnovoAnalyticsRepository, calnovoSdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
