/*
 * Wires the object graph behind MyLibraryFragment. Builder collects three modules and the parent
 * ApplicationComponent, then initialize chains Providers so each factory receives the providers it
 * depends on. Module-built objects are wrapped in DoubleCheck, so each is created at most once per
 * component instance and shared by every consumer. The nested Provider classes forward to
 * ApplicationComponent on every get with no caching of their own. inject then pulls the cached
 * presenter and a push notification manager into the fragment.
 */
package app.di.component;

import androidx.fragment.app.Fragment;

import app.account.interactor.ArchiveStateRepository;
import app.account.interactor.ErrorReporter;
import app.account.interactor.IssueActions;
import app.account.interactor.IssueCheckout;
import app.account.interactor.IssueSorter;
import app.account.interactor.LibraryIssueSync;
import app.account.interactor.LibraryIssuesLoader;
import app.account.interactor.LibraryRepository;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.api.service.CheckoutService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.di.factory.AycrCommonInteractorFactory;
import app.di.factory.CommonInteractorModule;
import app.di.factory.FragmentFactory;
import app.di.factory.FragmentModule;
import app.di.factory.LibraryIssuesLoaderFactory;
import app.di.factory.LibraryIssuesSyncDbInteractorFactory4;
import app.di.factory.MyLibraryModule3;
import app.di.factory.MyLibraryPresenterFactory;
import app.di.factory.MyLibraryViewFactory;
import app.di.factory.NavigatorFactory2;
import app.di.factory.ProvideFetchIssuesInteractorFactory;
import app.di.factory.ProvideMyLibraryInteractorFactory;
import app.di.factory.SecondaryCheckoutInteractorFactory;
import app.di.factory.IssueViewSortingInteractorFactory;
import app.di.factory.SdkInteractorFactory2;
import app.library.issues.IssuesSource;
import app.library.issues2.IssueRepository;
import app.library.sync.LibrarySyncController;
import app.navigation.Navigator;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueListView;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibraryPresenter;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryFragment;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.SyncFragmentMembersInjector;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyLibraryFragmentComponent implements MyLibraryComponent {
  /**
   * Like every field typed by a nested ...Provider class, this one calls ApplicationComponent on
   * each get and keeps nothing itself. Only the Provider<...> fields built from module factories
   * are cached.
   */
  private ArchiveInteractorProvider archiveInteractorProvider;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private ConnectivityRepositoryProvider connectivityRepositoryProvider;

  private EntitlementApiRepositoryProvider entitlementApiRepositoryProvider;

  /**
   * Used only as input to the navigator factory, so the navigator and anything holding it see the
   * same Fragment instance.
   */
  private Provider<Fragment> fragment$app_releaseProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  /**
   * Shared through DoubleCheck, so the presenter receives this same IssueActions instance on every
   * get within one component.
   */
  private Provider<IssueActions> provideAYCRCommonInteractor$app_releaseProvider;

  private ErrorLogRepositoryProvider provideErrorLogRepositoryProvider;

  private Provider<IssuesSource> provideFetchIssuesInteractor$app_releaseProvider;

  private Provider<IssueSorter> provideIssueViewSortingInteractor$app_releaseProvider;

  private Provider<LibraryIssuesLoader> provideLibraryIssuesLoaderInteractor$app_releaseProvider;

  private Provider<LibraryIssueSync> provideLibraryIssuesSyncDbInteractor$app_releaseProvider;

  private Provider<LibraryRepository> provideMyLibraryInteractor$app_releaseProvider;

  /**
   * Root of the graph: its first get pulls in every other module-built provider, and inject reads
   * only this one plus the push notification manager.
   */
  private Provider<LibraryPresenter> provideMyLibraryPresenter$app_releaseProvider;

  private Provider<IssueListView> provideMyLibraryView$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<IssueCheckout> providesCheckoutInteractor$app_releaseProvider;

  private SyncLibraryServiceRepositoryProvider syncLibraryServiceRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  /**
   * Kept after construction only for the push notification manager lookup in
   * injectMyLibraryFragment, which goes through no provider field.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Reached only from Builder.build, which has already rejected a missing library module, fragment
   * module or parent component and defaulted the common interactor module. initialize can
   * therefore read builder fields without null checks.
   */
  private MyLibraryFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory is handed provider fields by value, so a dependency
   * must be assigned above its consumer. Moving a consumer earlier would pass it null. DoubleCheck
   * defers calling the wrapped factory until the first get, so this method wires the graph without
   * creating any interactor, view or presenter.
   */
  private void initialize(final Builder builder) {

    // Depends on nothing but the library module, so it can be wired first.
    this.provideMyLibraryView$app_releaseProvider =
        DoubleCheck.provider(MyLibraryViewFactory.create(builder.myLibraryModule));

    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);

    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);

    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);

    // Needs the backend, database and SDK adapters assigned just above. The database and SDK
    // adapters are reused later by the loader and the library interactor, so each gets one adapter
    // object rather than several.
    this.provideLibraryIssuesSyncDbInteractor$app_releaseProvider =
        DoubleCheck.provider(LibraryIssuesSyncDbInteractorFactory4.create(
            builder.myLibraryModule,
            newsstandsBackendRepositoryProvider,
            newsstandsDatabaseRepositoryProvider,
            calnovoSdkRepositoryProvider));

    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);

    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);

    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);

    // Consumes the sync interactor provider rather than its value. A get on the loader builds the
    // sync interactor once, and any later consumer reuses that cached instance.
    this.provideLibraryIssuesLoaderInteractor$app_releaseProvider =
        DoubleCheck.provider(LibraryIssuesLoaderFactory.create(
            builder.myLibraryModule,
            provideLibraryIssuesSyncDbInteractor$app_releaseProvider,
            newsstandsDatabaseRepositoryProvider,
            userManagerRepositoryProvider,
            configurationRepositoryProvider,
            authenticationDatabaseRepositoryProvider));

    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);

    // Sits one level above the loader. A get here cascades library interactor → loader → sync
    // interactor, each created once and then reused.
    this.provideMyLibraryInteractor$app_releaseProvider =
        DoubleCheck.provider(ProvideMyLibraryInteractorFactory.create(
            builder.myLibraryModule,
            provideLibraryIssuesLoaderInteractor$app_releaseProvider,
            userManagerRepositoryProvider,
            calnovoAnalyticsRepositoryProvider,
            newsstandsDatabaseRepositoryProvider,
            calnovoSdkRepositoryProvider));

    // Needs only the library module, like the view provider.
    this.provideIssueViewSortingInteractor$app_releaseProvider =
        DoubleCheck.provider(IssueViewSortingInteractorFactory.create(builder.myLibraryModule));

    this.entitlementApiRepositoryProvider =
        new EntitlementApiRepositoryProvider(builder.applicationComponent);

    // Built from the fragment module rather than the library module. The checkout, common, fetch
    // and presenter factories all take this same cached provider, so they share one
    // CalnovoSdkFacade.
    this.provideCalnovoSdkInteractor$app_releaseProvider =
        DoubleCheck.provider(SdkInteractorFactory2.create(
            builder.fragmentModule, calnovoSdkRepositoryProvider));

    // Uses aYCRModule, which may be the default CommonInteractorModule that build creates when
    // none was set.
    this.providesCheckoutInteractor$app_releaseProvider =
        DoubleCheck.provider(SecondaryCheckoutInteractorFactory.create(
            builder.aYCRModule,
            entitlementApiRepositoryProvider,
            userManagerRepositoryProvider,
            provideCalnovoSdkInteractor$app_releaseProvider));

    this.connectivityRepositoryProvider =
        new ConnectivityRepositoryProvider(builder.applicationComponent);

    // Shares the user, connectivity and SDK interactor providers with other factories instead of
    // making its own copies.
    this.provideAYCRCommonInteractor$app_releaseProvider =
        DoubleCheck.provider(AycrCommonInteractorFactory.create(
            builder.aYCRModule,
            userManagerRepositoryProvider,
            connectivityRepositoryProvider,
            provideCalnovoSdkInteractor$app_releaseProvider));

    this.provideErrorLogRepositoryProvider =
        new ErrorLogRepositoryProvider(builder.applicationComponent);

    // Cached so the navigator and any repeated get resolve to one Fragment for this component.
    this.fragment$app_releaseProvider = DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));

    // Must follow the fragment provider assignment, since the factory receives that field by
    // value.
    this.provideNavigator$app_releaseProvider =
        DoubleCheck.provider(
            NavigatorFactory2.create(builder.fragmentModule, fragment$app_releaseProvider));

    this.archiveInteractorProvider = new ArchiveInteractorProvider(builder.applicationComponent);

    // Built from the cached library interactor and SDK interactor, so the presenter and this fetch
    // interactor operate on the same instances.
    this.provideFetchIssuesInteractor$app_releaseProvider =
        DoubleCheck.provider(ProvideFetchIssuesInteractorFactory.create(
            builder.myLibraryModule,
            provideMyLibraryInteractor$app_releaseProvider,
            provideCalnovoSdkInteractor$app_releaseProvider));

    this.syncLibraryServiceRepositoryProvider =
        new SyncLibraryServiceRepositoryProvider(builder.applicationComponent);

    // Assigned last because it takes twelve providers after the module, covering everything wired
    // above. Its first get triggers creation of each cached dependency that has not been built
    // yet.
    this.provideMyLibraryPresenter$app_releaseProvider =
        DoubleCheck.provider(MyLibraryPresenterFactory.create(
            builder.myLibraryModule,
            provideMyLibraryView$app_releaseProvider,
            provideMyLibraryInteractor$app_releaseProvider,
            provideIssueViewSortingInteractor$app_releaseProvider,
            providesCheckoutInteractor$app_releaseProvider,
            provideCalnovoSdkInteractor$app_releaseProvider,
            provideAYCRCommonInteractor$app_releaseProvider,
            provideErrorLogRepositoryProvider,
            calnovoAnalyticsRepositoryProvider,
            provideNavigator$app_releaseProvider,
            archiveInteractorProvider,
            provideFetchIssuesInteractor$app_releaseProvider,
            syncLibraryServiceRepositoryProvider));
  }

  @Override
  public void inject(MyLibraryFragment fragment) {
    // The injected fragment is returned by the helper but discarded here, since callers already
    // hold it.
    injectMyLibraryFragment(fragment);
  }

  /**
   * Repeated calls on one component hand each fragment the same presenter, because the provider is
   * DoubleCheck-cached. The push notification manager is fetched afresh from ApplicationComponent
   * each time.
   */
  private MyLibraryFragment injectMyLibraryFragment(MyLibraryFragment instance) {
    SyncFragmentMembersInjector.injectPresenter(
        instance, provideMyLibraryPresenter$app_releaseProvider.get());

    // A null from the parent component throws NullPointerException with the given message rather
    // than leaving the field unset.
    SyncFragmentMembersInjector.injectPushNotificationManager(
        instance, Preconditions.checkNotNull(applicationComponent.pushNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the inputs for one component. Setters reject null immediately, and a second call to
   * the same setter replaces the earlier value.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private CommonInteractorModule aYCRModule;
    private FragmentModule fragmentModule;
    private MyLibraryModule3 myLibraryModule;

    private Builder() {
    }

    /**
     * The library module is checked first, so a builder given only a fragment module and a parent
     * component throws naming MyLibraryModule3. Only aYCRModule is optional; when unset, a fresh
     * CommonInteractorModule is used.
     */
    public MyLibraryComponent build() {
      if (myLibraryModule == null) {
        throw new IllegalStateException(MyLibraryModule3.class.getCanonicalName() + " must be set");
      }
      if (aYCRModule == null) {
        this.aYCRModule = new CommonInteractorModule();
      }
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new MyLibraryFragmentComponent(this);
    }

    public Builder myLibraryModule(MyLibraryModule3 myLibraryModule) {
      // checkNotNull throws NullPointerException here, at set time, instead of letting a null
      // reach build.
      this.myLibraryModule = Preconditions.checkNotNull(myLibraryModule);
      return this;
    }

    /**
     * Optional; overrides the default that build would otherwise create.
     */
    public Builder aYCRModule(CommonInteractorModule aYCRModule) {
      this.aYCRModule = Preconditions.checkNotNull(aYCRModule);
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
   * Adapts an ApplicationComponent getter to Provider so it can be passed to factories. It does
   * not cache, so whether repeated gets return one object depends on ApplicationComponent.
   */
  private static class ArchiveInteractorProvider implements Provider<ArchiveStateRepository> {
    private final ApplicationComponent applicationComponent;

    ArchiveInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArchiveStateRepository get() {
      // Throws NullPointerException at get time if the parent returns null, so a missing binding
      // surfaces when first used, not at build.
      return Preconditions.checkNotNull(applicationComponent.archiveInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding adapter, exposing the parent's authentication database repository as
   * UserRepository.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwarding adapter for the parent's configuration repository, with the same null check on each
   * get.
   */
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

  /**
   * Forwarding adapter; the common interactor factory is its only consumer here.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return Preconditions.checkNotNull(applicationComponent.connectivityRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwarding adapter; the checkout interactor factory is its only consumer here.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<CheckoutService> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CheckoutService get() {
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwarding adapter; the presenter factory is its only consumer here.
   */
  private static class ErrorLogRepositoryProvider implements Provider<ErrorReporter> {
    private final ApplicationComponent applicationComponent;

    ErrorLogRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorReporter get() {
      return Preconditions.checkNotNull(applicationComponent.provideErrorLogRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwarding adapter; the sync interactor factory is its only consumer here.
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

  /**
   * Forwarding adapter shared by the sync interactor, loader and library interactor factories
   * through one field.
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
   * Forwarding adapter; the presenter factory is its only consumer here.
   */
  private static class SyncLibraryServiceRepositoryProvider implements Provider<LibrarySyncController> {
    private final ApplicationComponent applicationComponent;

    SyncLibraryServiceRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibrarySyncController get() {
      return Preconditions.checkNotNull(applicationComponent.syncLibraryServiceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwarding adapter shared by the loader, library interactor, checkout and common interactor
   * factories.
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
   * Forwarding adapter passed to both the library interactor and the presenter factories.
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
   * Forwarding adapter passed to the sync interactor, library interactor and SDK interactor
   * factories.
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
