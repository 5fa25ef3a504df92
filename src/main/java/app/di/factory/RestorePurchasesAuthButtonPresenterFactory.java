/*
 * Creates a RestorePurchasesPresenter through StoreModule from a purchase restorer and an
 * AnalyticsTracker. The factory holds the module and two providers. get sends them to
 * provideInstance, which resolves the restorer first and then the tracker. The proxy passes both
 * to the module and refuses a null presenter.
 */
package app.di.factory;

import app.account.interactor.GooglePurchaseRestorer;
import app.analytics3.AnalyticsTracker;
import app.auth.view.RestorePurchasesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestorePurchasesAuthButtonPresenterFactory implements Factory<RestorePurchasesPresenter> {
  private final StoreModule module;

  private final Provider<GooglePurchaseRestorer> restorePurchasesInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  public RestorePurchasesAuthButtonPresenterFactory(
      StoreModule module,
      Provider<GooglePurchaseRestorer> restorePurchasesInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.restorePurchasesInteractorProvider = restorePurchasesInteractorProvider;
    // create names the second provider analyticsRepositoryProvider. It lands in this field, which
    // get later passes back in the same position.
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static RestorePurchasesAuthButtonPresenterFactory create(
      StoreModule module,
      Provider<GooglePurchaseRestorer> restorePurchasesInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    return new RestorePurchasesAuthButtonPresenterFactory(module, restorePurchasesInteractorProvider, analyticsRepositoryProvider);
  }

  public static RestorePurchasesPresenter provideInstance(
      StoreModule module,
      Provider<GooglePurchaseRestorer> restorePurchasesInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    // No value is cached, so each call asks both providers again. A failure in the restorer
    // provider means the tracker provider is not called.
    return proxyProvideRestorePurchasesAuthButtonPresenter$app_release(module, restorePurchasesInteractorProvider.get(), analyticsRepositoryProvider.get());
  }

  public static RestorePurchasesPresenter proxyProvideRestorePurchasesAuthButtonPresenter$app_release(
      StoreModule instance,
      GooglePurchaseRestorer restorePurchasesInteractor,
      AnalyticsTracker analyticsRepository) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideRestorePurchasesAuthButtonPresenter$app_release(restorePurchasesInteractor, analyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RestorePurchasesPresenter get() {
    return provideInstance(module, restorePurchasesInteractorProvider, calnovoAnalyticsRepositoryProvider);
  }
}
