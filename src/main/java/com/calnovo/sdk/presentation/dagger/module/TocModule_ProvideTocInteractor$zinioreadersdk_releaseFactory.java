/*
 * Supplies a TocInteractor for injection by asking TocModule to build it from a DatabaseRepository
 * and the database-layer TocMapper. get() forwards the stored module and providers to
 * provideInstance, which resolves both providers on each call and passes the results to the proxy
 * method. That method invokes the module and turns a null result into an exception. The TocMapper
 * here comes from the data.database.mapper package, not the view-side mapper that the presenter
 * factory uses.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.database.mapper.TocMapper;
import com.calnovo.sdk.domain.interactor.TocInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocModule_ProvideTocInteractor$zinioreadersdk_releaseFactory implements Factory<TocInteractor> {
  private final TocModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<TocMapper> tocMapperProvider;

  public TocModule_ProvideTocInteractor$zinioreadersdk_releaseFactory(
      TocModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<TocMapper> tocMapperProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.tocMapperProvider = tocMapperProvider;
  }

  @Override
  public TocInteractor get() {
    return provideInstance(module, databaseRepositoryProvider, tocMapperProvider);
  }

  public static TocModule_ProvideTocInteractor$zinioreadersdk_releaseFactory create(
      TocModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<TocMapper> tocMapperProvider) {
    return new TocModule_ProvideTocInteractor$zinioreadersdk_releaseFactory(module, databaseRepositoryProvider, tocMapperProvider);
  }

  public static TocInteractor provideInstance(
      TocModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<TocMapper> tocMapperProvider) {
    // The repository is resolved before the mapper, and a fresh pair is requested on every get().
    return proxyProvideTocInteractor$zinioreadersdk_release(module, databaseRepositoryProvider.get(), tocMapperProvider.get());
  }

  public static TocInteractor proxyProvideTocInteractor$zinioreadersdk_release(
      TocModule instance,
      DatabaseRepository databaseRepository,
      TocMapper mapper) {
    // Null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideTocInteractor$zinioreadersdk_release(databaseRepository, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
