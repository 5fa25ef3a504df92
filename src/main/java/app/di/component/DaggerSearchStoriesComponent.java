/*
 * Assembles the dependencies needed to give a StoriesSearchFragment its SearchPresenter. The
 * builder gathers the two modules and the parent component, and build() checks all three before
 * the constructor runs initialize(). Three adapter classes read repositories and configuration
 * from the parent on every get(), while the search interactor, the fragment, the navigator and the
 * presenter are each wrapped in DoubleCheck and made once per component. inject() pulls the cached
 * presenter, which on first use builds the interactor and navigator beneath it, and hands it to
 * the fragment's members injector.
 */
package app.di.component;

import androidx.fragment.app.Fragment;

import app.account.interactor.SearchContract;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.di.factory.FragmentFactory;
import app.di.factory.FragmentModule;
import app.di.factory.NavigatorFactory2;
import app.di.factory.PublicationsPresenterFactory2;
import app.di.factory.SearchStoriesModule;
import app.di.factory.SearchInteractorFactory4;
import app.navigation.Navigator;
import app.search.ui.SearchDialogMembersInjector;
import app.search.ui.SearchPresenter;
import app.search.ui.StoriesSearchFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that wires the search presenter into a StoriesSearchFragment from a
 * SearchStoriesModule, a FragmentModule and a parent ApplicationComponent.
 */
public final class DaggerSearchStoriesComponent implements StoriesSearchFragmentInjector {
  /**
   * Provider fields stay null until initialize() assigns them; the DoubleCheck-wrapped ones each
   * cache one instance for the life of this component.
   */
  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private Provider<Fragment> fragment$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private Provider<SearchPresenter> providePublicationsPresenterProvider;

  private Provider<SearchContract> provideSearchInteractorProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  /**
   * Only reached through build(), so the builder's three inputs are non-null here.
   */
  private DaggerSearchStoriesComponent(SearchStoriesComponentBuilder builder) {
    initialize(builder);
  }

  public static SearchStoriesComponentBuilder builder() {
    return new SearchStoriesComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SearchStoriesComponentBuilder builder) {
    // The three adapters are assigned first because the search interactor factory captures all of
    // them on the next step; passing them earlier would hand it null fields.
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.provideSearchInteractorProvider = DoubleCheck.provider(
        SearchInteractorFactory4.create(
            builder.searchStoriesModule,
            newsstandsBackendRepositoryProvider,
            newsstandsDatabaseRepositoryProvider,
            configurationRepositoryProvider));
    // The fragment binding comes only from the FragmentModule and is cached, so the navigator
    // always receives one shared fragment instance.
    this.fragment$app_releaseProvider =
        DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
    // Assigned after the fragment provider, which it captures.
    this.provideNavigator$app_releaseProvider =
        DoubleCheck.provider(NavigatorFactory2.create(builder.fragmentModule, fragment$app_releaseProvider));
    // Created late because only the presenter factory uses it.
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    // Built last since it needs the cached search interactor, the cached navigator and the
    // analytics adapter, all assigned above.
    this.providePublicationsPresenterProvider = DoubleCheck.provider(
        PublicationsPresenterFactory2.create(
            builder.searchStoriesModule,
            provideSearchInteractorProvider,
            provideNavigator$app_releaseProvider,
            calnovoAnalyticsRepositoryProvider));
  }

  /**
   * The first get() builds the presenter together with the search interactor, fragment and
   * navigator; later calls on the same component return that same presenter. A null from any
   * parent method reached along the way throws here.
   */
  private StoriesSearchFragment injectSearchStoriesFragment(StoriesSearchFragment instance) {
    SearchDialogMembersInjector.injectSearchPresenter(
        instance, providePublicationsPresenterProvider.get());
    return instance;
  }

  /**
   * Delegates to the private injector and discards the returned fragment.
   */
  @Override
  public void inject(StoriesSearchFragment publicationsSearchDialog) {
    injectSearchStoriesFragment(publicationsSearchDialog);
  }

  /**
   * Each adapter class forwards get() to one parent component method on every call, with no
   * caching here, and throws NullPointerException with the shown message when the parent returns
   * null.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the search interactor factory.
   */
  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the search interactor factory.
   */
  private static class NewsstandsDatabaseRepositoryProvider
      implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.newsstandsDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the search interactor factory.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CatalogService get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters may be called in any order and repeated, keeping the last value; each build() yields a
   * new component with its own cached instances.
   */
  public static final class SearchStoriesComponentBuilder {
    private ApplicationComponent applicationComponent;

    private FragmentModule fragmentModule;

    private SearchStoriesModule searchStoriesModule;

    private SearchStoriesComponentBuilder() {
    }

    public SearchStoriesComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first unset input in the order shown; with only
     * fragmentModule set, it fails on SearchStoriesModule.
     */
    public StoriesSearchFragmentInjector build() {
      Preconditions.checkBuilderRequirement(searchStoriesModule, SearchStoriesModule.class);
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchStoriesComponent(this);
    }

    /**
     * Rejects null immediately; this module backs the fragment and navigator factories.
     */
    public SearchStoriesComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Rejects null immediately; this module backs the search interactor and presenter factories.
     */
    public SearchStoriesComponentBuilder searchStoriesModule(
        SearchStoriesModule searchStoriesModule) {
      this.searchStoriesModule = Preconditions.checkNotNull(searchStoriesModule);
      return this;
    }
  }
}
