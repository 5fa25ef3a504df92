/*
 * Gets SharedPreferences from the module on each get call, passing it the BaseViewModel resolved
 * from applicationProvider. The proxy throws NullPointerException if the module returns null.
 */
package app.di.factory;

import android.content.SharedPreferences;

import app.context.BaseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences from CalnovoAppModule, given the BaseViewModel supplied through
 * applicationProvider.
 */
public final class UserPreferencesFactory implements Factory<SharedPreferences> {
  private final CalnovoAppModule module;

  private final Provider<BaseViewModel> applicationProvider;

  public UserPreferencesFactory(CalnovoAppModule module, Provider<BaseViewModel> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static UserPreferencesFactory create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return new UserPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    // The BaseViewModel is resolved anew on each call and is the only input the module receives.
    return proxyProvideUserPreferences$app_release(module, applicationProvider.get());
  }

  public static SharedPreferences proxyProvideUserPreferences$app_release(CalnovoAppModule instance,
      BaseViewModel application) {
    return Preconditions.checkNotNull(instance.provideUserPreferences$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    // No preferences object is kept here, so whether calls return the same instance depends on the
    // module.
    return provideInstance(module, applicationProvider);
  }
}
