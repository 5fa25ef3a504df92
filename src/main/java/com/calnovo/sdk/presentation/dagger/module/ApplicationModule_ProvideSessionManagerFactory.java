/*
 * Supplies a TokenRepository by passing a UserRepository from its provider to ApplicationModule's
 * provideSessionManager. get() runs provideInstance, which resolves the provider and calls the
 * static proxy, and the proxy null-checks the module's result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.TokenRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSessionManagerFactory
    implements Factory<TokenRepository> {
  private final ApplicationModule module;

  /**
   * Held unresolved; the UserRepository is requested anew on every get().
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public ApplicationModule_ProvideSessionManagerFactory(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TokenRepository get() {
    return provideInstance(module, userRepositoryProvider);
  }

  public static ApplicationModule_ProvideSessionManagerFactory create(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new ApplicationModule_ProvideSessionManagerFactory(module, userRepositoryProvider);
  }

  public static TokenRepository proxyProvideSessionManager(ApplicationModule instance,
      UserRepository userRepository) {
    // Whatever provideSessionManager returns is typed as TokenRepository. A null return becomes a
    // NullPointerException with the shown message.
    return Preconditions.checkNotNull(instance.provideSessionManager(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TokenRepository provideInstance(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider) {
    // If userRepositoryProvider throws, the exception propagates and provideSessionManager is
    // never called.
    return proxyProvideSessionManager(module, userRepositoryProvider.get());
  }
}
