/*
 * Supplies an UpdatePromptPresenter by resolving a view, an onboarding state and a navigator and
 * passing them to SplashModule's presenter method. get() hands the stored providers to
 * provideInstance, which resolves them and calls the proxy, and the proxy rejects a null
 * presenter. The SplashView here is the same type that SplashViewFactory supplies from the same
 * module class.
 */
package app.di.factory;

import app.account.interactor.OnboardingState;
import app.navigation.Navigator;
import app.splash.presenter.UpdatePromptPresenter;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates an UpdatePromptPresenter through SplashModule from a SplashView, an OnboardingState
 * and a Navigator, with a new instance on each get().
 */
public final class SplashPresenterFactory implements Factory<UpdatePromptPresenter> {
  private final SplashModule module;

  /**
   * Supplies the SplashView given to the presenter; it is the first provider resolved.
   */
  private final Provider<SplashView> viewProvider;

  private final Provider<OnboardingState> splashInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  public SplashPresenterFactory(SplashModule module, Provider<SplashView> viewProvider,
      Provider<OnboardingState> splashInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.splashInteractorProvider = splashInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UpdatePromptPresenter get() {
    return provideInstance(module, viewProvider, splashInteractorProvider, navigatorProvider);
  }

  public static UpdatePromptPresenter provideInstance(SplashModule module,
      Provider<SplashView> viewProvider, Provider<OnboardingState> splashInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    // Providers are resolved left to right: view, then onboarding state, then navigator. A failure
    // in one skips the later ones, and no presenter is built.
    return proxyProvideSplashPresenter$app_release(module, viewProvider.get(), splashInteractorProvider.get(), navigatorProvider.get());
  }

  /**
   * Same result as calling the constructor with the same arguments.
   */
  public static SplashPresenterFactory create(SplashModule module,
      Provider<SplashView> viewProvider, Provider<OnboardingState> splashInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    return new SplashPresenterFactory(module, viewProvider, splashInteractorProvider, navigatorProvider);
  }

  public static UpdatePromptPresenter proxyProvideSplashPresenter$app_release(SplashModule instance,
      SplashView view, OnboardingState splashInteractor, Navigator navigator) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSplashPresenter$app_release(view, splashInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
