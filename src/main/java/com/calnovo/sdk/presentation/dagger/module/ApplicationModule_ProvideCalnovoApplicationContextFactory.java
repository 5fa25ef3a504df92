/*
 * Supplies the Application from ApplicationModule through get(), which passes straight through
 * provideInstance to the static proxy, so it asks the module afresh on each call with no caching
 * here.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCalnovoApplicationContextFactory
    implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCalnovoApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static ApplicationModule_ProvideCalnovoApplicationContextFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCalnovoApplicationContextFactory(module);
  }

  public static Application proxyProvideCalnovoApplicationContext(ApplicationModule instance) {
    // A null Application from the module is rejected here with a NullPointerException, so get()
    // either returns a value or throws.
    return Preconditions.checkNotNull(instance.provideCalnovoApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Application provideInstance(ApplicationModule module) {
    return proxyProvideCalnovoApplicationContext(module);
  }
}
