/*
 * Supplies a VerificationRepository from a PartialSignUpModule, a catalog service provider and an
 * account service provider. get() passes the stored references to provideInstance, which resolves
 * both providers in parameter order and sends the results through the proxy to the module's
 * provide method.
 */
package app.di.factory;

import app.api.service.AccountService;
import app.api.service.CatalogService;
import app.account.interactor.VerificationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds VerificationRepository through PartialSignUpModule. No instance is cached here, so every
 * get() asks the module for a fresh result unless a scope wraps this factory.
 */
public final class PartialSignUpInteractorFactory implements Factory<VerificationRepository> {
  private final PartialSignUpModule module;

  /**
   * Yields a CatalogService. It is passed first to the module.
   */
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  /**
   * Yields an AccountService. It is passed second to the module.
   */
  private final Provider<AccountService> authenticationApiRepositoryProvider;

  public PartialSignUpInteractorFactory(PartialSignUpModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<AccountService> authenticationApiRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.authenticationApiRepositoryProvider = authenticationApiRepositoryProvider;
  }

  public static PartialSignUpInteractorFactory create(PartialSignUpModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<AccountService> authenticationApiRepositoryProvider) {
    return new PartialSignUpInteractorFactory(module, newsstandsApiRepositoryProvider, authenticationApiRepositoryProvider);
  }

  public static VerificationRepository provideInstance(PartialSignUpModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<AccountService> authenticationApiRepositoryProvider) {
    // The catalog service is resolved before the account service. If the first provider throws,
    // the second is never called.
    return proxyProvidePartialSignUpInteractor(module, newsstandsApiRepositoryProvider.get(), authenticationApiRepositoryProvider.get());
  }

  public static VerificationRepository proxyProvidePartialSignUpInteractor(
      PartialSignUpModule instance, CatalogService newsstandsApiRepository,
      AccountService authenticationApiRepository) {
    // A null result from the module raises NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.providePartialSignUpInteractor(newsstandsApiRepository, authenticationApiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VerificationRepository get() {
    // Uses the same stored references each time. Whether the two services are shared across calls
    // depends on their own bindings.
    return provideInstance(module, newsstandsApiRepositoryProvider, authenticationApiRepositoryProvider);
  }
}
