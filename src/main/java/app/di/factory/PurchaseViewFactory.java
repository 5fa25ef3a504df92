/*
 * Supplies a PurchaseResultView by calling PurchaseModule directly on each get() and checking the
 * result for null.
 */
package app.di.factory;

import app.issues.view.PurchaseResultView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies; the PurchaseResultView comes entirely from PurchaseModule.
 */
public final class PurchaseViewFactory implements Factory<PurchaseResultView> {
  /**
   * This is the factory's only state. The same PurchaseModule type also backs
   * PurchaseManagerFactory2.
   */
  private final PurchaseModule module;

  public PurchaseViewFactory(PurchaseModule module) {
    this.module = module;
  }

  @Override
  public PurchaseResultView get() {
    return provideInstance(module);
  }

  public static PurchaseResultView provideInstance(PurchaseModule module) {
    return proxyProvideView$app_release(module);
  }

  public static PurchaseViewFactory create(PurchaseModule module) {
    return new PurchaseViewFactory(module);
  }

  public static PurchaseResultView proxyProvideView$app_release(PurchaseModule instance) {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
