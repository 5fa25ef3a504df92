/*
 * Supplies a NotificationRepository by resolving the Application from its provider and passing it
 * to ApplicationModule's provideNotificationRepository. get() goes through provideInstance to the
 * static proxy, which null-checks what the module returns.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.domain.repository.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationRepositoryFactory
    implements Factory<NotificationRepository> {
  private final ApplicationModule module;

  /**
   * Resolved on every get() rather than at construction, so the Application is fetched afresh each
   * time a repository is requested.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideNotificationRepositoryFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideInstance(module, applicationProvider);
  }

  public static ApplicationModule_ProvideNotificationRepositoryFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideNotificationRepositoryFactory(module, applicationProvider);
  }

  public static NotificationRepository proxyProvideNotificationRepository(ApplicationModule instance,
      Application application) {
    // A null repository from the module raises NullPointerException with the shown message.
    return Preconditions.checkNotNull(instance.provideNotificationRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationRepository provideInstance(ApplicationModule module,
      Provider<Application> applicationProvider) {
    // The Application is obtained before the module runs; if applicationProvider throws,
    // provideNotificationRepository is not called.
    return proxyProvideNotificationRepository(module, applicationProvider.get());
  }
}
