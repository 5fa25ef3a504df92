/*
 * Creates a TokenManager by passing the TokenRepository from its provider to ApplicationModule's
 * provideTokenUpdater. get() is routed through provideInstance and then the static proxy, which
 * null-checks the result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.TokenManager;
import com.calnovo.sdk.data.webservice.TokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTokenUpdaterFactory implements Factory<TokenManager> {
  private final ApplicationModule module;

  /**
   * Not resolved at construction; each get() asks this provider for a TokenRepository before
   * calling the module.
   */
  private final Provider<TokenRepository> tokenRepositoryProvider;

  public ApplicationModule_ProvideTokenUpdaterFactory(ApplicationModule module,
      Provider<TokenRepository> tokenRepositoryProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public TokenManager get() {
    return provideInstance(module, tokenRepositoryProvider);
  }

  public static ApplicationModule_ProvideTokenUpdaterFactory create(ApplicationModule module,
      Provider<TokenRepository> tokenRepositoryProvider) {
    return new ApplicationModule_ProvideTokenUpdaterFactory(module, tokenRepositoryProvider);
  }

  public static TokenManager proxyProvideTokenUpdater(ApplicationModule instance,
      TokenRepository tokenRepository) {
    // A null TokenManager from the module triggers NullPointerException here, so get() either
    // returns a value or throws.
    return Preconditions.checkNotNull(instance.provideTokenUpdater(tokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TokenManager provideInstance(ApplicationModule module,
      Provider<TokenRepository> tokenRepositoryProvider) {
    // The repository is fetched first, so if tokenRepositoryProvider fails, provideTokenUpdater
    // does not run.
    return proxyProvideTokenUpdater(module, tokenRepositoryProvider.get());
  }
}
