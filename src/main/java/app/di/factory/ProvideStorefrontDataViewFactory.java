/*
 * Returns the StorefrontView from StorefrontModule.provideStorefrontDataView, a no-argument module
 * method called anew on each get(), and fails if it returns null.
 */
package app.di.factory;

import app.storefront.view.StorefrontView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStorefrontDataViewFactory implements Factory<StorefrontView> {
  private final StorefrontModule module;

  public ProvideStorefrontDataViewFactory(StorefrontModule module) {
    this.module = module;
  }

  @Override
  public StorefrontView get() {
    return provideInstance(module);
  }

  public static ProvideStorefrontDataViewFactory create(StorefrontModule module) {
    return new ProvideStorefrontDataViewFactory(module);
  }

  public static StorefrontView provideInstance(StorefrontModule module) {
    return proxyProvideStorefrontDataView(module);
  }

  public static StorefrontView proxyProvideStorefrontDataView(StorefrontModule instance) {
    // The module method, not this factory, decides whether repeated calls yield the same
    // StorefrontView, since the factory stores no instance.
    return Preconditions.checkNotNull(
        instance.provideStorefrontDataView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
