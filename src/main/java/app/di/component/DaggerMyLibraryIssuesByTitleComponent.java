/*
 * Builds the object graph that hands MyLibraryIssuesByTitleActivity its presenter. A builder
 * collects a MyLibraryModule, an ActivityModule and an ApplicationComponent, and build() refuses
 * to continue unless all three are set. The constructor then runs initialize, which wires
 * providers. Small adapter classes read repositories and services from the ApplicationComponent,
 * and module factories wrapped in DoubleCheck combine those into interactors, a navigator and
 * finally the presenter. Since DoubleCheck memoizes, nothing is created until the first inject,
 * and each component instance then reuses one presenter and one of each interactor for every later
 * inject call.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.ArchiveStateRepository;
import app.account.interactor.IssueActions;
import app.account.interactor.IssueCheckout;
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
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.AYCRCommonInteractorFactory;
import app.di.factory.CheckoutInteractorFactory;
import app.di.factory.LibraryIssuesLoaderInteractorFactory;
import app.di.factory.LibraryIssuesLoaderInteractorFactory4;
import app.di.factory.LibraryIssuesSyncDbInteractorFactory;
import app.di.factory.MyLibraryInteractorFactory;
import app.di.factory.MyLibraryIssuesPresenterFactory2;
import app.di.factory.MyLibraryModule;
import app.di.factory.NavigatorFactory;
import app.di.factory.SdkInteractorFactory;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueActionsPresenter;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.activity.MyLibraryIssuesByTitleActivity;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.activity.MyLibraryIssuesByTitleActivity_MembersInjector;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyLibraryIssuesByTitleComponent implements MyLibraryIssuesByTitleActivityInjector {
  /**
   * Adapter fields read from the ApplicationComponent; like every provider field here they stay
   * null until initialize assigns them during construction.
   */
  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private ConnectivityRepositoryProvider connectivityRepositoryProvider;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private EntitlementApiRepositoryProvider entitlementApiRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  /**
   * Memoized providers: the first get() builds the object through the module factory, and every
   * later get() on this component returns that same object.
   */
  private Provider<Activity> activityProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractorProvider;

  private Provider<IssueActions> provideAYCRCommonInteractorProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  private Provider<LibraryIssueSync> provideLibraryIssuesSyncDbInteractorProvider;

  private Provider<LibraryIssuesLoader> provideLibraryIssuesLoaderInteractorProvider;

  private Provider<LibraryRepository> provideMyLibraryInteractorProvider;

  private Provider<IssueCheckout> providesCheckoutInteractorProvider;

  private ArchiveInteractorProvider archiveInteractorProvider;

  private Provider<IssueActionsPresenter> provideMyLibraryIssuesPresenterProvider;

  /**
   * Private, so the only way to get an instance is builder().build(), which has already checked
   * the three builder inputs.
   */
  private DaggerMyLibraryIssuesByTitleComponent(DaggerMyLibraryIssuesByTitleComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerMyLibraryIssuesByTitleComponentBuilder builder() {
    return new DaggerMyLibraryIssuesByTitleComponentBuilder();
  }

  /**
   * Assignment order matters: Java passes each field's current value, so every provider must be
   * assigned before the factory call that takes it. For example, calnovoSdkRepositoryProvider must
   * be set before the SdkInteractorFactory call just below; swapping the two would pass null. Only
   * provider objects are made here; no interactor or presenter exists until a get() call.
   */
  private void initialize(final DaggerMyLibraryIssuesByTitleComponentBuilder builder) {
    calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    // The SDK facade is memoized once and shared by the common interactor, the checkout interactor
    // and the presenter, so all three work against the same instance.
    provideCalnovoSdkInteractorProvider = DoubleCheck.provider(SdkInteractorFactory.create(builder.activityModule, calnovoSdkRepositoryProvider));

    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(builder.applicationComponent);
    // The common issue-actions interactor draws on user preferences, connectivity state and the
    // shared SDK facade.
    this.provideAYCRCommonInteractorProvider =
        DoubleCheck.provider(
            AYCRCommonInteractorFactory.create(
                builder.myLibraryIssuesByTitleModule,
                userManagerRepositoryProvider,
                connectivityRepositoryProvider,
                provideCalnovoSdkInteractorProvider));

    newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    // The sync interactor combines the backend catalog service, the local library issue repository
    // and the SDK repository. Its single memoized instance is fed to the loader below, forming the
    // chain sync, loader, library interactor, presenter.
    provideLibraryIssuesSyncDbInteractorProvider = DoubleCheck
        .provider(LibraryIssuesSyncDbInteractorFactory.create(builder.myLibraryIssuesByTitleModule, newsstandsBackendRepositoryProvider,
            newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider));

    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    // The loader receives the memoized sync interactor rather than its own copy. It also uses the
    // database, preference, configuration and authentication-database adapters.
    this.provideLibraryIssuesLoaderInteractorProvider =
        DoubleCheck.provider(LibraryIssuesLoaderInteractorFactory4.create(builder.myLibraryIssuesByTitleModule, provideLibraryIssuesSyncDbInteractorProvider,
            newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider));

    calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    // The library interactor wraps the memoized loader and adds analytics. The database and SDK
    // adapters are shared with the sync step above.
    provideMyLibraryInteractorProvider =
        DoubleCheck.provider(MyLibraryInteractorFactory.create(builder.myLibraryIssuesByTitleModule, provideLibraryIssuesLoaderInteractorProvider, userManagerRepositoryProvider,
            calnovoAnalyticsRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider));

    entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(builder.applicationComponent);
    // Checkout uses the entitlement API service and user preferences, and it reuses the shared SDK
    // facade.
    this.providesCheckoutInteractorProvider = DoubleCheck.provider(CheckoutInteractorFactory
        .create(builder.myLibraryIssuesByTitleModule, entitlementApiRepositoryProvider, userManagerRepositoryProvider, provideCalnovoSdkInteractorProvider));

    // The activity comes from the ActivityModule and is memoized, so the navigator built from it
    // on the next line always wraps that same activity.
    activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activityProvider));
    // The archive adapter is passed to the presenter unwrapped, so each of its get() calls queries
    // the ApplicationComponent again.
    this.archiveInteractorProvider = new ArchiveInteractorProvider(builder.applicationComponent);
    // The presenter takes the module plus six providers: the SDK facade, common actions, library,
    // checkout, navigator and archive. Its get() triggers the lazy creation of everything it
    // depends on.
    this.provideMyLibraryIssuesPresenterProvider =
        DoubleCheck.provider(MyLibraryIssuesPresenterFactory2.create(builder.myLibraryIssuesByTitleModule, provideCalnovoSdkInteractorProvider,
            provideAYCRCommonInteractorProvider, provideMyLibraryInteractorProvider, providesCheckoutInteractorProvider, provideNavigatorProvider,
            archiveInteractorProvider));
  }

  @Override
  public void inject(MyLibraryIssuesByTitleActivity myLibraryIssuesByTitleActivity) {
    // Delegates to the helper and discards the returned instance.
    injectMyLibraryIssuesByTitleActivity(myLibraryIssuesByTitleActivity);
  }

  private MyLibraryIssuesByTitleActivity injectMyLibraryIssuesByTitleActivity(MyLibraryIssuesByTitleActivity instance) {
    // On the first call this get() builds the whole chain. Later calls, including calls for other
    // activity instances, reuse the same presenter.
    MyLibraryIssuesByTitleActivity_MembersInjector.injectPresenter(instance, provideMyLibraryIssuesPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs. Each setter throws NullPointerException on null straight away.
   * Setters may be called in any order, and a repeated call keeps the last value.
   */
  public static final class DaggerMyLibraryIssuesByTitleComponentBuilder {
    private MyLibraryModule myLibraryIssuesByTitleModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private DaggerMyLibraryIssuesByTitleComponentBuilder() {
    }

    /**
     * Throws IllegalStateException naming the missing class if any input is unset. Each call
     * creates a separate component with its own memoized graph, so two builds yield two
     * presenters.
     */
    public MyLibraryIssuesByTitleActivityInjector build() {
      Preconditions.checkBuilderRequirement(myLibraryIssuesByTitleModule, MyLibraryModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMyLibraryIssuesByTitleComponent(this);
    }

    public DaggerMyLibraryIssuesByTitleComponentBuilder myLibraryIssuesByTitleModule(
        MyLibraryModule myLibraryIssuesByTitleModule) {
      this.myLibraryIssuesByTitleModule = Preconditions.checkNotNull(myLibraryIssuesByTitleModule);
      return this;
    }

    public DaggerMyLibraryIssuesByTitleComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public DaggerMyLibraryIssuesByTitleComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Exposes configurationRepository() as a Provider. Each get() asks the ApplicationComponent
   * again and throws NullPointerException with the given message if it returned null.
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
   * Same pattern for connectivityRepository(). No caching is done here.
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
   * Same pattern for authenticationDatabaseRepository(), typed as UserRepository.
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
   * Same pattern for entitlementApiRepository(), typed as CheckoutService.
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
   * Same pattern for userManagerRepository(), typed as UserPreferences. Several factories above
   * share this one adapter.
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
   * Same pattern for newsstandsBackendRepository(), typed as CatalogService.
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
   * Same pattern for newsstandsDatabaseRepository(), typed as LibraryIssueRepository.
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
   * Same pattern for archiveInteractor(), typed as ArchiveStateRepository.
   */
  private static class ArchiveInteractorProvider implements Provider<ArchiveStateRepository> {
    private final ApplicationComponent applicationComponent;

    ArchiveInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArchiveStateRepository get() {
      return Preconditions.checkNotNull(applicationComponent.archiveInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for calnovoAnalyticsRepository(), typed as AnalyticsTracker.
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
   * Same pattern for calnovoSdkRepository(), typed as IssueRepository. It feeds the SDK facade,
   * sync and library factories.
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
