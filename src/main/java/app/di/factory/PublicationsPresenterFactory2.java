/*
 * Supplies a SearchPresenter by calling SearchStoriesModule with a SearchContract, a Navigator and
 * an AnalyticsTracker. The factory stores the module and three providers. get() hands them to
 * provideInstance, which resolves the providers and passes the values to the static proxy method.
 * There the module is called and a null return is turned into a NullPointerException.
 */
package app.di.factory;

import app.account.interactor.SearchContract;
import app.analytics3.AnalyticsTracker;
import app.navigation.Navigator;
import app.search.ui.SearchPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SearchPresenter from SearchStoriesModule; a new presenter comes from
 * each get() call.
 */
public final class PublicationsPresenterFactory2 implements Factory<SearchPresenter> {
    private final SearchStoriesModule module;
    private final Provider<SearchContract> searchResultsInteractorProvider;
    private final Provider<Navigator> navigatorProvider;
    /**
     * The constructor copies these references without checks; a null provider is only noticed when
     * get() calls it.
     */
    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

    public PublicationsPresenterFactory2(SearchStoriesModule publicationsSearchModule2, Provider<SearchContract> provider, Provider<Navigator> provider2, Provider<AnalyticsTracker> provider3) {
        this.module = publicationsSearchModule2;
        this.searchResultsInteractorProvider = provider;
        this.navigatorProvider = provider2;
        this.calnovoAnalyticsRepositoryProvider = provider3;
    }

    public static PublicationsPresenterFactory2 create(SearchStoriesModule publicationsSearchModule2, Provider<SearchContract> provider, Provider<Navigator> provider2, Provider<AnalyticsTracker> provider3) {
        return new PublicationsPresenterFactory2(publicationsSearchModule2, provider, provider2, provider3);
    }

    public static SearchPresenter proxyProvidePublicationsPresenter(SearchStoriesModule instance, SearchContract searchResultsInteractor, Navigator navigator, AnalyticsTracker calnovoAnalyticsRepository) {
        // The proxy is static, so a caller holding ready SearchContract, Navigator and
        // AnalyticsTracker values can reach the module under the same null rule without any
        // providers.
        return Preconditions.checkNotNull(instance.providePublicationsPresenter(searchResultsInteractor, navigator, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public SearchPresenter get() {
        return provideInstance(this.module, this.searchResultsInteractorProvider, this.navigatorProvider, this.calnovoAnalyticsRepositoryProvider);
    }

    public static SearchPresenter provideInstance(SearchStoriesModule instance, Provider<SearchContract> searchResultsInteractorProvider, Provider<Navigator> navigatorProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
        // Resolution order follows the argument list, SearchContract first and AnalyticsTracker
        // last; a throw from the Navigator provider leaves the AnalyticsTracker provider uncalled.
        return proxyProvidePublicationsPresenter(instance, searchResultsInteractorProvider.get(), navigatorProvider.get(), calnovoAnalyticsRepositoryProvider.get());
    }
}
