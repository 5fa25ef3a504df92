/*
 * Builds a PurchaseController through PresenterModule from a PurchaseOrderService and an integer
 * application id. get() hands the stored providers to provideInstance(), which resolves both and
 * calls the proxy. There the module is invoked and a null result is rejected; nothing is cached.
 */
package app.di.factory;

import app.account.interactor.PurchaseOrderService;
import app.purchase.PurchaseController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseManagerFactory implements Factory<PurchaseController> {
  private final PresenterModule module;

  private final Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider;

  /**
   * Boxed Integer provider; its value is unboxed to int when it is passed to the proxy.
   */
  private final Provider<Integer> applicationIdProvider;

  public PurchaseManagerFactory(PresenterModule module,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<Integer> applicationIdProvider) {
    this.module = module;
    this.purchaseConfirmationInteractorProvider = purchaseConfirmationInteractorProvider;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public PurchaseController get() {
    return provideInstance(module, purchaseConfirmationInteractorProvider, applicationIdProvider);
  }

  public static PurchaseManagerFactory create(PresenterModule module,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<Integer> applicationIdProvider) {
    return new PurchaseManagerFactory(module, purchaseConfirmationInteractorProvider, applicationIdProvider);
  }

  public static PurchaseController provideInstance(PresenterModule module,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<Integer> applicationIdProvider) {
    // If the Integer provider returns null, unboxing for the int parameter throws a
    // NullPointerException before the module is called; by then the order service provider has
    // already been resolved.
    return proxyProvidePurchaseManager$app_release(module, purchaseConfirmationInteractorProvider.get(), applicationIdProvider.get());
  }

  public static PurchaseController proxyProvidePurchaseManager$app_release(
      PresenterModule instance, PurchaseOrderService purchaseConfirmationInteractor,
      int applicationId) {
    // Null results from the module fail here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providePurchaseManager$app_release(purchaseConfirmationInteractor, applicationId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
