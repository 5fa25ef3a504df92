/*
 * Assembles the sign-in graph behind FenravoAuthenticationActivity and injects its
 * AuthenticationPresenter. The presenter sits on three inputs: a view contract from
 * AuthenticationModule, a sign-in use case, and a tracker from the parent. The use case is itself
 * layered: it consumes a shared sign-in interactor that in turn wraps an SDK facade. Nine parent
 * bindings reach the graph through small bridge classes that call ApplicationComponent on every
 * get() and reject nulls. Most other providers are memoized per component, so one inject() builds
 * the chain once and later calls reuse it. The sign-in type factory is the exception, since it is
 * left unwrapped.
 */
package app.di.component;

import app.account.interactor.AuthTracker;
import app.account.interactor.CalnovoSdkFacade;
import app.account.interactor.SignInInteractor2;
import app.library.issues.SignInDecorator;
import app.context.BaseViewModel;
import app.analytics3.AnalyticsTracker;
import app.api.service.FullSignInService;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.session.SessionManager;
import app.library.issues2.IssueRepository;
import app.preferences.UserPreferences;
import app.di.factory.ActivityModule;
import app.di.factory.SdkInteractorFactory;
import app.di.factory.AuthenticationModule;
import app.di.factory.AuthenticationPresenterFactory;
import app.di.factory.CommonSignInInteractorFactory;
import app.di.factory.SignInContractFactory;
import app.di.factory.SignInInteractorFactory;
import app.di.factory.SignInTypeFactory;

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivityMembersInjector;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationFlowView;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationPresenter;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.FenravoAuthenticationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for FenravoAuthenticationActivity. It builds AuthenticationPresenter from
 * AuthenticationModule, ActivityModule and bindings on ApplicationComponent.
 */
public final class PartnerAuthenticationComponentImpl implements AuthenticationInjector {
  /**
   * Memoized sign-in use case: the presenter's second dependency after the view contract.
   */
  private Provider<SignInInteractor2> provideAuthenticationUseCase$app_releaseProvider;

  /**
   * Memoized view contract taken from AuthenticationModule alone; nothing else in this component
   * feeds it.
   */
  private Provider<AuthenticationFlowView> provideSignInContract$app_releaseProvider;

  /**
   * Memoized interactor shared into the use case; here the use case is its only consumer.
   */
  private Provider<SignInDecorator> provideCommonSignInInteractor$app_releaseProvider;

  /**
   * The SDK facade is consumed only by the common interactor in this component, not by the
   * presenter.
   */
  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<AuthenticationPresenter> provideAuthenticationPresenter$app_releaseProvider;

  private PartnerAuthenticationApiRepositoryProvider fenravoAuthenticationApiRepositoryProvider;

  /**
   * A single bridge instance, handed to both the common interactor and the use case; because it is
   * uncached, each consumer receives whatever the parent returns at the time it asks.
   */
  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private SdkRepositoryProvider calnovoSdkRepositoryProvider;

  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private LocalyticsRepositoryProvider provideLocalyticsRepositoryProvider;

  private AppProvider appProvider;

  /**
   * Holds the factory object itself rather than a DoubleCheck wrapper, which is why its declared
   * type is SignInTypeFactory instead of Provider.
   */
  private SignInTypeFactory provideSignInType$app_releaseProvider;

  private TrackingInteractorProvider trackingInteractorProvider;

  /**
   * Private; build() guarantees the module, ActivityModule and parent are all non-null before this
   * runs.
   */
  private PartnerAuthenticationComponentImpl(PartnerAuthenticationComponentBuilder builder) {
    initialize(builder);
  }

  public static PartnerAuthenticationComponentBuilder builder() {
    return new PartnerAuthenticationComponentBuilder();
  }

  /**
   * Assignment order follows the dependency chain, because each create() copies the field values
   * present at that moment. The bridges come before the interactors that take them, the SDK facade
   * before the common interactor, that interactor and the sign-in type before the use case, and
   * the tracking bridge before the presenter. Reordering would feed a null provider into a
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PartnerAuthenticationComponentBuilder builder) {
    this.provideSignInContract$app_releaseProvider = DoubleCheck.provider(SignInContractFactory.create(builder.fenravoAuthenticationModule));
    this.fenravoAuthenticationApiRepositoryProvider = new PartnerAuthenticationApiRepositoryProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(builder.applicationComponent);
    // Created from ActivityModule plus the issue-repository bridge, so it must come after that
    // bridge and before the common interactor that consumes it.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(SdkInteractorFactory.create(builder.activityModule, calnovoSdkRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(builder.applicationComponent);
    this.provideLocalyticsRepositoryProvider = new LocalyticsRepositoryProvider(builder.applicationComponent);
    // Six inputs go into the common interactor: user repository, user preferences, library issues,
    // the memoized SDK facade, analytics and the session manager. DoubleCheck caches the result,
    // so these are combined once per component unless the module method throws, in which case the
    // next get() retries.
    this.provideCommonSignInInteractor$app_releaseProvider = DoubleCheck.provider(CommonSignInInteractorFactory.create(builder.fenravoAuthenticationModule, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, provideLocalyticsRepositoryProvider));
    // Bridges the parent's app() value; its only consumer is the sign-in type factory on the next
    // line.
    this.appProvider = new AppProvider(builder.applicationComponent);
    // Left unwrapped by DoubleCheck. Each get() reruns the module method with a fresh BaseViewModel lookup,
    // and no value is cached here.
    this.provideSignInType$app_releaseProvider = SignInTypeFactory.create(builder.fenravoAuthenticationModule, appProvider);
    // Takes the API bridge, the memoized common interactor, the database and analytics bridges,
    // and the uncached sign-in type factory. The use case itself is cached after its first
    // successful get().
    this.provideAuthenticationUseCase$app_releaseProvider = DoubleCheck.provider(SignInInteractorFactory.create(builder.fenravoAuthenticationModule, fenravoAuthenticationApiRepositoryProvider, provideCommonSignInInteractor$app_releaseProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, provideSignInType$app_releaseProvider));
    // Must be assigned before the presenter line, which captures it.
    this.trackingInteractorProvider = new TrackingInteractorProvider(builder.applicationComponent);
    // The root of the graph; its first get() pulls the view contract and the use case, and through
    // the use case every provider assigned above.
    this.provideAuthenticationPresenter$app_releaseProvider = DoubleCheck.provider(AuthenticationPresenterFactory.create(builder.fenravoAuthenticationModule, provideSignInContract$app_releaseProvider, provideAuthenticationUseCase$app_releaseProvider, trackingInteractorProvider));
  }

  /**
   * Repeated calls on one component inject the same cached presenter instance, even into different
   * activities.
   */
  @Override
  public void inject(FenravoAuthenticationActivity activity) {
    injectFenravoAuthenticationActivity(activity);
  }

  /**
   * Writes the presenter through AuthenticationActivityMembersInjector, so the field is defined
   * on the activity type named by that injector.
   */
  private FenravoAuthenticationActivity injectFenravoAuthenticationActivity(
      FenravoAuthenticationActivity instance) {
    // The first get() here builds the full chain, so exceptions from module methods or from the
    // bridges' null checks leave inject() before the field is written.
    AuthenticationActivityMembersInjector.injectAuthenticationPresenter(instance, provideAuthenticationPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Setters may be used in any order and more than once, with the last value kept; each one throws
   * NullPointerException on a null argument right away.
   */
  public static final class PartnerAuthenticationComponentBuilder {
    private AuthenticationModule fenravoAuthenticationModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private PartnerAuthenticationComponentBuilder() {
    }

    /**
     * Checks the three inputs in the order shown and throws IllegalStateException on the first
     * unset one. Each successful call creates a new component with its own caches over the same
     * module instances.
     */
    public AuthenticationInjector build() {
      Preconditions.checkBuilderRequirement(fenravoAuthenticationModule, AuthenticationModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PartnerAuthenticationComponentImpl(this);
    }

    /**
     * The setter and field carry the fenravo prefix, but the value is a plain
     * AuthenticationModule, the same type build() checks for.
     */
    public PartnerAuthenticationComponentBuilder fenravoAuthenticationModule(AuthenticationModule fenravoAuthenticationModule) {
      this.fenravoAuthenticationModule = Preconditions.checkNotNull(fenravoAuthenticationModule);
      return this;
    }

    public PartnerAuthenticationComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public PartnerAuthenticationComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Exposes fenravoAuthenticationApiRepository() from the parent. A null result throws instead of
   * being injected.
   */
  private static class PartnerAuthenticationApiRepositoryProvider implements Provider<FullSignInService> {
    private final ApplicationComponent applicationComponent;

    PartnerAuthenticationApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FullSignInService get() {
      return Preconditions.checkNotNull(applicationComponent.fenravoAuthenticationApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges authenticationDatabaseRepository() as Provider<UserRepository>, calling the parent on
   * each get(), since nothing here caches it.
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
   * Bridges userManagerRepository() as Provider<UserPreferences>; it feeds only the common
   * interactor.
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
   * Bridges newsstandsDatabaseRepository() as Provider<LibraryIssueRepository>; it too is consumed
   * only by the common interactor.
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
   * Bridge to calnovoSdkRepository(). Its only consumer is the memoized SDK facade.
   */
  private static class SdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge to calnovoAnalyticsRepository(). It is passed to both the common interactor and the
   * sign-in use case.
   */
  private static class AnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges the parent's provideLocalyticsRepository() as Provider<SessionManager>, the last
   * argument of the common interactor.
   */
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

  /**
   * Bridges the parent's app() as Provider<BaseViewModel>; a null result throws
   * NullPointerException with the message below.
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

  /**
   * Bridges trackingInteractor() as Provider<AuthTracker>; it goes straight to the presenter
   * factory rather than through the use case.
   */
  private static class TrackingInteractorProvider implements Provider<AuthTracker> {
    private final ApplicationComponent applicationComponent;

    TrackingInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthTracker get() {
      return Preconditions.checkNotNull(applicationComponent.trackingInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
