/*
 * Provides a DateOptionsProvider from ResourcesRepositoryModule, following the same path as the
 * license factory: get() resolves Resources, passes them to the module method and rejects null.
 * Both factories take the same module type, so one ResourcesRepositoryModule instance can back
 * both if it is passed to each.
 */
package app.di.factory;

import android.content.res.Resources;

import app.locale.data.DateOptionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimesRepositoryFactory implements Factory<DateOptionsProvider> {
  private final ResourcesRepositoryModule module;
  private final Provider<Resources> resourcesProvider;

  public TimesRepositoryFactory(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DateOptionsProvider get() {
    return provideInstance(module, resourcesProvider);
  }

  /**
   * Same as calling the constructor; it returns a new factory on each call.
   */
  public static TimesRepositoryFactory create(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    return new TimesRepositoryFactory(module, resourcesProvider);
  }

  public static DateOptionsProvider provideInstance(ResourcesRepositoryModule module,
      Provider<Resources> resourcesProvider) {
    return proxyProvidesTimesRepository$app_release(module, resourcesProvider.get());
  }

  public static DateOptionsProvider proxyProvidesTimesRepository$app_release(ResourcesRepositoryModule instance,
      Resources resources) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesTimesRepository$app_release(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
