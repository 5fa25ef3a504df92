/*
 * Wraps ApplicationModule's analytics-repository method as a Dagger Factory. Callers get the
 * repository through get(), which calls provideInstance, then
 * proxyProvideCalnovoAnalyticsRepository, then the module.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CalnovoAnalyticsRepository from a no-argument module method. The result depends only on
 * the module's state and is requested again on every get().
 */
public final class ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory
    implements Factory<CalnovoAnalyticsRepository> {
  /**
   * Stored as given. A null module is not caught here and fails with NullPointerException only
   * when get() first calls into it.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CalnovoAnalyticsRepository get() {
    return provideInstance(module);
  }

  public static ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory(module);
  }

  public static CalnovoAnalyticsRepository proxyProvideCalnovoAnalyticsRepository(
      ApplicationModule instance) {
    // checkNotNull turns a null return from the module into a NullPointerException carrying this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideCalnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CalnovoAnalyticsRepository provideInstance(ApplicationModule module) {
    return proxyProvideCalnovoAnalyticsRepository(module);
  }
}
