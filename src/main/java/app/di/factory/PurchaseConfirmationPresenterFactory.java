/*
 * Supplies a PaymentBundleView to the dependency graph by resolving eleven providers and handing
 * the values to the module's provide method. The providers cover the toolbar view, purchase and
 * payment services, preferences, configuration, the purchase controller, price lookup, error
 * reporting, navigation, analytics and country data. get() passes the stored providers to
 * provideInstance, which resolves them and calls the proxy; the proxy calls the module and throws
 * if it returns null. The constructor, create, provideInstance and the proxy all list the
 * dependencies in one shared order, so adding one means changing all four signatures and every
 * call together.
 */
package app.di.factory;

import app.account.interactor.ErrorReporter;
import app.account.interactor.PaymentProfileUseCase;
import app.account.interactor.ProductPriceProvider;
import app.account.interactor.PurchaseOrderService;
import app.analytics3.AnalyticsTracker;
import app.config.settings.AppConfiguration;
import app.issues.view.PaymentBundleView;
import app.issues.view.ToolbarView;
import app.locale.data.CountryDataSource;
import app.navigation.Navigator;
import app.preferences.UserPreferences;
import app.purchase.PurchaseController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a PaymentBundleView from PurchaseConfirmationModule, assembled from eleven provided dependencies,
 * and builds a fresh one on every get().
 */
public final class PurchaseConfirmationPresenterFactory implements Factory<PaymentBundleView> {
  /**
   * Final and set once, so every get() uses this same module instance.
   */
  private final PurchaseConfirmationModule module;

  /**
   * Supplies the ToolbarView, which is the first value after the module passed to the provide
   * method and the first dependency resolved.
   */
  private final Provider<ToolbarView> viewProvider;

  /**
   * PurchaseOrderService is also the input that PurchaseManagerFactory2 uses to build a
   * PurchaseController.
   */
  private final Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider;

  private final Provider<PaymentProfileUseCase> paymentInfoInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  /**
   * Supplies the PurchaseController, which is the type PurchaseManagerFactory2 produces from
   * PurchaseModule.
   */
  private final Provider<PurchaseController> purchaseManagerProvider;

  private final Provider<ProductPriceProvider> productPriceInteractorProvider;

  private final Provider<ErrorReporter> errorLogRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CountryDataSource> regionsRepositoryProvider;

  /**
   * Stores the module and all eleven providers; no provider is called until get() runs.
   */
  public PurchaseConfirmationPresenterFactory(PurchaseConfirmationModule module,
      Provider<ToolbarView> viewProvider,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<PaymentProfileUseCase> paymentInfoInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<PurchaseController> purchaseManagerProvider,
      Provider<ProductPriceProvider> productPriceInteractorProvider,
      Provider<ErrorReporter> errorLogRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CountryDataSource> regionsRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.purchaseConfirmationInteractorProvider = purchaseConfirmationInteractorProvider;
    this.paymentInfoInteractorProvider = paymentInfoInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.productPriceInteractorProvider = productPriceInteractorProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
  }

  @Override
  public PaymentBundleView get() {
    return provideInstance(module, viewProvider, purchaseConfirmationInteractorProvider, paymentInfoInteractorProvider, userManagerRepositoryProvider, configurationRepositoryProvider, purchaseManagerProvider, productPriceInteractorProvider, errorLogRepositoryProvider, navigatorProvider, calnovoAnalyticsRepositoryProvider, regionsRepositoryProvider);
  }

  public static PaymentBundleView provideInstance(PurchaseConfirmationModule module,
      Provider<ToolbarView> viewProvider,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<PaymentProfileUseCase> paymentInfoInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<PurchaseController> purchaseManagerProvider,
      Provider<ProductPriceProvider> productPriceInteractorProvider,
      Provider<ErrorReporter> errorLogRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CountryDataSource> regionsRepositoryProvider) {
    // Java evaluates the arguments left to right, so the providers run in declaration order, with
    // the view first and the country data last. An exception from any one of them stops the rest,
    // and no PaymentBundleView is returned. Every call resolves all eleven again, so nothing from
    // an earlier get() is reused unless a provider caches it itself.
    return proxyProvidePurchaseConfirmationPresenter$app_release(module, viewProvider.get(), purchaseConfirmationInteractorProvider.get(), paymentInfoInteractorProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), purchaseManagerProvider.get(), productPriceInteractorProvider.get(), errorLogRepositoryProvider.get(), navigatorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), regionsRepositoryProvider.get());
  }

  /**
   * Same result as calling the constructor with the same arguments; a new factory is returned on
   * each call.
   */
  public static PurchaseConfirmationPresenterFactory create(PurchaseConfirmationModule module,
      Provider<ToolbarView> viewProvider,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<PaymentProfileUseCase> paymentInfoInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<PurchaseController> purchaseManagerProvider,
      Provider<ProductPriceProvider> productPriceInteractorProvider,
      Provider<ErrorReporter> errorLogRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CountryDataSource> regionsRepositoryProvider) {
    return new PurchaseConfirmationPresenterFactory(module, viewProvider, purchaseConfirmationInteractorProvider, paymentInfoInteractorProvider, userManagerRepositoryProvider, configurationRepositoryProvider, purchaseManagerProvider, productPriceInteractorProvider, errorLogRepositoryProvider, navigatorProvider, calnovoAnalyticsRepositoryProvider, regionsRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds the dependencies can build the
   * view without providers. The parameter order matches the module method's parameter order.
   */
  public static PaymentBundleView proxyProvidePurchaseConfirmationPresenter$app_release(PurchaseConfirmationModule instance,
      ToolbarView view, PurchaseOrderService purchaseConfirmationInteractor,
      PaymentProfileUseCase paymentInfoInteractor, UserPreferences userManagerRepository,
      AppConfiguration configurationRepository, PurchaseController purchaseManager,
      ProductPriceProvider productPriceInteractor, ErrorReporter errorLogRepository,
      Navigator navigator, AnalyticsTracker calnovoAnalyticsRepository,
      CountryDataSource regionsRepository) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // callers never receive a null view.
    return Preconditions.checkNotNull(instance.providePurchaseConfirmationPresenter$app_release(view, purchaseConfirmationInteractor, paymentInfoInteractor, userManagerRepository, configurationRepository, purchaseManager, productPriceInteractor, errorLogRepository, navigator, calnovoAnalyticsRepository, regionsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
