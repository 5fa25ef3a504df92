/*
 * Builds a CalnovoProPreferences on request. get() passes the fields to provideInstance, which
 * resolves the user, connectivity, engine and analytics providers in that order. It then calls the
 * module through proxyProvideCalnovoPreferences, which rejects a null result. The factory itself
 * stores nothing beyond the constructor arguments.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoProPreferences from ApplicationModule.provideCalnovoPreferences. Among its inputs is
 * a CalnovoProEngine, taken through its own provider rather than built here, so this binding depends
 * on the engine binding.
 */
public final class ApplicationModule_ProvideCalnovoPreferencesFactory implements Factory<CalnovoProPreferences> {
  /**
   * Module whose provideCalnovoPreferences does the construction; reused by every call.
   */
  private final ApplicationModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  /**
   * When this provider is the engine factory, each build of preferences also triggers a new
   * provideCalnovoEngine call, and with it a lookup of the download service interactor.
   */
  private final Provider<CalnovoProEngine> calnovoProEngineProvider;

  private final Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider;

  public ApplicationModule_ProvideCalnovoPreferencesFactory(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoProEngine> calnovoProEngineProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.calnovoProEngineProvider = calnovoProEngineProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  /**
   * Adds nothing to the constructor: no null checks and no caching.
   */
  public static ApplicationModule_ProvideCalnovoPreferencesFactory create(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoProEngine> calnovoProEngineProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider) {
    return new ApplicationModule_ProvideCalnovoPreferencesFactory(module, userRepositoryProvider, connectivityRepositoryProvider, calnovoProEngineProvider, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * The engine is resolved third, after the user and connectivity repositories and before
   * analytics. If any provider throws, the later ones are skipped and the module method does not
   * run.
   */
  public static CalnovoProPreferences provideInstance(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoProEngine> calnovoProEngineProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider) {
    return proxyProvideCalnovoPreferences(module, userRepositoryProvider.get(), connectivityRepositoryProvider.get(), calnovoProEngineProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  /**
   * For callers that already hold the four values. The parameter order must match
   * provideCalnovoPreferences.
   */
  public static CalnovoProPreferences proxyProvideCalnovoPreferences(ApplicationModule instance,
      UserRepository userRepository, ConnectivityRepository connectivityRepository,
      CalnovoProEngine calnovoProEngine, CalnovoAnalyticsRepository calnovoAnalyticsRepository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideCalnovoPreferences(userRepository, connectivityRepository, calnovoProEngine, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Whether the dependencies are new on each call depends on the providers supplied, since this
   * class keeps no built instance.
   */
  @Override
  public CalnovoProPreferences get() {
    return provideInstance(module, userRepositoryProvider, connectivityRepositoryProvider, calnovoProEngineProvider, calnovoAnalyticsRepositoryProvider);
  }
}
