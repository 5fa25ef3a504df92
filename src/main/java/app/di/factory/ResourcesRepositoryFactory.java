/*
 * Wraps Android Resources in a ResourceProvider by passing the resolved Resources to
 * ResourcesRepositoryModule's providesResourcesRepository method. The single provider is resolved
 * in provideInstance(), and the proxy method calls the module and throws if it returns null. No
 * instance is kept, so every get() calls the module again.
 */
package app.di.factory;

import android.content.res.Resources;

import app.locale.data.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesRepositoryFactory implements Factory<ResourceProvider> {
  private final ResourcesRepositoryModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesRepositoryFactory(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideInstance(module, resourcesProvider);
  }

  public static ResourcesRepositoryFactory create(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    return new ResourcesRepositoryFactory(module, resourcesProvider);
  }

  public static ResourceProvider provideInstance(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    // Resources are fetched from the provider on each call and passed straight to the module.
    return proxyProvidesResourcesRepository$app_release(module, resourcesProvider.get());
  }

  public static ResourceProvider proxyProvidesResourcesRepository$app_release(
      ResourcesRepositoryModule module, Resources resources) {
    // A null ResourceProvider from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.providesResourcesRepository$app_release(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
