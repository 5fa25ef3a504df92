/*
 * Produces a HomePresenter from HomeModule.provideHomePresenter, passing a Navigator, a HomeView
 * and a CalnovoSdkFacade. The factory stores the module and three providers and resolves nothing
 * until get(). get() hands the providers to provideInstance, which resolves them in argument order
 * and calls the proxy method, and the proxy rejects a null presenter. Because the view comes from
 * its own provider, a HomeView binding must be resolvable whenever get() runs.
 */
package app.di.factory;

import app.account.interactor.CalnovoSdkFacade;
import app.navigation.Navigator;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomePresenter;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Resolved on each get() call, so the presenter receives whatever HomeView the binding supplies
   * at that moment.
   */
  private final Provider<HomeView> viewProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  public HomePresenterFactory(
      HomeModule module,
      Provider<Navigator> navigatorProvider,
      Provider<HomeView> viewProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.viewProvider = viewProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
  }

  /**
   * Builds a new presenter through the module on each call; the factory keeps no instance.
   */
  @Override public HomePresenter get() {
    return provideInstance(module, navigatorProvider, viewProvider, calnovoSdkInteractorProvider);
  }

  public static HomePresenterFactory create(
      HomeModule module,
      Provider<Navigator> navigatorProvider,
      Provider<HomeView> viewProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    return new HomePresenterFactory(module, navigatorProvider, viewProvider, calnovoSdkInteractorProvider);
  }

  public static HomePresenter provideInstance(HomeModule module,
      Provider<Navigator> navigatorProvider, Provider<HomeView> viewProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    // Resolution order is navigator, then view, then SDK facade; an exception from an earlier
    // provider prevents the later providers from being called.
    return proxyProvideHomePresenter(module, navigatorProvider.get(), viewProvider.get(), calnovoSdkInteractorProvider.get());
  }

  public static HomePresenter proxyProvideHomePresenter(HomeModule instance, Navigator navigator,
      HomeView view, CalnovoSdkFacade calnovoSdkInteractor) {
    return Preconditions.checkNotNull(instance.provideHomePresenter(navigator, view, calnovoSdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
