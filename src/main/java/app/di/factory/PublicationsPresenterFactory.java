/*
 * Creates a SearchPresenter from PublicationsSearchModule, a SearchContract, a Navigator and an
 * AnalyticsTracker. get() hands its stored providers to provideInstance, which resolves each one
 * once in that order and calls the proxy. The proxy invokes the module's
 * providePublicationsPresenter and throws on a null result. Unlike the other factories in this
 * package, the proxy and module method names here carry no $app_release suffix.
 */
package app.di.factory;

import app.account.interactor.SearchContract;
import app.analytics3.AnalyticsTracker;
import app.navigation.Navigator;
import app.search.ui.SearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublicationsPresenterFactory implements Factory<SearchPresenter> {
  private final PublicationsSearchModule module;

  /**
   * Provides the SearchContract, which is passed to the module first, ahead of the Navigator.
   */
  private final Provider<SearchContract> searchResultsInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * The field is named calnovoAnalyticsRepositoryProvider, while create() names the same argument
   * analyticsRepositoryProvider. The wiring relies on argument position.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  public PublicationsPresenterFactory(PublicationsSearchModule module,
      Provider<SearchContract> searchResultsInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.searchResultsInteractorProvider = searchResultsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static PublicationsPresenterFactory create(PublicationsSearchModule module,
      Provider<SearchContract> searchResultsInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    return new PublicationsPresenterFactory(module, searchResultsInteractorProvider, navigatorProvider, analyticsRepositoryProvider);
  }

  public static SearchPresenter provideInstance(PublicationsSearchModule module,
      Provider<SearchContract> searchResultsInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    // Arguments are evaluated left to right, so the SearchContract provider runs before the
    // Navigator and analytics providers.
    return proxyProvidePublicationsPresenter(module, searchResultsInteractorProvider.get(), navigatorProvider.get(), analyticsRepositoryProvider.get());
  }

  public static SearchPresenter proxyProvidePublicationsPresenter(
      PublicationsSearchModule instance, SearchContract searchResultsInteractor,
      Navigator navigator, AnalyticsTracker analyticsRepository) {
    return Preconditions.checkNotNull(instance.providePublicationsPresenter(searchResultsInteractor, navigator, analyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchPresenter get() {
    // The three Provider types differ, so a reordered argument list would not compile.
    return provideInstance(module, searchResultsInteractorProvider, navigatorProvider, calnovoAnalyticsRepositoryProvider);
  }
}
