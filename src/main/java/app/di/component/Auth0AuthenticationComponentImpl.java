/*
 * Wires the object graph for the sign-in activity and injects its presenter. A Builder collects an
 * authentication module, an activity module and an ApplicationComponent, and build() checks that
 * all three are set. The constructor then runs initialize(), which links every provider once, in
 * dependency order: the activity and navigator first, then the sign-in interactors, and the
 * presenter last. Services owned by the application component are reached through small nested
 * Provider adapters that forward to it and reject null. inject() pulls the presenter from its
 * memoized provider and hands it to the activity's members injector.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.AuthTracker;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.SignInService;
import app.context.BaseViewModel;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.Auth0AuthenticationInteractorFactory;
import app.di.factory.Auth0AuthenticationModule;
import app.di.factory.Auth0AuthenticationProviderFactory;
import app.di.factory.AuthenticationPresenterFactory2;
import app.di.factory.CommonSignInInteractorFactory5;
import app.di.factory.NavigatorFactory;
import app.di.factory.SignInTypeFactory4;
import app.di.factory.SdkInteractorFactory;
import app.library.issues.SignInDecorator;
import app.library.issues2.IssueRepository;
import app.login.auth.Authenticator;
import app.navigation.Navigator;
import app.preferences.UserPreferences;
import app.session.SessionManager;

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.Auth0AuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.Auth0AuthenticationActivityMembersInjector;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.SignInProcessView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Auth0AuthenticationComponentImpl implements Auth0AuthenticationActivityInjector {
  /**
   * Memoized through DoubleCheck, so the first get() builds the Activity from ActivityModule and
   * every later get() on this component returns that same object. Both the navigator and the
   * authentication interactor draw on it.
   */
  private Provider<Activity> activity$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private Provider<Authenticator> provideAuth0AuthenticationProvider$app_releaseProvider;

  /**
   * Not memoized: each get() asks the application component again and throws if the answer is
   * null. The same holds for every other nested-adapter field below.
   */
  private Auth0AuthenticationApiRepositoryProvider auth0AuthenticationApiRepositoryProvider;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private LocalyticsRepositoryProvider provideLocalyticsRepositoryProvider;

  /**
   * Memoized for this component. The authentication interactor factory receives this same
   * provider, so they share one common sign-in object once it is built.
   */
  private Provider<SignInDecorator> provideCommonSignInInteractor$app_releaseProvider;

  private AppProvider appProvider;

  /**
   * Unlike its neighbours, this provider is not wrapped in DoubleCheck, so every get() goes back
   * to the factory instead of reusing a stored value.
   */
  private SignInTypeFactory4 provideSignInType$app_releaseProvider;

  private Provider<app.account.interactor.Authenticator> provideAuth0AuthenticationInteractor$app_releaseProvider;

  private TrackingInteractorProvider trackingInteractorProvider;

  /**
   * Root of the graph: inject() reads only this provider, so the rest is requested only as far as
   * the presenter's factory reaches into it.
   */
  private Provider<SignInProcessView> provideAuthenticationPresenter$app_releaseProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that all three
   * inputs are set before initialize() reads them.
   */
  private Auth0AuthenticationComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider fields as they stand at the moment of
   * the call, so a provider must be assigned before any line that passes it on. Moving the
   * navigator below the authentication provider, for example, would hand that factory null.
   * Nothing is built here, only linked; objects are created on the first get().
   */
  private void initialize(final Builder builder) {

    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));

    this.provideNavigator$app_releaseProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));

    // Built on the navigator, which in turn needs the activity, giving the chain activity, then
    // navigator, then authentication provider.
    this.provideAuth0AuthenticationProvider$app_releaseProvider =
        DoubleCheck.provider(
            Auth0AuthenticationProviderFactory.create(
                builder.auth0AuthenticationModule, provideNavigator$app_releaseProvider));

    this.auth0AuthenticationApiRepositoryProvider =
        new Auth0AuthenticationApiRepositoryProvider(builder.applicationComponent);

    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);

    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);

    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);

    this.calnovoSdkRepositoryProvider =
        new CalnovoSdkRepositoryProvider(builder.applicationComponent);

    this.provideCalnovoSdkInteractor$app_releaseProvider =
        DoubleCheck.provider(
            SdkInteractorFactory.create(
                builder.activityModule, calnovoSdkRepositoryProvider));

    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);

    this.provideLocalyticsRepositoryProvider =
        new LocalyticsRepositoryProvider(builder.applicationComponent);

    // Takes six providers besides the module. The user-preferences and analytics adapters passed
    // here are the same instances later given to the authentication interactor. As plain adapters,
    // they still fetch from the application component on each get().
    this.provideCommonSignInInteractor$app_releaseProvider =
        DoubleCheck.provider(
            CommonSignInInteractorFactory5.create(
                builder.auth0AuthenticationModule,
                authenticationDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                provideCalnovoSdkInteractor$app_releaseProvider,
                calnovoAnalyticsRepositoryProvider,
                provideLocalyticsRepositoryProvider));

    this.appProvider = new AppProvider(builder.applicationComponent);

    // Takes the AppProvider assigned just above, so appProvider must be set first.
    this.provideSignInType$app_releaseProvider =
        SignInTypeFactory4.create(builder.auth0AuthenticationModule, appProvider);

    // Receives the module plus seven providers, including the memoized activity, authentication
    // provider and common sign-in interactor. Within one component, it therefore shares those
    // objects with every other consumer of the same providers.
    this.provideAuth0AuthenticationInteractor$app_releaseProvider =
        DoubleCheck.provider(
            Auth0AuthenticationInteractorFactory.create(
                builder.auth0AuthenticationModule,
                activity$app_releaseProvider,
                provideAuth0AuthenticationProvider$app_releaseProvider,
                auth0AuthenticationApiRepositoryProvider,
                provideCommonSignInInteractor$app_releaseProvider,
                userManagerRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                provideSignInType$app_releaseProvider));

    this.trackingInteractorProvider =
        new TrackingInteractorProvider(builder.applicationComponent);

    // Placed last because it needs the authentication interactor provider and the tracking
    // adapter, both of which must already be assigned.
    this.provideAuthenticationPresenter$app_releaseProvider =
        DoubleCheck.provider(
            AuthenticationPresenterFactory2.create(
                builder.auth0AuthenticationModule,
                provideAuth0AuthenticationInteractor$app_releaseProvider,
                trackingInteractorProvider));
  }

  /**
   * Fetches the presenter, building it on the first call, and stores it into the activity through
   * the members injector. It returns the same instance it was given.
   */
  private Auth0AuthenticationActivity injectAuth0AuthenticationActivity(
      Auth0AuthenticationActivity instance) {
    Auth0AuthenticationActivityMembersInjector.injectAuth0AuthenticationPresenter(
        instance, provideAuthenticationPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Repeated calls on the same component inject the same presenter, because its provider is
   * memoized.
   */
  @Override
  public void inject(Auth0AuthenticationActivity activity) {
    injectAuth0AuthenticationActivity(activity);
  }

  /**
   * Setters may be called in any order, and a later call replaces an earlier value.
   */
  public static final class Builder {
    private Auth0AuthenticationModule auth0AuthenticationModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fails with an IllegalStateException naming the first missing input. The order checked is
     * authentication module, then activity module, then application component.
     */
    public Auth0AuthenticationActivityInjector build() {
      Preconditions.checkBuilderRequirement(auth0AuthenticationModule, Auth0AuthenticationModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new Auth0AuthenticationComponentImpl(this);
    }

    public Builder auth0AuthenticationModule(Auth0AuthenticationModule auth0AuthenticationModule) {
      // Rejects null at once with a NullPointerException rather than deferring the failure to
      // build(); the other two setters do the same.
      this.auth0AuthenticationModule = Preconditions.checkNotNull(auth0AuthenticationModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one application-component accessor to Provider. It keeps no cache, so each get() calls
   * the accessor again.
   */
  private static class Auth0AuthenticationApiRepositoryProvider implements Provider<SignInService> {
    private final ApplicationComponent applicationComponent;

    Auth0AuthenticationApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SignInService get() {
      SignInService provided =
          applicationComponent.auth0AuthenticationApiRepository();
      // A null answer becomes a NullPointerException carrying this message instead of flowing on
      // into a factory.
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same pattern, forwarding to authenticationDatabaseRepository(); consumed only by the common
   * sign-in factory.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      UserRepository provided =
          applicationComponent.authenticationDatabaseRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Forwards to userManagerRepository(). This one adapter is handed to both the common sign-in
   * factory and the authentication interactor factory.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided =
          applicationComponent.userManagerRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Feeds only the common sign-in interactor factory.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      LibraryIssueRepository provided =
          applicationComponent.newsstandsDatabaseRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Used only by the SDK interactor factory, whose result is memoized even though this adapter is
   * not.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      IssueRepository provided =
          applicationComponent.calnovoSdkRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Passed to both sign-in interactor factories; each get() reads the tracker from the application
   * component again.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker provided =
          applicationComponent.calnovoAnalyticsRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies a SessionManager to the common sign-in factory only.
   */
  private static class LocalyticsRepositoryProvider implements Provider<SessionManager> {
    private final ApplicationComponent applicationComponent;

    LocalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionManager get() {
      SessionManager provided =
          applicationComponent.provideLocalyticsRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies a BaseViewModel read from app(); consumed only by the sign-in type factory.
   */
  private static class AppProvider implements Provider<BaseViewModel> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BaseViewModel get() {
      BaseViewModel provided = applicationComponent.app();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Feeds the presenter factory alone; like its siblings, it throws on a null answer.
   */
  private static class TrackingInteractorProvider implements Provider<AuthTracker> {
    private final ApplicationComponent applicationComponent;

    TrackingInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthTracker get() {
      AuthTracker provided =
          applicationComponent.trackingInteractor();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
