/*
 * Supplies a publications search presenter to a PublicationsSearchFragment. initialize first wraps
 * three application-level lookups, the catalog service, the library issue repository and the
 * configuration, and builds a cached search interactor from them and the search module. It then
 * builds a cached fragment and a navigator from the fragment module, and a lookup for the
 * analytics tracker. Last, it builds a cached presenter that combines the interactor, the
 * navigator and the tracker. The lookups are not cached, while the DoubleCheck-wrapped providers
 * make each object at most once per component instance. The builder requires all three inputs.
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
import app.di.factory.PublicationsPresenterFactory;
import app.di.factory.PublicationsSearchModule;
import app.di.factory.SearchInteractorFactory2;
import app.navigation.Navigator;
import app.search.ui.PublicationsSearchFragment;
import app.search.ui.SearchFragmentMembersInjector;
import app.search.ui.SearchPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPublicationsComponent implements PublicationsSearchFragmentInjector {
  private Provider<Fragment> fragmentProvider;

  /**
   * This provider and the other three below that read from the application component forward to it
   * on each get, with no caching of their own.
   */
  private BackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private DatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private ConfigurationProvider configurationRepositoryProvider;

  private Provider<SearchContract> provideSearchInteractorProvider;

  private Provider<Navigator> navigatorProvider;

  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private Provider<SearchPresenter> providePublicationsPresenterProvider;

  private SearchPublicationsComponent(SearchPublicationsComponentBuilder builder) {
    initialize(builder);
  }

  public static SearchPublicationsComponentBuilder builder() {
    return new SearchPublicationsComponentBuilder();
  }

  private void initialize(final SearchPublicationsComponentBuilder builder) {
    this.newsstandsBackendRepositoryProvider =
        new BackendRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new DatabaseRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationProvider(builder.applicationComponent);
    // Built after the three lookup providers are assigned, because the factory receives their
    // references as they stand at this point. The DoubleCheck wrapper means the presenter is
    // always handed one shared interactor.
    this.provideSearchInteractorProvider =
        DoubleCheck.provider(
            SearchInteractorFactory2.create(
                builder.searchPublicationsModule,
                newsstandsBackendRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                configurationRepositoryProvider));
    // The fragment provider must be assigned before the navigator line, which passes it to
    // NavigatorFactory2. Both are cached, so the navigator always works with one fragment
    // instance.
    this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory2.create(builder.fragmentModule, fragmentProvider));
    this.calnovoAnalyticsRepositoryProvider =
        new AnalyticsRepositoryProvider(builder.applicationComponent);
    // Assigned last, because it takes the interactor, navigator and tracker providers built above.
    // The DoubleCheck wrapper yields one presenter per component.
    this.providePublicationsPresenterProvider =
        DoubleCheck.provider(
            PublicationsPresenterFactory.create(
                builder.searchPublicationsModule,
                provideSearchInteractorProvider,
                navigatorProvider,
                calnovoAnalyticsRepositoryProvider));
  }

  @Override
  public void inject(PublicationsSearchFragment fragment) {
    injectSearchPublicationsFragment(fragment);
  }

  private PublicationsSearchFragment injectSearchPublicationsFragment(
      PublicationsSearchFragment instance) {
    // The first call builds the presenter, along with the interactor, fragment and navigator it
    // needs. Later injections through this component reuse that presenter.
    SearchFragmentMembersInjector.injectSearchPresenter(
        instance, providePublicationsPresenterProvider.get());
    return instance;
  }

  /**
   * get throws a NullPointerException with the message below if the application component returns
   * the catalog service as null.
   */
  private static class BackendRepositoryProvider implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    BackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CatalogService get() {
      return Preconditions.checkNotNull(
          applicationComponent.newsstandsBackendRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the catalog provider, for the library issue repository.
   */
  private static class DatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    DatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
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
   * Same pattern, for the app configuration.
   */
  private static class ConfigurationProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      return Preconditions.checkNotNull(
          applicationComponent.configurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the analytics tracker.
   */
  private static class AnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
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
   * Unlike the sign-in component's builder, this one has no defaults: each of its three inputs
   * must be set through the setters below, and each setter rejects null.
   */
  public static final class SearchPublicationsComponentBuilder {
    private PublicationsSearchModule searchPublicationsModule;

    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private SearchPublicationsComponentBuilder() {
    }

    public SearchPublicationsComponentBuilder searchPublicationsModule(
        PublicationsSearchModule searchPublicationsModule) {
      this.searchPublicationsModule = Preconditions.checkNotNull(searchPublicationsModule);
      return this;
    }

    public SearchPublicationsComponentBuilder fragmentModule(FragmentModule fragmentModule
        ) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public SearchPublicationsComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The checks run in order, so when several inputs are missing only the first one, the search
     * module, is named in the IllegalStateException.
     */
    public PublicationsSearchFragmentInjector build() {
      if (searchPublicationsModule == null) {
        throw new IllegalStateException(
            PublicationsSearchModule.class.getCanonicalName() + " must be set");
      }
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchPublicationsComponent(this);
    }
  }
}
