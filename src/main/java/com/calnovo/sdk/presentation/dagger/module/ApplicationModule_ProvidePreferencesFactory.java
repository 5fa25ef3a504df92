/*
 * Obtains SharedPreferences by passing the Application from its provider to ApplicationModule's
 * providePreferences. get() delegates through provideInstance and then the static proxy.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  /**
   * Queried once per get(); the factory does not keep the Application it receives.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, applicationProvider);
  }

  public static ApplicationModule_ProvidePreferencesFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvidePreferences(ApplicationModule instance,
      Application application) {
    // checkNotNull makes a null SharedPreferences from the module fail immediately with
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providePreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferences provideInstance(ApplicationModule module,
      Provider<Application> applicationProvider) {
    // The Application is resolved first and then handed to the module; if the provider throws,
    // providePreferences is never called.
    return proxyProvidePreferences(module, applicationProvider.get());
  }
}
