package app.di.factory;

import app.account.interactor.PurchaseOrderService;
import app.purchase.PurchaseController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Same binding as PurchaseManagerFactory2, but through PurchaseConfirmationModule; whichever module a
 * component installs decides which of the two is used.
 */
public final class PurchaseConfirmationPurchaseManagerFactory implements Factory<PurchaseController> {
  /**
   * The module instance is held so that every get() calls the same module.
   */
  private final PurchaseConfirmationModule module;

  private final Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider;

  /**
   * The type is Provider<Integer> because a generic provider cannot hold a primitive int.
   */
  private final Provider<Integer> applicationIdProvider;

  /**
   * Providers are stored, not resolved; nothing is fetched until get() is called.
   */
  public PurchaseConfirmationPurchaseManagerFactory(PurchaseConfirmationModule module,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<Integer> applicationIdProvider) {
    this.module = module;
    this.purchaseConfirmationInteractorProvider = purchaseConfirmationInteractorProvider;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public PurchaseController get() {
    // Each get() calls the module again, and nothing is cached here.
    return provideInstance(module, purchaseConfirmationInteractorProvider, applicationIdProvider);
  }

  public static PurchaseController provideInstance(PurchaseConfirmationModule module,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<Integer> applicationIdProvider) {
    // The applicationId Integer is unboxed here, so a null from its provider throws before the
    // module is called.
    return proxyProvidePurchaseManager$app_release(module, purchaseConfirmationInteractorProvider.get(), applicationIdProvider.get());
  }

  /**
   * This static factory is equivalent to calling the constructor.
   */
  public static PurchaseConfirmationPurchaseManagerFactory create(PurchaseConfirmationModule module,
      Provider<PurchaseOrderService> purchaseConfirmationInteractorProvider,
      Provider<Integer> applicationIdProvider) {
    return new PurchaseConfirmationPurchaseManagerFactory(module, purchaseConfirmationInteractorProvider, applicationIdProvider);
  }

  public static PurchaseController proxyProvidePurchaseManager$app_release(PurchaseConfirmationModule instance,
      PurchaseOrderService purchaseConfirmationInteractor, int applicationId) {
    // The module method is not @Nullable, so a null PurchaseController is rejected here with this
    // message.
    return Preconditions.checkNotNull(instance.providePurchaseManager$app_release(purchaseConfirmationInteractor, applicationId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
