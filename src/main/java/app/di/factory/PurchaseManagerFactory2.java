/*
 * Supplies a PurchaseController by resolving a PurchaseOrderService and an Integer application id
 * and passing both to PurchaseModule. get() goes through provideInstance to the proxy, which
 * receives the id as an int and rejects a null controller. Nothing is cached between calls.
 */
package app.di.factory;

import app.account.interactor.PurchaseOrderService;
import app.purchase.PurchaseController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a PurchaseController from PurchaseModule for each get() call; nothing is cached here,
 * so any scoping has to come from whatever wraps this factory.
 */
public final class PurchaseManagerFactory2 implements Factory<PurchaseController> {
  private final PurchaseModule module;

  private final Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider;

  /**
   * The id comes from the graph boxed. It is unboxed to int when passed to the proxy, so a null
   * from this provider throws a NullPointerException before the module is ever called.
   */
  private final Provider<Integer> applicationIdProvider;

  public PurchaseManagerFactory2(PurchaseModule module,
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

  /**
   * The service is resolved before the id; if the service provider throws, the id provider is
   * never called.
   */
  public static PurchaseController provideInstance(PurchaseModule module,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<Integer> applicationIdProvider) {
    return proxyProvidePurchaseManager$app_release(module, purchaseConfirmationInteractorProvider.get(), applicationIdProvider.get());
  }

  public static PurchaseManagerFactory2 create(PurchaseModule module,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<Integer> applicationIdProvider) {
    return new PurchaseManagerFactory2(module, purchaseConfirmationInteractorProvider, applicationIdProvider);
  }

  /**
   * Declares the id as an int, which is why the Integer from provideInstance is unboxed at the
   * call site.
   */
  public static PurchaseController proxyProvidePurchaseManager$app_release(PurchaseModule instance,
      PurchaseOrderService purchaseConfirmationInteractor, int applicationId) {
    // A null controller from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePurchaseManager$app_release(purchaseConfirmationInteractor, applicationId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
