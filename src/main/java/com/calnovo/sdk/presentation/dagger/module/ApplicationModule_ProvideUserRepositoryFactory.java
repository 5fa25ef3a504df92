/*
 * Supplies a UserRepository by giving ApplicationModule's provideUserRepository the
 * SharedPreferences from its provider. get() delegates to provideInstance, which resolves the
 * preferences and calls the static proxy, and the proxy null-checks the module's result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.content.SharedPreferences;

import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApplicationModule module;

  /**
   * Resolved on each get() rather than at construction, so building the factory obtains no
   * SharedPreferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static ApplicationModule_ProvideUserRepositoryFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static UserRepository proxyProvideUserRepository(ApplicationModule instance,
      SharedPreferences sharedPreferences) {
    // A null UserRepository from the module is rejected with NullPointerException and the shown
    // message.
    return Preconditions.checkNotNull(instance.provideUserRepository(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserRepository provideInstance(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The preferences are obtained before the module runs; if sharedPreferencesProvider throws,
    // provideUserRepository is never called.
    return proxyProvideUserRepository(module, sharedPreferencesProvider.get());
  }
}
