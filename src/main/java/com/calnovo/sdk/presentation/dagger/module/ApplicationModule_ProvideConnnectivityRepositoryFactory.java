/*
 * Obtains a ConnectivityRepository from ApplicationModule.provideConnnectivityRepository, given
 * the Android Application taken from its provider. get goes through provideInstance, which
 * resolves the Application, and then through the proxy, which calls the module and checks the
 * result. No result is kept, so each get calls the module again.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConnnectivityRepositoryFactory implements Factory<ConnectivityRepository> {
  private final ApplicationModule module;
  /**
   * Supplies the Application passed to the module method; it is asked again on each get.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideConnnectivityRepositoryFactory(
      ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityRepository get() {
    return provideInstance(module, applicationProvider);
  }

  public static ConnectivityRepository provideInstance(
      ApplicationModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideConnnectivityRepository(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideConnnectivityRepositoryFactory create(
      ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideConnnectivityRepositoryFactory(module, applicationProvider);
  }

  public static ConnectivityRepository proxyProvideConnnectivityRepository(
      ApplicationModule instance,
      Application application) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideConnnectivityRepository(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
