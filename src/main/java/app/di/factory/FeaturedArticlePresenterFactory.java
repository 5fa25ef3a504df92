/*
 * Supplies DalreVioPresenter instances to Dagger by asking NewsModule to build one from a
 * DalreVioView, a NewsArticlesPresenter, a CalnovoSdkFacade and a Navigator. get() passes the
 * stored module and four providers to provideInstance, which resolves each provider and forwards
 * the values to the static proxy. The proxy calls the module and throws if it returns null. No
 * instance is held, so each get() resolves all four providers again.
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

/**
 * Creates a DalreVioPresenter on each get() from the view, the news interactor, the SDK
 * facade and the navigator.
 */
public final class FeaturedArticlePresenterFactory implements Factory<DalreVioPresenter> {
  private final NewsModule module;

  /**
   * Supplies the view the presenter is built around; it is resolved anew on every get().
   */
  private final Provider<DalreVioView> viewProvider;

  private final Provider<NewsArticlesPresenter> dalreVioInteractorProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Performs no null checks; a null provider here surfaces as a NullPointerException the first
   * time get() calls it.
   */
  public FeaturedArticlePresenterFactory(NewsModule module, Provider<DalreVioView> viewProvider, Provider<NewsArticlesPresenter> dalreVioInteractorProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.dalreVioInteractorProvider = dalreVioInteractorProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DalreVioPresenter get() {
    return provideInstance(module, viewProvider, dalreVioInteractorProvider, calnovoSdkInteractorProvider, navigatorProvider);
  }

  public static FeaturedArticlePresenterFactory create(NewsModule module, Provider<DalreVioView> viewProvider, Provider<NewsArticlesPresenter> dalreVioInteractorProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<Navigator> navigatorProvider) {
    return new FeaturedArticlePresenterFactory(module, viewProvider, dalreVioInteractorProvider, calnovoSdkInteractorProvider, navigatorProvider);
  }

  public static DalreVioPresenter provideInstance(NewsModule module, Provider<DalreVioView> viewProvider, Provider<NewsArticlesPresenter> dalreVioInteractorProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<Navigator> navigatorProvider) {
    // Providers are resolved left to right in parameter order: view, news presenter, SDK facade,
    // navigator. If one throws, the later ones are not called and the module is never reached.
    return proxyProvideFeaturedArticlePresenter$app_release(module, viewProvider.get(), dalreVioInteractorProvider.get(), calnovoSdkInteractorProvider.get(), navigatorProvider.get());
  }

  public static DalreVioPresenter proxyProvideFeaturedArticlePresenter$app_release(NewsModule instance, DalreVioView view, NewsArticlesPresenter dalreVioInteractor, CalnovoSdkFacade calnovoSdkInteractor, Navigator navigator) {
    return Preconditions.checkNotNull(instance.provideFeaturedArticlePresenter$app_release(view, dalreVioInteractor, calnovoSdkInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
