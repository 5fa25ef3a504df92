/*
 * Wires a SignInFormFragment2 to its sign-in presenter by building a graph of providers from three
 * inputs given to the nested builder: an FhSignInModule, a FragmentModule and an
 * ApplicationComponent. The private nested adapters turn each ApplicationComponent accessor into a
 * Provider. initialize chains those adapters through module factories into a CalnovoSdkFacade,
 * then a SignInDecorator, then a SignInContract and finally a SignInView. Those four module-backed
 * bindings are memoized per component instance, so every inject call on one instance hands out the
 * same presenter. Callers must use builder(), set all three inputs and call build() before calling
 * inject.
 */
package app.di.component;

import app.account.interactor.SignInContract;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.auth.view2.SignInFormFragment2;
import app.auth.view2.SignInFormFragment2MembersInjector;
import app.auth.view2.SignInView;
import app.config.settings.AppConfiguration;
import app.context.BaseViewModel;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.di.factory.CommonSignInInteractorFactory4;
import app.di.factory.FHSignInInteractorFactory;
import app.di.factory.FHSignInPresenterFactory;
import app.di.factory.FhSignInModule;
import app.di.factory.FragmentModule;
import app.di.factory.SignInTypeFactory3;
import app.di.factory.SdkInteractorFactory2;
import app.library.issues.SignInDecorator;
import app.library.issues2.IssueRepository;
import app.locale.data.ResourceProvider;
import app.preferences.UserPreferences;
import app.session.SessionManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is assigned only in initialize, which runs once from the constructor, so the provider
 * graph is fixed for the life of the component.
 */
public final class FHSignInComponent implements SignInFormFragmentInjector {
  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private AuthenticationBackendRepositoryProvider authenticationBackendRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private LocalyticsRepositoryProvider provideLocalyticsRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private AppProvider appProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so this yields one SignInDecorator per component
   * instance.
   */
  private Provider<SignInDecorator> provideCommonSignInInteractor$app_releaseProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  private ResourcesRepositoryProvider resourcesRepositoryProvider;

  /**
   * Holds the factory itself and is not wrapped in DoubleCheck, so this component adds no caching
   * for the sign-in type value.
   */
  private SignInTypeFactory3 provideSignInType$app_releaseProvider;

  private Provider<SignInContract> provideFHSignInInteractorProvider;

  /**
   * This is the final binding, read by injectFHSignInFormFragment. It is memoized, so every
   * fragment injected by one component receives the same SignInView instance.
   */
  private Provider<SignInView> provideFHSignInPresenterProvider;

  public static FHSignInComponentBuilder builder() {
    return new FHSignInComponentBuilder();
  }

  /**
   * Order matters here. Each create call receives the current field values, so every provider must
   * be assigned above the line that passes it on. Moving an assignment below its first use would
   * hand a null provider to that factory. No get() call is made in this method.
   */
  private void initialize(final FHSignInComponentBuilder builder) {
    this.authenticationBackendRepositoryProvider =
        new AuthenticationBackendRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    // DoubleCheck memoizes, so every consumer within this component instance shares one
    // CalnovoSdkFacade, created lazily on first get().
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(SdkInteractorFactory2.create(builder.fragmentModule, calnovoSdkRepositoryProvider));
    this.provideLocalyticsRepositoryProvider =
        new LocalyticsRepositoryProvider(builder.applicationComponent);
    // Takes the memoized SDK interactor provider from the line above, so whenever the common
    // interactor asks that provider, it gets the same CalnovoSdkFacade.
    this.provideCommonSignInInteractor$app_releaseProvider = DoubleCheck.provider(CommonSignInInteractorFactory4.create(builder.fHSignInModule, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, provideLocalyticsRepositoryProvider));
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(builder.applicationComponent);
    this.appProvider = new AppProvider(builder.applicationComponent);
    // Built from the FhSignInModule and the BaseViewModel adapter. Its only consumer is the
    // FHSignIn interactor factory below.
    this.provideSignInType$app_releaseProvider =
        SignInTypeFactory3.create(builder.fHSignInModule, appProvider);
    // Combines the backend, user, configuration, analytics and resource adapters with the shared
    // common interactor and the sign-in type. It is memoized, so the presenter always receives one
    // SignInContract.
    this.provideFHSignInInteractorProvider = DoubleCheck.provider(FHSignInInteractorFactory.create(builder.fHSignInModule, authenticationBackendRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, provideCommonSignInInteractor$app_releaseProvider, resourcesRepositoryProvider, provideSignInType$app_releaseProvider));
    // Top of the chain: the presenter factory takes only the module and the memoized interactor
    // provider.
    this.provideFHSignInPresenterProvider = DoubleCheck.provider(FHSignInPresenterFactory.create(builder.fHSignInModule, provideFHSignInInteractorProvider));
  }

  /**
   * Fetches the presenter and sets it on the fragment. The first call on a component creates the
   * memoized chain beneath the presenter, and later calls reuse it. Returns the same instance it
   * was given.
   */
  private SignInFormFragment2 injectFHSignInFormFragment(SignInFormFragment2 instance) {
    SignInFormFragment2MembersInjector.injectPresenter(instance, provideFHSignInPresenterProvider.get());
    return instance;
  }

  /**
   * Implements SignInFormFragmentInjector by delegating to injectFHSignInFormFragment. No null
   * check is made on the fragment here.
   */
  @Override
  public void inject(SignInFormFragment2 fragment) {
    injectFHSignInFormFragment(fragment);
  }

  /**
   * Private, so instances come only from FHSignInComponentBuilder.build, which has already checked
   * that all three inputs are set.
   */
  private FHSignInComponent(FHSignInComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Collects the three required inputs. Setters may be called in any order, and calling one again
   * replaces the earlier value.
   */
  public static final class FHSignInComponentBuilder {
    private FhSignInModule fHSignInModule;

    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private FHSignInComponentBuilder() {
    }

    public FHSignInComponentBuilder fHSignInModule(
        FhSignInModule fHSignInModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than later at injection time.
      this.fHSignInModule = Preconditions.checkNotNull(fHSignInModule);
      return this;
    }

    public FHSignInComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public FHSignInComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class whose setter was never
     * called. For example, omitting fragmentModule fails on the second check. Each successful
     * build returns a new component with its own memoized instances.
     */
    public SignInFormFragmentInjector build() {
      Preconditions.checkBuilderRequirement(fHSignInModule, FhSignInModule.class);
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new FHSignInComponent(this);
    }
  }

  /**
   * Adapters like this one keep the ApplicationComponent and call its accessor on every get(),
   * with no caching of their own. Any reuse of the returned object depends on the
   * ApplicationComponent.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      // A null from the accessor throws NullPointerException with this message instead of reaching
      // a factory.
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountService> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountService get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationBackendRepository(), "Cannot return null from a non-@Nullable component method");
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

  private static class LocalyticsRepositoryProvider implements Provider<SessionManager> {
    private final ApplicationComponent applicationComponent;

    LocalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(applicationComponent.provideLocalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Supplies the BaseViewModel returned by applicationComponent.app(). In initialize it feeds only
   * the sign-in type factory.
   */
  private static class AppProvider implements Provider<BaseViewModel> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BaseViewModel get() {
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Its only consumer in initialize is the SDK interactor factory, which wraps it into the
   * memoized CalnovoSdkFacade provider.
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

  /**
   * Its only consumer is the FHSignIn interactor factory. Like the other adapters, it re-queries
   * the ApplicationComponent on each get().
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourcesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
