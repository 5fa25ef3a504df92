/*
 * Asks PresenterModule for a MagazineCheckoutView without other dependencies. get(),
 * provideInstance and the proxy pass the module down until the proxy calls it and rejects null.
 */
package app.di.factory;

import app.issues.view.MagazineCheckoutView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagazineProfileHybridViewFactory implements Factory<MagazineCheckoutView> {
  private final PresenterModule module;

  public MagazineProfileHybridViewFactory(PresenterModule module) {
    this.module = module;
  }

  public static MagazineProfileHybridViewFactory create(PresenterModule module) {
    return new MagazineProfileHybridViewFactory(module);
  }

  public static MagazineCheckoutView provideInstance(PresenterModule module) {
    return proxyProvideMagazineProfileHybridView$app_release(module);
  }

  public static MagazineCheckoutView proxyProvideMagazineProfileHybridView$app_release(
      PresenterModule instance) {
    // The module is called on every get(), so whether the view is new or reused depends only on
    // the module's method.
    return Preconditions.checkNotNull(instance.provideMagazineProfileHybridView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MagazineCheckoutView get() {
    return provideInstance(module);
  }
}
