/*
 * Supplies the table-of-contents presenter (TocContract.ViewActions) by calling TocModule with the
 * view, a TocInteractor, the view-side TocMapper and ReaderCoroutineDispatchers. The constructor
 * or create stores the module and the four providers. get() goes through provideInstance, which
 * resolves every provider, and then through the proxy method, which calls the module and rejects
 * null. No instance is kept between calls.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.TocInteractor;
import com.calnovo.sdk.presentation.reader.view.TocContract;
import com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocModule_ProvideTocPresenter$zinioreadersdk_releaseFactory implements
    Factory<TocContract.ViewActions> {
  private final TocModule module;

  private final Provider<TocContract.View> contractProvider;

  private final Provider<TocInteractor> tocInteractorProvider;

  /**
   * This mapper is the one imported from presentation.reader.view.custom.toc.mapper and shares
   * only its simple name with the database TocMapper used by the interactor factory, so the import
   * decides which type is injected.
   */
  private final Provider<TocMapper> tocMapperProvider;

  /**
   * Dispatchers are passed to the module without change; this factory never uses them itself.
   */
  private final Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider;

  public TocModule_ProvideTocPresenter$zinioreadersdk_releaseFactory(
      TocModule module,
      Provider<TocContract.View> contractProvider,
      Provider<TocInteractor> tocInteractorProvider,
      Provider<TocMapper> tocMapperProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.tocInteractorProvider = tocInteractorProvider;
    this.tocMapperProvider = tocMapperProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Resolves all providers again on each call, so repeated get() calls build separate presenters
   * unless the module or providers cache them.
   */
  @Override
  public TocContract.ViewActions get() {
    return provideInstance(module, contractProvider, tocInteractorProvider, tocMapperProvider, coroutineDispatchersProvider);
  }

  public static TocModule_ProvideTocPresenter$zinioreadersdk_releaseFactory create(
      TocModule module,
      Provider<TocContract.View> contractProvider,
      Provider<TocInteractor> tocInteractorProvider,
      Provider<TocMapper> tocMapperProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    return new TocModule_ProvideTocPresenter$zinioreadersdk_releaseFactory(module, contractProvider, tocInteractorProvider, tocMapperProvider, coroutineDispatchersProvider);
  }

  /**
   * Resolution order is view, interactor, mapper, dispatchers, and a failing provider stops the
   * ones after it.
   */
  public static TocContract.ViewActions provideInstance(
      TocModule module,
      Provider<TocContract.View> contractProvider,
      Provider<TocInteractor> tocInteractorProvider,
      Provider<TocMapper> tocMapperProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    return proxyProvideTocPresenter$zinioreadersdk_release(module, contractProvider.get(), tocInteractorProvider.get(), tocMapperProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Accepts already-resolved dependencies, letting callers build the presenter directly from
   * values instead of providers.
   */
  public static TocContract.ViewActions proxyProvideTocPresenter$zinioreadersdk_release(
      TocModule instance,
      TocContract.View contract,
      TocInteractor tocInteractor,
      TocMapper tocMapper,
      ReaderCoroutineDispatchers coroutineDispatchers) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTocPresenter$zinioreadersdk_release(contract, tocInteractor, tocMapper, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
