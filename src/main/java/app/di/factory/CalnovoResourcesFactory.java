/*
 * Supplies Android Resources by passing the BaseViewModel from applicationProvider to
 * CalnovoAppModule. get() resolves that provider on every call. If the module returns null, a
 * NullPointerException is thrown instead of a value being injected.
 */
package app.di.factory;

import android.content.res.Resources;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalnovoResourcesFactory implements Factory<Resources> {
  private final CalnovoAppModule module;

  private final Provider<BaseViewModel> applicationProvider;

  public CalnovoResourcesFactory(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static CalnovoResourcesFactory create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return new CalnovoResourcesFactory(module, applicationProvider);
  }

  public static Resources provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    // The BaseViewModel is fetched from its provider on each call and becomes the only argument of
    // the module method.
    return proxyProvideCalnovoResources$app_release(module, applicationProvider.get());
  }

  public static Resources proxyProvideCalnovoResources$app_release(CalnovoAppModule instance,
      BaseViewModel app) {
    return Preconditions.checkNotNull(instance.provideCalnovoResources$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Resources get() {
    return provideInstance(module, applicationProvider);
  }
}
