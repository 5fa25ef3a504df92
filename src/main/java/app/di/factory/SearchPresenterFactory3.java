/*
 * Combines a SearchScreenMode and a SearchContract into a SearchResultsPresenter through
 * SearchResultsModule. get() passes the stored providers to provideInstance(), which resolves the
 * mode first and the contract second before calling the proxy. The proxy checks the module's
 * result for null.
 */
package app.di.factory;

import app.account.interactor.SearchContract;
import app.search.ui.SearchResultsPresenter;
import app.search.ui.SearchScreenMode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchResultsPresenter from SearchResultsModule, given a SearchScreenMode and a
 * SearchContract. Each get() builds a new presenter through the module.
 */
public final class SearchPresenterFactory3 implements Factory<SearchResultsPresenter> {
  private final SearchResultsModule module;

  /**
   * Supplies the SearchScreenMode given to the module as its first argument.
   */
  private final Provider<SearchScreenMode> searchContractProvider;

  /**
   * Supplies the SearchContract passed as the module's second argument.
   */
  private final Provider<SearchContract> searchResultsInteractorProvider;

  public SearchPresenterFactory3(SearchResultsModule module,
      Provider<SearchScreenMode> searchContractProvider,
      Provider<SearchContract> searchResultsInteractorProvider) {
    this.module = module;
    this.searchContractProvider = searchContractProvider;
    this.searchResultsInteractorProvider = searchResultsInteractorProvider;
  }

  @Override
  public SearchResultsPresenter get() {
    return provideInstance(module, searchContractProvider, searchResultsInteractorProvider);
  }

  public static SearchPresenterFactory3 create(SearchResultsModule module,
      Provider<SearchScreenMode> searchContractProvider,
      Provider<SearchContract> searchResultsInteractorProvider) {
    return new SearchPresenterFactory3(module, searchContractProvider, searchResultsInteractorProvider);
  }

  public static SearchResultsPresenter provideInstance(SearchResultsModule module,
      Provider<SearchScreenMode> searchContractProvider,
      Provider<SearchContract> searchResultsInteractorProvider) {
    // Both providers are resolved on every call, so a binding that does not reuse its value yields
    // new objects each time.
    return proxyProvideSearchPresenter$app_release(module, searchContractProvider.get(), searchResultsInteractorProvider.get());
  }

  public static SearchResultsPresenter proxyProvideSearchPresenter$app_release(
      SearchResultsModule instance, SearchScreenMode searchContract,
      SearchContract searchResultsInteractor) {
    // A null from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideSearchPresenter$app_release(searchContract, searchResultsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
