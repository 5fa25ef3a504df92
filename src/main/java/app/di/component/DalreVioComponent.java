/*
 * Builds the object graph for one DalreVioFragment. The Builder collects a FeaturedModule, a
 * FragmentModule and an ApplicationComponent, build() checks that all three were set, and the
 * constructor then runs initialize() to chain providers together. Nested adapter classes turn
 * ApplicationComponent accessor methods into Provider objects and fail fast if an accessor returns
 * null. Module factories take those providers, and DoubleCheck makes each module binding return
 * its first instance on later get() calls. inject() pulls the presenter from the top of this
 * chain, so creating it also creates the view, interactors and navigator it depends on.
 */
package app.di.component;

import androidx.fragment.app.Fragment;

import app.account.interactor.NewsArticlesPresenter;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.ArticleContentService;
import app.api.service.CatalogService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.di.factory.FeaturedArticleInteractorFactory;
import app.di.factory.FeaturedModule;
import app.di.factory.FeaturedArticlePresenterFactory2;
import app.di.factory.FragmentFactory;
import app.di.factory.FragmentModule;
import app.di.factory.NavigatorFactory2;
import app.di.factory.StoryInteractorFactory;
import app.di.factory.ViewFactory;
import app.di.factory.SdkInteractorFactory2;
import app.storefront.dalrevio.presenter.DalreVioPresenter;
import app.storefront.dalrevio.presenter.DalreVioView;
import app.dalrevio.DalreVioFragment;
import app.dalrevio.DalreVioMembersInjector;
import app.library.issues.StoryRepository;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style component that wires the featured articles screen; it exposes only
 * inject(DalreVioFragment) through ContentInjector, and every binding below is scoped to
 * one instance of this class.
 */
public final class DalreVioComponent implements ContentInjector {
  /**
   * These repository adapters are not memoized here; each get() calls the application component
   * again.
   */
  private ArticlesRepositoryProvider articlesRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  /**
   * Memoized story interactor, consumed only by the featured article interactor factory in
   * initialize().
   */
  private Provider<StoryRepository> provideStoryInteractor$app_releaseProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private Provider<NewsArticlesPresenter> provideFeaturedArticleInteractor$app_releaseProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  /**
   * Fragment supplied by FragmentModule; the navigator factory is its only consumer in this class.
   */
  private Provider<Fragment> fragment$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  /**
   * Root binding read by injectDalreVioFragment; its first get() forces construction of the view,
   * both interactors and the navigator.
   */
  private Provider<DalreVioPresenter> provideFeaturedArticlePresenter$app_releaseProvider;

  private Provider<DalreVioView> provideView$app_releaseProvider;

  /**
   * Private, so instances come only from Builder.build() after all three inputs have been checked.
   */
  private DalreVioComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Module-provided bindings are wrapped so each is created only once per component.
  private void initialize(final Builder builder) {
    this.provideView$app_releaseProvider =
        DoubleCheck.provider(ViewFactory.create(builder.dalreVioModule));
    this.articlesRepositoryProvider =
        new ArticlesRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    // Both repository adapters are assigned above; moving this earlier would pass null field
    // values into the factory, because Java passes the field's current value.
    this.provideStoryInteractor$app_releaseProvider =
        DoubleCheck.provider(StoryInteractorFactory.create(builder.dalreVioModule,
            newsstandsDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    // Receives the memoized story interactor, so this interactor and any other holder of that
    // provider share one StoryRepository instance.
    this.provideFeaturedArticleInteractor$app_releaseProvider =
        DoubleCheck.provider(
            FeaturedArticleInteractorFactory.create(
                builder.dalreVioModule,
                articlesRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                provideStoryInteractor$app_releaseProvider,
                calnovoAnalyticsRepositoryProvider,
                configurationRepositoryProvider));
    this.calnovoSdkRepositoryProvider =
        new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    // Built from fragmentModule, not dalreVioModule, together with the SDK repository adapter.
    this.provideCalnovoSdkInteractor$app_releaseProvider =
        DoubleCheck.provider(
            SdkInteractorFactory2.create(
                builder.fragmentModule, calnovoSdkRepositoryProvider));
    this.fragment$app_releaseProvider =
        DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
    // The navigator receives the memoized fragment provider, so it sees the same Fragment on every
    // call.
    this.provideNavigator$app_releaseProvider =
        DoubleCheck.provider(NavigatorFactory2.create(builder.fragmentModule, fragment$app_releaseProvider));
    // Assigned last because it takes the view, featured article interactor, SDK interactor and
    // navigator providers built above.
    this.provideFeaturedArticlePresenter$app_releaseProvider =
        DoubleCheck.provider(
            FeaturedArticlePresenterFactory2.create(
                builder.dalreVioModule,
                provideView$app_releaseProvider,
                provideFeaturedArticleInteractor$app_releaseProvider,
                provideCalnovoSdkInteractor$app_releaseProvider,
                provideNavigator$app_releaseProvider));
  }

  /**
   * The first call builds the presenter and its dependencies lazily; later calls on the same
   * component hand every fragment the same presenter. The instance is returned unchanged.
   */
  private DalreVioFragment injectDalreVioFragment(DalreVioFragment instance) {
    DalreVioMembersInjector.injectDalreVioPresenter(
        instance, provideFeaturedArticlePresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(DalreVioFragment fragment) {
    injectDalreVioFragment(fragment);
  }

  /**
   * Each setter rejects null at once, while build() rejects any setter that was never called.
   * Setters return this for chaining and may be called again to replace a value.
   */
  public static final class Builder {
    private FeaturedModule dalreVioModule;

    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in this order, so if several inputs are missing, the failure reports
     * dalreVioModule first, then fragmentModule, then applicationComponent. The ContentInjector
     * return type exposes only inject().
     */
    public ContentInjector build() {
      Preconditions.checkBuilderRequirement(dalreVioModule, FeaturedModule.class);
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DalreVioComponent(this);
    }

    public Builder dalreVioModule(FeaturedModule dalreVioModule) {
      this.dalreVioModule = Preconditions.checkNotNull(dalreVioModule);
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each adapter in this class follows the same pattern. get() delegates to one
   * ApplicationComponent accessor on every call and throws with the shown message if that accessor
   * yields null.
   */
  private static class ArticlesRepositoryProvider implements Provider<ArticleContentService> {
    private final ApplicationComponent applicationComponent;

    ArticlesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArticleContentService get() {
      return Preconditions.checkNotNull(
          applicationComponent.articlesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both the story interactor factory and the featured article interactor factory.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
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
   * Used only by the story interactor factory.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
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
   * Consumed only by the featured article interactor factory.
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
   * Consumed only by the featured article interactor factory.
   */
  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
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
   * Consumed only by the SDK interactor factory built from fragmentModule.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoSdkRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
