/*
 * Provides a ThirdPartyLicenseSource built by ResourcesRepositoryModule from Android Resources.
 * Every get() fetches Resources from resourcesProvider and then calls the module through the proxy
 * method, which refuses a null result.
 */
package app.di.factory;

import android.content.res.Resources;

import app.locale.data.ThirdPartyLicenseSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThirdPartyLicenseRepositoryFactory implements Factory<ThirdPartyLicenseSource> {
  private final ResourcesRepositoryModule module;
  private final Provider<Resources> resourcesProvider;

  /**
   * Both values are stored as given; resourcesProvider is not called until get().
   */
  public ThirdPartyLicenseRepositoryFactory(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ThirdPartyLicenseSource get() {
    return provideInstance(module, resourcesProvider);
  }

  public static ThirdPartyLicenseRepositoryFactory create(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    return new ThirdPartyLicenseRepositoryFactory(module, resourcesProvider);
  }

  public static ThirdPartyLicenseSource provideInstance(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    // Static, so it can build the source from a module and a provider without a factory instance.
    // create() and the constructor are equivalent ways to obtain a factory.
    return proxyProvidesThirdPartyLicenseRepository$app_release(module, resourcesProvider.get());
  }

  public static ThirdPartyLicenseSource proxyProvidesThirdPartyLicenseRepository$app_release(
      ResourcesRepositoryModule instance, Resources resources) {
    return Preconditions.checkNotNull(instance.providesThirdPartyLicenseRepository$app_release(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
