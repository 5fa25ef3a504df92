/*
 * Supplies an IssueTocSource from a TocListModule, an IssueTocService provider and an
 * AnalyticsTracker provider. get() forwards its stored fields to provideInstance, which resolves
 * both providers in parameter order and passes the results through the proxy to the module's
 * provide method. A null module result becomes a NullPointerException.
 */
package app.di.factory;

import app.account.interactor.IssueTocSource;
import app.analytics3.AnalyticsTracker;
import app.api.service.IssueTocService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TocListInteractorFactory implements Factory<IssueTocSource> {
  private final TocListModule module;

  /**
   * Yields an IssueTocService, as its type parameter shows.
   */
  private final Provider<IssueTocService> apiSearchMiddlewareRepositoryProvider;

  /**
   * Yields an AnalyticsTracker. It is passed second to the module.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  public TocListInteractorFactory(TocListModule module,
      Provider<IssueTocService> apiSearchMiddlewareRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.apiSearchMiddlewareRepositoryProvider = apiSearchMiddlewareRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static TocListInteractorFactory create(TocListModule module,
      Provider<IssueTocService> apiSearchMiddlewareRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    return new TocListInteractorFactory(module, apiSearchMiddlewareRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static IssueTocSource provideInstance(TocListModule module,
      Provider<IssueTocService> apiSearchMiddlewareRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    // The TOC service is resolved before the tracker. If the first provider throws, the tracker
    // provider and the module are skipped.
    return proxyProvideTocListInteractor$app_release(module, apiSearchMiddlewareRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  public static IssueTocSource proxyProvideTocListInteractor$app_release(TocListModule instance,
      IssueTocService apiSearchMiddlewareRepository,
      AnalyticsTracker calnovoAnalyticsRepository) {
    // Throws NullPointerException with this message if the module returns null. Otherwise the
    // source is returned unchanged.
    return Preconditions.checkNotNull(instance.provideTocListInteractor$app_release(apiSearchMiddlewareRepository, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueTocSource get() {
    // Each call resolves both providers and calls the module again. No source is cached in this
    // factory.
    return provideInstance(module, apiSearchMiddlewareRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }
}
