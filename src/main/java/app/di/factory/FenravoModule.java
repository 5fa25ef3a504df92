/*
 * Holds the module and two providers; although it is named like a module, it is a factory. Its
 * get() resolves a BaseViewModel and a ResourceProvider and passes them to
 * provideFenravoRepository$app_release on the module. A null return is rejected by the proxy
 * method. Nothing is cached, so each get() call runs the module method again.
 */
package app.di.factory;

import app.analytics.init.AnalyticsInitializer;
import app.context.BaseViewModel;
import app.locale.data.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the AnalyticsInitializer through CalnovoAppModule, given the application and a
 * ResourceProvider.
 */
public final class FenravoModule implements Factory<AnalyticsInitializer> {
  private final CalnovoAppModule module;

  /**
   * Despite its name, it supplies a BaseViewModel, which is passed to the module as its first
   * argument.
   */
  private final Provider<BaseViewModel> applicationProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  public FenravoModule(CalnovoAppModule module, Provider<BaseViewModel> applicationProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  /**
   * Delegates to the static path so that generated component code and this instance build the
   * value the same way.
   */
  @Override public AnalyticsInitializer get() {
    return provideInstance(module, applicationProvider, resourcesRepositoryProvider);
  }

  public static FenravoModule create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new FenravoModule(module, applicationProvider, resourcesRepositoryProvider);
  }

  public static AnalyticsInitializer provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    // The BaseViewModel is resolved before the ResourceProvider, matching the module method's
    // parameter order.
    return proxyProvideFenravoRepository$app_release(module, applicationProvider.get(), resourcesRepositoryProvider.get());
  }

  public static AnalyticsInitializer proxyProvideFenravoRepository$app_release(CalnovoAppModule instance,
      BaseViewModel application, ResourceProvider resourcesRepository) {
    return Preconditions.checkNotNull(instance.provideFenravoRepository$app_release(application, resourcesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
