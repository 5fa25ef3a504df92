/*
 * Supplies the purchase restorer from StoreModule, built from four dependencies: a purchase
 * repository, a LibraryRepository, an AnalyticsTracker and UserPreferences. The module and the
 * four providers are stored in that order and travel unchanged from get to provideInstance.
 * provideInstance resolves each provider once, left to right, and passes the values to the proxy.
 * The proxy calls the module's restorer method and throws NullPointerException if the result is
 * null, so callers of get never see null.
 */
package app.di.factory;

import app.account.interactor.GooglePurchaseRestorer;
import app.account.interactor.LibraryRepository;
import app.account.interactor.ZenithPurchaseRepository;
import app.analytics3.AnalyticsTracker;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestorePurchasesInteractorFactory implements Factory<GooglePurchaseRestorer> {
  /**
   * Shared by every get call; the factory passes the four inputs to this module and returns
   * whatever it builds.
   */
  private final StoreModule module;

  private final Provider<ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider;

  private final Provider<LibraryRepository> issuesInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public RestorePurchasesInteractorFactory(
      StoreModule module,
      Provider<ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider,
      Provider<LibraryRepository> issuesInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.googleInAppPurchaseInteractorProvider = googleInAppPurchaseInteractorProvider;
    this.issuesInteractorProvider = issuesInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  /**
   * Parameters map one-to-one onto fields in the same order. The analytics provider lands in
   * calnovoAnalyticsRepositoryProvider.
   */
  public static RestorePurchasesInteractorFactory create(
      StoreModule module,
      Provider<ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider,
      Provider<LibraryRepository> issuesInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new RestorePurchasesInteractorFactory(module, googleInAppPurchaseInteractorProvider, issuesInteractorProvider, analyticsRepositoryProvider, userManagerRepositoryProvider);
  }

  public static GooglePurchaseRestorer provideInstance(
      StoreModule module,
      Provider<ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider,
      Provider<LibraryRepository> issuesInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    // Four provider lookups happen on every call. If one throws, the later lookups and the module
    // call are skipped.
    return proxyProvideRestorePurchasesInteractor$app_release(module, googleInAppPurchaseInteractorProvider.get(), issuesInteractorProvider.get(), analyticsRepositoryProvider.get(), userManagerRepositoryProvider.get());
  }

  public static GooglePurchaseRestorer proxyProvideRestorePurchasesInteractor$app_release(
      StoreModule instance,
      ZenithPurchaseRepository googleInAppPurchaseInteractor,
      LibraryRepository issuesInteractor,
      AnalyticsTracker analyticsRepository,
      UserPreferences userManagerRepository) {
    // The values are passed positionally, so this order must match the module method's parameters:
    // purchase repository, library repository, tracker, preferences.
    return Preconditions.checkNotNull(instance.provideRestorePurchasesInteractor$app_release(googleInAppPurchaseInteractor, issuesInteractor, analyticsRepository, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GooglePurchaseRestorer get() {
    // The analytics provider goes in third position, between the library and preferences
    // providers, as provideInstance expects.
    return provideInstance(module, googleInAppPurchaseInteractorProvider, issuesInteractorProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider);
  }
}
