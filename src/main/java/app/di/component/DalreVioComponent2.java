/*
 * Wires a presenter into DalreVioFragment from three builder inputs: a NewsModule, a
 * FragmentModule and an ApplicationComponent. initialize() links provider objects so that the
 * presenter factory draws on the view, the news-articles presenter, the SDK facade and the
 * navigator, and these draw their repositories from the application component through small
 * adapter providers. Nothing is created until the first inject call asks the presenter provider
 * for a value; after that, DoubleCheck returns the same objects for as long as this component
 * lives. All three inputs must reach the builder before build(), and initialize() must assign each
 * provider before any later factory that takes it.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import androidx.fragment.app.Fragment;

import app.account.interactor.NewsArticlesPresenter;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.ArticleContentService;
import app.api.service.CatalogService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.di.factory.FeaturedArticlePresenterFactory;
import app.di.factory.FragmentFactory;
import app.di.factory.FragmentModule;
import app.di.factory.LatestNewsInteractorFactory;
import app.di.factory.NavigatorFactory2;
import app.di.factory.NewsModule;
import app.di.factory.StoryInteractorFactory;
import app.di.factory.ViewFactory;
import app.di.factory.SdkInteractorFactory2;
import app.dalrevio.DalreVioFragment;
import app.dalrevio.DalreVioMembersInjector;
import app.library.issues.StoryRepository;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;
import app.storefront.dalrevio.presenter.DalreVioPresenter;
import app.storefront.dalrevio.presenter.DalreVioView;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Component that gives DalreVioFragment its presenter. It builds the story, news and SDK
 * interactors once for each component instance and shares them.
 */
public final class DalreVioComponent2 implements DalreVioInjector {
  /**
   * Memoized Fragment from the FragmentModule; the navigator factory is its only consumer.
   */
  private Provider<Fragment> fragment$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private Provider<DalreVioPresenter> provideFeaturedArticlePresenter$app_releaseProvider;

  /**
   * Memoized StoryRepository built from the two newsstands adapters; it is passed only to the
   * latest-news factory.
   */
  private Provider<StoryRepository> provideStoryInteractor$app_releaseProvider;

  /**
   * Plain adapter, not memoized; both the story factory and the latest-news factory receive this
   * one object.
   */
  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  /**
   * Memoized NewsArticlesPresenter that the featured-article presenter factory consumes; it
   * depends on four adapters plus the story provider.
   */
  private Provider<NewsArticlesPresenter> provideLatestNewsInteractor$app_releaseProvider;

  private NewsRepositoryProvider newsRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  /**
   * Memoized SDK facade built from the FragmentModule and the SDK repository adapter.
   */
  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  /**
   * Memoized view from the NewsModule alone; it has no other dependencies inside this component.
   */
  private Provider<DalreVioView> provideView$app_releaseProvider;

  private DalreVioComponent2(DalreVioComponentBuilder builder) {
    // All wiring happens here, once per component, before any caller can reach inject.
    initialize(builder);
  }

  public static DalreVioComponentBuilder builder() {
    return new DalreVioComponentBuilder();
  }

  private void initialize(final DalreVioComponentBuilder builder) {
    // The view depends on nothing, so its position is free, but it must be assigned before the
    // presenter factory at the end captures it.
    this.provideView$app_releaseProvider =
        DoubleCheck.provider(ViewFactory.create(builder.latestNewsModule));
    // Adapters only forward to the application component on each get(), so any reuse of repository
    // instances is decided by that component, not here.
    this.newsRepositoryProvider = new NewsRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    // Must be assigned before the latest-news factory is created, because that factory receives
    // whatever this field holds at that moment; if the two statements were swapped, the factory
    // would be given null.
    this.provideStoryInteractor$app_releaseProvider =
        DoubleCheck.provider(
            StoryInteractorFactory.create(
                builder.latestNewsModule,
                newsstandsDatabaseRepositoryProvider,
                newsstandsBackendRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    // Receives the memoized story provider, so the news presenter and anything else using that
    // field see one story repository per component.
    this.provideLatestNewsInteractor$app_releaseProvider =
        DoubleCheck.provider(
            LatestNewsInteractorFactory.create(
                builder.latestNewsModule,
                newsRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                provideStoryInteractor$app_releaseProvider,
                calnovoAnalyticsRepositoryProvider,
                configurationRepositoryProvider));
    this.calnovoSdkRepositoryProvider =
        new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    // The SDK repository adapter is created on the line above for the same reason: the factory
    // keeps the reference it is handed.
    this.provideCalnovoSdkInteractor$app_releaseProvider =
        DoubleCheck.provider(
            SdkInteractorFactory2.create(
                builder.fragmentModule, calnovoSdkRepositoryProvider));
    // The fragment provider sits directly before the navigator that consumes it; reversing them
    // would pass a null provider to NavigatorFactory2.
    this.fragment$app_releaseProvider =
        DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
    this.provideNavigator$app_releaseProvider =
        DoubleCheck.provider(
            NavigatorFactory2.create(builder.fragmentModule, fragment$app_releaseProvider));
    // Assigned last because it takes four providers set above; its first get() is what starts
    // object creation, and DoubleCheck then keeps the resulting presenter.
    this.provideFeaturedArticlePresenter$app_releaseProvider =
        DoubleCheck.provider(
            FeaturedArticlePresenterFactory.create(
                builder.latestNewsModule,
                provideView$app_releaseProvider,
                provideLatestNewsInteractor$app_releaseProvider,
                provideCalnovoSdkInteractor$app_releaseProvider,
                provideNavigator$app_releaseProvider));
  }

  private DalreVioFragment injectDalreVioFragment(
      DalreVioFragment instance) {
    // Because the provider is memoized, injecting two fragments through one component gives both
    // the same presenter; for example, inject(a) then inject(b) leaves a and b sharing one
    // instance.
    DalreVioMembersInjector.injectDalreVioPresenter(
        instance, provideFeaturedArticlePresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(DalreVioFragment fragment) {
    // The returned instance is dropped; the only effect is the presenter field set on the
    // fragment.
    injectDalreVioFragment(fragment);
  }

  /**
   * Instances come only from DalreVioComponent2.builder(). Setting an input twice keeps the last
   * value, and calling build() again yields a separate component with fresh memoized providers
   * over the same inputs.
   */
  public static final class DalreVioComponentBuilder {
    private NewsModule latestNewsModule;

    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private DalreVioComponentBuilder() {}

    public DalreVioInjector build() {
      // Checked in this order, so the first unset input is the one named in the
      // IllegalStateException; with nothing set, the message names NewsModule.
      checkBuilderRequirement(latestNewsModule, NewsModule.class);
      checkBuilderRequirement(fragmentModule, FragmentModule.class);
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DalreVioComponent2(this);
    }

    public DalreVioComponentBuilder latestNewsModule(NewsModule latestNewsModule) {
      // A null argument throws NullPointerException at this call, before build() is ever reached.
      this.latestNewsModule = checkNotNull(latestNewsModule);
      return this;
    }

    public DalreVioComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = checkNotNull(fragmentModule);
      return this;
    }

    public DalreVioComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one application-component accessor to a Provider. Each get() repeats the call, and a
   * null result throws NullPointerException with the fixed message instead of reaching an
   * interactor.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      IssueRepository provided = applicationComponent.calnovoSdkRepository();
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern, forwarding to the configuration accessor.
   */
  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      AppConfiguration provided = applicationComponent.configurationRepository();
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern, forwarding to the analytics accessor; the latest-news factory is its
   * only consumer here.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker provided = applicationComponent.calnovoAnalyticsRepository();
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern for the newsstands backend accessor, used only by the story factory.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CatalogService get() {
      CatalogService provided = applicationComponent.newsstandsBackendRepository();
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern for the newsstands database accessor, shared by the story and latest-news
   * factories.
   */
  private static class NewsstandsDatabaseRepositoryProvider
      implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      LibraryIssueRepository provided = applicationComponent.newsstandsDatabaseRepository();
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern for the news accessor, used only by the latest-news factory.
   */
  private static class NewsRepositoryProvider implements Provider<ArticleContentService> {
    private final ApplicationComponent applicationComponent;

    NewsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArticleContentService get() {
      ArticleContentService provided = applicationComponent.newsRepository();
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
