/*
 * Builds the presenter for a StorefrontFragment from a storefront module, a fragment module and
 * services exposed by ApplicationComponent. Library and catalog repositories feed a
 * StoryRepository. That repository, together with user preferences and an analytics tracker, feeds
 * a storefront interactor. The fragment yields a navigator, an issue repository yields an SDK
 * facade, and the presenter combines these with a view from the storefront module. Factory-backed
 * providers are wrapped in DoubleCheck, so each object is made once per component on first get().
 * The repository adapters keep no cache and ask ApplicationComponent on every call.
 */
package app.di.component;

import androidx.fragment.app.Fragment;

import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.di.factory.FragmentFactory;
import app.di.factory.FragmentModule;
import app.di.factory.NavigatorFactory2;
import app.di.factory.ProvideStorefrontDataViewFactory;
import app.di.factory.StorefrontInteractorFactory;
import app.di.factory.StorefrontModule;
import app.di.factory.StorefrontPresenterFactory;
import app.di.factory.StoryInteractorFactory2;
import app.di.factory.SdkInteractorFactory2;
import app.library.issues.StoryRepository;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;
import app.preferences.UserPreferences;
import app.storefront.view.StorefrontActions;
import app.storefront.view.StorefrontView;

import com.calnovo.baseapplication.common.presentation.storefront.view.fragment.StorefrontFragment;
import com.calnovo.baseapplication.common.presentation.storefront.view.fragment.StorefrontFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The only public operation is inject() from StorefrontFragmentInjector; instances come from
 * builder().build().
 */
public final class StorefrontComponent implements StorefrontFragmentInjector {
  /**
   * Cached view from the storefront module; it has no other dependencies.
   */
  private Provider<StorefrontView> provideStorefrontDataViewProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  /**
   * Cached StoryRepository built from the library and catalog adapters.
   */
  private Provider<StoryRepository> provideStoryInteractor$app_releaseProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  /**
   * Written fully qualified because the simple name StorefrontView already refers to the imported
   * app.storefront.view type, which the field above uses.
   */
  private Provider<app.account.interactor.StorefrontView> provideStorefrontInteractor$app_releaseProvider;

  /**
   * Cached Fragment from the fragment module; the navigator is built on it.
   */
  private Provider<Fragment> fragment$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  /**
   * Cached SDK facade built from the fragment module and the issue repository adapter.
   */
  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  /**
   * The presenter is the only object injected into the fragment.
   */
  private Provider<StorefrontActions> provideStorefrontPresenter$app_releaseProvider;

  private StorefrontComponent(StorefrontComponentBuilder builder) {
    initialize(builder);
  }

  public static StorefrontComponentBuilder builder() {
    return new StorefrontComponentBuilder();
  }

  /**
   * Order follows dependencies, because create() captures each field's value when called, and an
   * earlier line that uses a later field would pass null.
   */
  private void initialize(final StorefrontComponentBuilder builder) {
    this.provideStorefrontDataViewProvider = DoubleCheck.provider(ProvideStorefrontDataViewFactory.create(builder.storefrontModule));
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    // Both adapters used here are passed again to the interactor factory, so one adapter instance
    // serves both consumers.
    this.provideStoryInteractor$app_releaseProvider = DoubleCheck.provider(StoryInteractorFactory2.create(builder.storefrontModule, newsstandsDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider));
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    // Takes the story provider from the line above, plus the user and analytics adapters, so it
    // must come after all of them.
    this.provideStorefrontInteractor$app_releaseProvider = DoubleCheck.provider(StorefrontInteractorFactory.create(builder.storefrontModule, newsstandsDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, provideStoryInteractor$app_releaseProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider));
    this.fragment$app_releaseProvider = DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
    // Must follow the fragment provider, which it receives.
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory2.create(builder.fragmentModule, fragment$app_releaseProvider));
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    // Comes from the fragment module, like the navigator, and reads the issue repository through
    // the adapter above.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(SdkInteractorFactory2.create(builder.fragmentModule, calnovoSdkRepositoryProvider));
    // Assigned last because it needs the view, the interactor, the navigator and the SDK facade.
    this.provideStorefrontPresenter$app_releaseProvider = DoubleCheck.provider(StorefrontPresenterFactory.create(builder.storefrontModule, provideStorefrontDataViewProvider, provideStorefrontInteractor$app_releaseProvider, provideNavigator$app_releaseProvider, provideCalnovoSdkInteractor$app_releaseProvider));
  }

  @Override
  public void inject(StorefrontFragment storefrontFragment) {
    injectStorefrontFragment(storefrontFragment);
  }

  private StorefrontFragment injectStorefrontFragment(StorefrontFragment instance) {
    // The first get() builds the presenter and its chain; later injections receive the same cached
    // presenter.
    StorefrontFragment_MembersInjector.injectPresenter(instance, provideStorefrontPresenter$app_releaseProvider.get());
    return instance;
  }

  public static final class StorefrontComponentBuilder {
    private StorefrontModule storefrontModule;

    /**
     * This is the same type as the imported FragmentModule; the qualified name does not change it.
     */
    private app.di.factory.FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private StorefrontComponentBuilder() {
    }

    public StorefrontComponentBuilder storefrontModule(StorefrontModule storefrontModule) {
      this.storefrontModule = Preconditions.checkNotNull(storefrontModule);
      return this;
    }

    public StorefrontComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public StorefrontComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first of the three inputs that is unset; otherwise it
     * constructs and initializes the component.
     */
    public StorefrontFragmentInjector build() {
      Preconditions.checkBuilderRequirement(storefrontModule, StorefrontModule.class);
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new StorefrontComponent(this);
    }
  }

  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      // There is no caching: each get() calls the accessor again and throws NullPointerException
      // on null.
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Supplies UserPreferences, and its only consumer is the storefront interactor.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AnalyticsTracker, and its only consumer is the storefront interactor.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the IssueRepository, and its only consumer is the SDK facade.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
