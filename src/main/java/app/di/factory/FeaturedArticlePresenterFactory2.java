/*
 * Builds a DalreVioPresenter by passing a view, a NewsArticlesPresenter, a CalnovoSdkFacade and a
 * Navigator to FeaturedModule. get() hands the stored module and providers to the static
 * provideInstance. That method reads one value from each provider and passes them to the proxy
 * method, which calls the module and rejects a null result. Callers can also use the static
 * methods to build the presenter without holding a factory instance.
 */
package app.di.factory;

import app.account.interactor.NewsArticlesPresenter;
import app.account.interactor.CalnovoSdkFacade;
import app.navigation.Navigator;
import app.storefront.dalrevio.presenter.DalreVioPresenter;
import app.storefront.dalrevio.presenter.DalreVioView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeaturedArticlePresenterFactory2 implements Factory<DalreVioPresenter> {
  /**
   * The module's provide method constructs the presenter; this class only gathers its inputs and
   * checks the result.
   */
  private final FeaturedModule module;

  private final Provider<DalreVioView> viewProvider;

  private final Provider<NewsArticlesPresenter> dalreVioInteractorProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores the module and providers as given, with no null checks; a null provider fails only
   * later, when get() dereferences it.
   */
  public FeaturedArticlePresenterFactory2(FeaturedModule module, Provider<DalreVioView> viewProvider, Provider<NewsArticlesPresenter> dalreVioInteractorProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.dalreVioInteractorProvider = dalreVioInteractorProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Nothing is cached, so every call reads all four providers again and calls the module again.
   */
  @Override
  public DalreVioPresenter get() {
    return provideInstance(module, viewProvider, dalreVioInteractorProvider, calnovoSdkInteractorProvider, navigatorProvider);
  }

  public static FeaturedArticlePresenterFactory2 create(FeaturedModule module, Provider<DalreVioView> viewProvider, Provider<NewsArticlesPresenter> dalreVioInteractorProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<Navigator> navigatorProvider) {
    return new FeaturedArticlePresenterFactory2(module, viewProvider, dalreVioInteractorProvider, calnovoSdkInteractorProvider, navigatorProvider);
  }

  public static DalreVioPresenter provideInstance(FeaturedModule module, Provider<DalreVioView> viewProvider, Provider<NewsArticlesPresenter> dalreVioInteractorProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<Navigator> navigatorProvider) {
    // Java evaluates arguments left to right, so the providers are read in this order: view,
    // interactor, SDK facade, navigator. If the second one throws, the facade and navigator
    // providers are never read and the module is never called.
    return proxyProvideFeaturedArticlePresenter$app_release(module, viewProvider.get(), dalreVioInteractorProvider.get(), calnovoSdkInteractorProvider.get(), navigatorProvider.get());
  }

  public static DalreVioPresenter proxyProvideFeaturedArticlePresenter$app_release(FeaturedModule instance, DalreVioView view, NewsArticlesPresenter dalreVioInteractor, CalnovoSdkFacade calnovoSdkInteractor, Navigator navigator) {
    // checkNotNull returns the module's value unchanged when it is non-null. Otherwise it throws a
    // NullPointerException with this message, so a null never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideFeaturedArticlePresenter$app_release(view, dalreVioInteractor, calnovoSdkInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
