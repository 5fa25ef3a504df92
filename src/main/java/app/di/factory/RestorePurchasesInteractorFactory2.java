/*
 * Supplies a GooglePurchaseRestorer made by
 * LibraryModule.provideRestorePurchasesInteractor$app_release from four dependencies: a
 * ZenithPurchaseRepository, a LibraryRepository, an AnalyticsTracker and UserPreferences. get
 * passes the stored module and providers to provideInstance, which resolves each provider once in
 * that order and calls the proxy method. The proxy method invokes the module and rejects a null
 * result. No state is kept beyond the constructor arguments, so repeated get calls repeat the
 * whole resolution.
 */
package app.di.factory;

import app.account.interactor.ZenithPurchaseRepository;
import app.account.interactor.GooglePurchaseRestorer;
import app.account.interactor.LibraryRepository;
import app.analytics3.AnalyticsTracker;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestorePurchasesInteractorFactory2
  implements Factory<app.account.interactor.GooglePurchaseRestorer>
{
  private final LibraryModule module;
  /**
   * This field provides the ZenithPurchaseRepository even though its name mentions a Google
   * interactor, because wiring goes by type and position.
   */
  private final Provider<app.account.interactor.ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider;
  private final Provider<app.account.interactor.LibraryRepository> libraryIssuesInteractorProvider;
  /**
   * Its value arrives in the proxy method as zenithAnalyticsRepository, the third module argument.
   */
  private final Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider;
  private final Provider<app.preferences.UserPreferences> userManagerRepositoryProvider;
  
  /**
   * No provider is called here, so building the factory does not build any dependency.
   */
  public RestorePurchasesInteractorFactory2(LibraryModule module, Provider<app.account.interactor.ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider, Provider<app.account.interactor.LibraryRepository> libraryIssuesInteractorProvider, Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<app.preferences.UserPreferences> userManagerRepositoryProvider)
  {
    this.module = module;
    this.googleInAppPurchaseInteractorProvider = googleInAppPurchaseInteractorProvider;
    this.libraryIssuesInteractorProvider = libraryIssuesInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }
  
  @Override
  public GooglePurchaseRestorer get()
  {
    return provideInstance(module, this.googleInAppPurchaseInteractorProvider, this.libraryIssuesInteractorProvider, this.calnovoAnalyticsRepositoryProvider, this.userManagerRepositoryProvider);
  }
  
  public static RestorePurchasesInteractorFactory2 create(LibraryModule module, Provider<app.account.interactor.ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider, Provider<app.account.interactor.LibraryRepository> libraryIssuesInteractorProvider, Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<app.preferences.UserPreferences> userManagerRepositoryProvider)
  {
    return new RestorePurchasesInteractorFactory2(module, googleInAppPurchaseInteractorProvider, libraryIssuesInteractorProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider);
  }
  
  public static GooglePurchaseRestorer provideInstance(LibraryModule module, Provider<app.account.interactor.ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider, Provider<app.account.interactor.LibraryRepository> libraryIssuesInteractorProvider, Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<app.preferences.UserPreferences> userManagerRepositoryProvider)
  {
    // Evaluation is left to right, so a failing LibraryRepository provider stops resolution before
    // analytics and preferences are fetched.
    return proxyProvideRestorePurchasesInteractor$app_release(module, googleInAppPurchaseInteractorProvider.get(), libraryIssuesInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), userManagerRepositoryProvider.get());
  }
  
  /**
   * This public static entry applies the same non-null rule to arguments that are already
   * resolved.
   */
  public static GooglePurchaseRestorer proxyProvideRestorePurchasesInteractor$app_release(LibraryModule instance, ZenithPurchaseRepository googleInAppPurchaseInteractor, LibraryRepository libraryIssuesInteractor, AnalyticsTracker zenithAnalyticsRepository, UserPreferences userManagerRepository)
  {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRestorePurchasesInteractor$app_release(googleInAppPurchaseInteractor, libraryIssuesInteractor, zenithAnalyticsRepository, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
