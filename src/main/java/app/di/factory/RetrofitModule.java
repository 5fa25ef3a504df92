/*
 * Holds the module and one provider; although it is named like a module, it is a factory. Its
 * get() resolves a BaseViewModel and passes it to provideRetrofitAdapter$app_release on the
 * module. A null result raises NullPointerException in the proxy method. No ApiClient is cached
 * here, so each get() call asks the module again.
 */
package app.di.factory;

import app.context.BaseViewModel;
import app.network.retrofit.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ApiClient through CalnovoAppModule, given the application object.
 */
public final class RetrofitModule implements Factory<ApiClient> {
  private final CalnovoAppModule module;

  /**
   * Despite its name, it supplies a BaseViewModel, which is the module method's only argument.
   */
  private final Provider<BaseViewModel> applicationProvider;

  public RetrofitModule(CalnovoAppModule module, Provider<BaseViewModel> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call resolves the provider and builds through the module again.
   */
  @Override public ApiClient get() {
    return provideInstance(module, applicationProvider);
  }

  public static RetrofitModule create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return new RetrofitModule(module, applicationProvider);
  }

  public static ApiClient provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return proxyProvideRetrofitAdapter$app_release(module, applicationProvider.get());
  }

  public static ApiClient proxyProvideRetrofitAdapter$app_release(CalnovoAppModule instance,
      BaseViewModel application) {
    return Preconditions.checkNotNull(instance.provideRetrofitAdapter$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
