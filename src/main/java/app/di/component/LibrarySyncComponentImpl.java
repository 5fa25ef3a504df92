/*
 * Builds the object graph for LibrarySyncService and injects its presenter. The builder collects a
 * LibrarySyncServiceModule and an ApplicationComponent, and build() passes itself to the private
 * constructor, which runs initialize() once to wire every provider. Repository-style dependencies
 * come from the application component through small wrapper providers. The view, the three
 * interactors and the presenter are made by factory classes over the module and wrapped in
 * DoubleCheck, so each is created once per component instance. inject() then pulls the presenter,
 * creating it on first use, and hands it to LibrarySyncService_MembersInjector.
 */
package app.di.component;

import app.account.interactor.LibrarySync;
import app.account.interactor.LibraryIssueSync;
import app.account.interactor.LibraryIssuesLoader;
import app.account.interactor.LibraryRepository;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.di.factory.LibraryIssuesLoaderInteractorFactory3;
import app.di.factory.LibraryIssuesSyncDbInteractorFactory3;
import app.di.factory.LibrarySyncServiceModule;
import app.di.factory.LibrarySyncInteractorFactory;
import app.di.factory.MyLibraryPresenterFactory2;
import app.di.factory.MyLibraryViewFactory2;
import app.library.issues2.IssueRepository;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService;
import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService_MembersInjector;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncListener;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned only by initialize(), so one component instance holds one set of
 * cached objects; a second component built from the same inputs gets its own presenter and
 * interactors.
 */
public final class LibrarySyncComponentImpl implements LibrarySyncServiceComponent {
  private Provider<LibrarySyncListener> provideView$app_releaseProvider;

  private Provider<LibrarySyncPresenter> providePresenter$app_releaseProvider;

  private Provider<LibraryIssueSync> provideLibraryIssuesSyncDbInteractor$app_releaseProvider;

  private Provider<LibraryIssuesLoader> provideLibraryIssuesLoaderInteractor$app_releaseProvider;

  private Provider<LibraryRepository> provideLibrarySyncInteractor$app_releaseProvider;

  /**
   * The wrapper providers from here down are not cached: every get() calls the application
   * component method again and checks the result for null.
   */
  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private SdkRepositoryProvider calnovoSdkRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private SyncLibraryInteractorProvider syncLibraryInteractorProvider;

  /**
   * Construction happens only through LibrarySyncComponentBuilder.build(), after both required
   * inputs have been checked, so initialize() can read them without null checks.
   */
  private LibrarySyncComponentImpl(LibrarySyncComponentBuilder builder) {
    initialize(builder);

  }

  /**
   * Returns a fresh builder with nothing set; librarySyncServiceModule and applicationComponent
   * must both be supplied before build().
   */
  public static LibrarySyncComponentBuilder builder() {
    return new  LibrarySyncComponentBuilder();
  }

  /**
   * Assignment order matters: each factory receives the provider objects held in the fields at the
   * moment create() is called, so every provider is assigned before any factory that takes it. The
   * chain runs sync-db interactor, then loader, then sync interactor, then presenter; moving a
   * step above the one that fills its input would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LibrarySyncComponentBuilder builder) {

    // With DoubleCheck, the first get() builds the view through the module, and every later call
    // returns that same object.
    this.provideView$app_releaseProvider =
        DoubleCheck.provider(
            MyLibraryViewFactory2.create(
                builder.librarySyncServiceModule));

    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);

    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);

    this.calnovoSdkRepositoryProvider =
        new SdkRepositoryProvider(builder.applicationComponent);

    // Needs the backend, database and SDK repository wrappers assigned just above; the result is
    // cached so the loader below shares one instance.
    this.provideLibraryIssuesSyncDbInteractor$app_releaseProvider =
        DoubleCheck.provider(
            LibraryIssuesSyncDbInteractorFactory3.create(
                builder.librarySyncServiceModule,
                newsstandsBackendRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                calnovoSdkRepositoryProvider));

    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);

    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);

    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);

    // Takes the cached sync-db interactor provider rather than a fresh one, so whatever the loader
    // factory fetches from it is the single instance held above.
    this.provideLibraryIssuesLoaderInteractor$app_releaseProvider =
        DoubleCheck.provider(
            LibraryIssuesLoaderInteractorFactory3.create(
                builder.librarySyncServiceModule,
                provideLibraryIssuesSyncDbInteractor$app_releaseProvider,
                newsstandsDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                configurationRepositoryProvider,
                authenticationDatabaseRepositoryProvider));

    this.calnovoAnalyticsRepositoryProvider =
        new AnalyticsRepositoryProvider(builder.applicationComponent);

    // Takes the cached loader provider, which in turn holds the cached sync-db interactor
    // provider.
    this.provideLibrarySyncInteractor$app_releaseProvider =
        DoubleCheck.provider(
            LibrarySyncInteractorFactory.create(
                builder.librarySyncServiceModule,
                provideLibraryIssuesLoaderInteractor$app_releaseProvider,
                newsstandsDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                calnovoSdkRepositoryProvider));

    // Unlike the interactors above, the LibrarySync dependency is fetched from the application
    // component rather than built from the module.
    this.syncLibraryInteractorProvider =
        new SyncLibraryInteractorProvider(builder.applicationComponent);

    // Assigned last because it needs the view, sync-interactor, LibrarySync and analytics
    // providers; it is the only provider read outside initialize(), by injectLibrarySyncService.
    this.providePresenter$app_releaseProvider =
        DoubleCheck.provider(
            MyLibraryPresenterFactory2.create(
                builder.librarySyncServiceModule,
                provideView$app_releaseProvider,
                provideLibrarySyncInteractor$app_releaseProvider,
                syncLibraryInteractorProvider,
                calnovoAnalyticsRepositoryProvider));
  }

  /**
   * Public injection method of LibrarySyncServiceComponent; the helper's return value is not
   * needed here.
   */
  @Override
  public void inject(LibrarySyncService librarySyncService) {
    injectLibrarySyncService(librarySyncService);
  }

  /**
   * Every call reads the same cached presenter, so two services injected from one component share
   * one presenter; only the first call creates it.
   */
  private LibrarySyncService injectLibrarySyncService(LibrarySyncService instance) {
    LibrarySyncService_MembersInjector.injectPresenter(instance,
        providePresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; the setters can be called in any order, and a later call
   * replaces an earlier value.
   */
  public static final class LibrarySyncComponentBuilder {
    private LibrarySyncServiceModule librarySyncServiceModule;

    private ApplicationComponent applicationComponent;

    private LibrarySyncComponentBuilder() {}

    public LibrarySyncComponentBuilder librarySyncServiceModule(
        LibrarySyncServiceModule librarySyncServiceModule) {
      // A null argument fails here with NullPointerException rather than later in build().
      this.librarySyncServiceModule = Preconditions.checkNotNull(librarySyncServiceModule);
      return this;
    }

    public LibrarySyncComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Neither input has a default: if one was never set, checkBuilderRequirement throws
     * IllegalStateException naming its class.
     */
    public LibrarySyncServiceComponent build() {
      Preconditions.checkBuilderRequirement(librarySyncServiceModule, LibrarySyncServiceModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new LibrarySyncComponentImpl(this);
    }
  }

  /**
   * Adapts ApplicationComponent.newsstandsBackendRepository() to a Provider for the factories; a
   * null return throws NullPointerException with the message below instead of reaching the
   * interactors.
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
   * Same pattern for the database repository, which the sync-db, loader and sync interactors all
   * share.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the IssueRepository from calnovoSdkRepository(), used by both the sync-db interactor
   * and the sync interactor.
   */
  private static class SdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserPreferences through userManagerRepository(); both the loader and the sync
   * interactor take this provider.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppConfiguration, used only by the loader factory.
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
   * Supplies the UserRepository from authenticationDatabaseRepository(), used only by the loader
   * factory.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One instance of this wrapper feeds both the sync interactor and the presenter.
   */
  private static class AnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the LibrarySync used only by the presenter factory.
   */
  private static class SyncLibraryInteractorProvider implements Provider<LibrarySync> {
    private final ApplicationComponent applicationComponent;

    SyncLibraryInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibrarySync get() {
      return Preconditions.checkNotNull(applicationComponent.syncLibraryInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
