/*
 * Produces a FreeTrialView from FreeTrialModule.providesPresenter, given a Navigator and a
 * SubscriptionRepository. Construction stores only the module and two providers. get() passes them
 * to provideInstance, which resolves them and calls the proxy method, and the proxy rejects a null
 * return from the module. Nothing is cached, so each get() call builds again through the module.
 */
package app.di.factory;

import app.account.interactor.SubscriptionRepository;
import app.issues.view.FreeTrialView;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreeTrialPresenterFactory implements Factory<FreeTrialView> {
  private final FreeTrialModule module;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Its name differs from its type; it supplies a SubscriptionRepository.
   */
  private final Provider<SubscriptionRepository> freeTrialInteractorProvider;

  public FreeTrialPresenterFactory(
      FreeTrialModule module,
      Provider<Navigator> navigatorProvider,
      Provider<SubscriptionRepository> freeTrialInteractorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.freeTrialInteractorProvider = freeTrialInteractorProvider;
  }

  /**
   * Resolves both providers on every call rather than reusing earlier values.
   */
  @Override public FreeTrialView get() {
    return provideInstance(module, navigatorProvider, freeTrialInteractorProvider);
  }

  public static FreeTrialPresenterFactory create(
      FreeTrialModule module,
      Provider<Navigator> navigatorProvider,
      Provider<SubscriptionRepository> freeTrialInteractorProvider) {
    return new FreeTrialPresenterFactory(module, navigatorProvider, freeTrialInteractorProvider);
  }

  public static FreeTrialView provideInstance(FreeTrialModule module,
      Provider<Navigator> navigatorProvider,
      Provider<SubscriptionRepository> freeTrialInteractorProvider) {
    // The navigator is resolved first, then the subscription repository, matching the module
    // method's parameter order.
    return proxyProvidesPresenter(module, navigatorProvider.get(), freeTrialInteractorProvider.get());
  }

  /**
   * Static entry for callers that already hold both dependencies; a null from the module fails
   * here with NullPointerException.
   */
  public static FreeTrialView proxyProvidesPresenter(FreeTrialModule instance,
      Navigator navigator, SubscriptionRepository freeTrialInteractor) {
    return Preconditions.checkNotNull(instance.providesPresenter(navigator, freeTrialInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
