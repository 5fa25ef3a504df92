/*
 * Turns a BaseViewModel from its provider into an Integer by handing it to a CalnovoAppModule
 * method. get() delegates to static provideInstance, which resolves the provider and calls the
 * static proxy, so the same path can also run without a factory instance.
 */
package app.di.factory;

import app.context.BaseViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies an Integer derived by CalnovoAppModule from a BaseViewModel. There is no null check
 * because the module method returns a primitive int.
 */
public final class ApplicationIdFactory implements Factory<Integer> {
  private final CalnovoAppModule module;

  private final Provider<BaseViewModel> applicationProvider;

  public ApplicationIdFactory(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(module, applicationProvider);
  }

  public static ApplicationIdFactory create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return new ApplicationIdFactory(module, applicationProvider);
  }

  public static Integer provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    // The int from the proxy is autoboxed to Integer here, and the provider is asked again on
    // every call because nothing is cached.
    return proxyProvideApplicationId$app_release(module, applicationProvider.get());
  }

  public static int proxyProvideApplicationId$app_release(CalnovoAppModule instance,
      BaseViewModel application) {
    return instance.provideApplicationId$app_release(application);
  }
}
