/*
 * Hands out the view that InternationalStoreModule provides. get passes the stored module to
 * provideInstance, whose proxy calls the module and throws NullPointerException on a null view.
 */
package app.di.factory;

import app.cydenex.contract.CydenexView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CydenexView straight from InternationalStoreModule, with no dependencies of its own.
 */
public final class InternationalStoreViewFactory implements Factory<CydenexView> {
  private final InternationalStoreModule module;

  public InternationalStoreViewFactory(InternationalStoreModule module) {
    // The module is stored as given; a null one fails only when get dereferences it.
    this.module = module;
  }

  public static InternationalStoreViewFactory create(InternationalStoreModule module) {
    return new InternationalStoreViewFactory(module);
  }

  public static CydenexView provideInstance(InternationalStoreModule module) {
    return proxyProvideInternationalStoreView$app_release(module);
  }

  public static CydenexView proxyProvideInternationalStoreView$app_release(
      InternationalStoreModule instance) {
    // Each get reaches the module again, because the factory holds no view between calls.
    return Preconditions.checkNotNull(instance.provideInternationalStoreView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CydenexView get() {
    return provideInstance(module);
  }
}
