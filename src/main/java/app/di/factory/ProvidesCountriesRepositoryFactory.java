/*
 * Supplies a CountryDataSource that ResourcesRepositoryModule builds from Android Resources. get()
 * resolves the Resources provider, passes the value to the module method and null-checks the
 * result.
 */
package app.di.factory;

import android.content.res.Resources;

import app.locale.data.CountryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesCountriesRepositoryFactory implements Factory<CountryDataSource> {
  private final ResourcesRepositoryModule module;

  /**
   * Source of the Android Resources handed to the module; it is queried once per get().
   */
  private final Provider<Resources> resourcesProvider;

  public ProvidesCountriesRepositoryFactory(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CountryDataSource get() {
    return provideInstance(module, resourcesProvider);
  }

  public static ProvidesCountriesRepositoryFactory create(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    return new ProvidesCountriesRepositoryFactory(module, resourcesProvider);
  }

  public static CountryDataSource provideInstance(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    // Resources are resolved at call time, so each get() uses whatever the provider supplies then.
    return proxyProvidesCountriesRepository$app_release(module, resourcesProvider.get());
  }

  public static CountryDataSource proxyProvidesCountriesRepository$app_release(
      ResourcesRepositoryModule instance, Resources resources) {
    // A null CountryDataSource ends in a NullPointerException with this message; the resources
    // argument itself is not checked here.
    return Preconditions.checkNotNull(
        instance.providesCountriesRepository$app_release(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
