/*
 * Wires a SearchResultsFragment2 to a SearchResultsPresenter built from a SearchResultsModule and
 * three ApplicationComponent accessors. initialize creates a memoized SearchScreenMode binding and
 * a memoized SearchContract interactor from the backend, database and configuration adapters. It
 * then creates a memoized presenter that depends on both. Callers get a builder, set the module
 * and application component, call build, then inject; each component instance hands the same
 * presenter to every fragment it injects.
 */
package app.di.component;

import app.account.interactor.SearchContract;
import app.api.service.CatalogService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.di.factory.FragmentModule;
import app.di.factory.SearchContractFactory;
import app.di.factory.SearchInteractorFactory3;
import app.di.factory.SearchResultsModule;
import app.di.factory.SearchPresenterFactory3;
import app.search.ui.SearchResultsFragment2;
import app.search.ui.SearchResultsFragmentMembersInjector;
import app.search.ui.SearchResultsPresenter;
import app.search.ui.SearchScreenMode;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All module-backed bindings here come from SearchResultsModule; no FragmentModule is stored.
 */
public final class SearchResultsComponent implements SearchResultsFragmentInjector {
  private Provider<SearchScreenMode> provideSearchContract$app_releaseProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private Provider<SearchContract> provideSearchInteractor$app_releaseProvider;

  private Provider<SearchResultsPresenter> provideSearchPresenter$app_releaseProvider;

  public static SearchResultsComponentBuilder builder() {
    return new SearchResultsComponentBuilder();
  }

  private void initialize(final SearchResultsComponentBuilder builder) {
    // Assigned before the presenter factory on the last line of this method, because each factory
    // receives field values as they stand at its create call.
    this.provideSearchContract$app_releaseProvider = DoubleCheck.provider(SearchContractFactory.create(builder.searchResultsModule));
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    // Memoized, so every consumer in this component shares one SearchContract built from the three
    // adapters.
    this.provideSearchInteractor$app_releaseProvider = DoubleCheck.provider(SearchInteractorFactory3.create(builder.searchResultsModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider));
    // Both inputs are assigned above. Moving this line earlier would pass null providers to the
    // presenter factory.
    this.provideSearchPresenter$app_releaseProvider = DoubleCheck.provider(SearchPresenterFactory3.create(builder.searchResultsModule, provideSearchContract$app_releaseProvider, provideSearchInteractor$app_releaseProvider));
  }

  /**
   * The first call creates the presenter and its memoized dependencies; later calls on the same
   * component reuse that presenter. Returns the fragment it was given.
   */
  private SearchResultsFragment2 injectSearchResultsFragment(SearchResultsFragment2 instance) {
    SearchResultsFragmentMembersInjector.injectSearchResultsPresenter(instance, provideSearchPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Implements SearchResultsFragmentInjector by delegating to injectSearchResultsFragment, with no
   * null check on the fragment.
   */
  @Override
  public void inject(SearchResultsFragment2 fragment) {
    injectSearchResultsFragment(fragment);
  }

  private SearchResultsComponent(SearchResultsComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Stores and requires only searchResultsModule and applicationComponent, so fragmentModule can
   * be skipped.
   */
  public static final class SearchResultsComponentBuilder {
    private SearchResultsModule searchResultsModule;

    private ApplicationComponent applicationComponent;

    private SearchResultsComponentBuilder() {
    }

    /**
     * @deprecated the module is not used by this component; this method only checks for null
     * @param fragmentModule not used
     */
    @Deprecated
    public SearchResultsComponentBuilder fragmentModule(
        FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public SearchResultsComponentBuilder searchResultsModule(
        final SearchResultsModule searchResultsModule) {
      // Rejects null right away with NullPointerException rather than at build or injection time.
      this.searchResultsModule = Preconditions.checkNotNull(searchResultsModule);
      return this;
    }

    public SearchResultsComponentBuilder applicationComponent(
        final ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either required setter was never called. For example,
     * setting only applicationComponent fails on the module check. Each call returns a new
     * component with its own memoized presenter.
     */
    public SearchResultsFragmentInjector build() {
      Preconditions.checkBuilderRequirement(searchResultsModule, SearchResultsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SearchResultsComponent(this);
    }
  }

  /**
   * Calls the ApplicationComponent accessor on every get() with no caching here, and turns a null
   * result into NullPointerException.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CatalogService to the search interactor factory. Its only consumer is that factory.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CatalogService get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
