/*
 * Assembles the objects behind the sign-in views. The builder gathers a sign-in module, an
 * activity module and an application component, build() checks them, and the private constructor
 * runs initialize(). initialize() links providers from the activity and application layers into
 * one chain that ends in the sign-in presenter. Most links are wrapped in DoubleCheck, so each is
 * created at most once per component instance and then reused. Both inject methods put that same
 * presenter into their view, so a sign-in view and a sign-up label view injected from one
 * component share it.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.Authenticator;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.SignInService;
import app.auth.view.Auth0AuthView;
import app.auth.view.Auth0SignInPresenter;
import app.auth.view.Auth0SignUpLabelView;
import app.auth.view.Auth0AuthViewMembersInjector;
import app.auth.view.Auth0SignUpLabelViewMembersInjector;
import app.context.BaseViewModel;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.Auth0AuthButtonPresenterFactory;
import app.di.factory.Auth0AuthenticationRepositoryFactory;
import app.di.factory.Auth0Module;
import app.di.factory.Auth0SignInInteractorFactory;
import app.di.factory.CommonSignInInteractorFactory3;
import app.di.factory.NavigatorFactory;
import app.di.factory.SignInTypeFactory2;
import app.di.factory.SdkInteractorFactory;
import app.library.issues.SignInDecorator;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;
import app.preferences.UserPreferences;
import app.session.SessionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Auth0SignInComponentImpl implements CoursesInjector {

  /**
   * Used only by the sign-in type factory in initialize().
   */
  private ApplicationProvider appProvider;
  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;
  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;
  private LocalyticsRepositoryProvider provideLocalyticsRepositoryProvider;
  /**
   * Memoized activity binding. The navigator factory and the sign-in interactor factory receive
   * this same wrapper, so both get one Activity per component.
   */
  private Provider<Activity> activityProvider;
  private Auth0AuthenticationApiRepositoryProvider auth0AuthenticationApiRepositoryProvider;
  private Provider<Authenticator> provideAuth0AuthenticationInteractorProvider;
  private Provider<Auth0SignInPresenter> provideAuth0AuthButtonPresenterProvider;
  private Provider<app.login.auth.Authenticator> provideAuth0AuthenticationRepositoryProvider;
  private UserManagerRepositoryProvider userManagerRepositoryProvider;
  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;
  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;
  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractorProvider;
  private Provider<SignInDecorator> provideCommonSignInInteractorProvider;
  private Provider<Navigator> provideNavigatorProvider;
  /**
   * Held as the factory itself rather than a DoubleCheck wrapper, so unlike the Provider-typed
   * fields around it, it adds no caching of its own.
   */
  private SignInTypeFactory2 provideSignInTypeProvider;

  /**
   * The returned builder must receive an activity module and an application component before
   * build() succeeds.
   */
  public static Auth0SignInComponentBuilder builder() {
    return new Auth0SignInComponentBuilder();
  }

  /**
   * Order matters here: each factory receives a provider field's current value, so a field read
   * before it is assigned would be passed on as null. For example, the activity provider is set
   * first because the navigator factory takes it, and the navigator provider must exist before the
   * authentication repository factory that needs it.
   */
  private void initialize(final Auth0SignInComponentBuilder builder) {
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigatorProvider =
        DoubleCheck.provider(
            NavigatorFactory.create(builder.activityModule, this.activityProvider));
    this.provideAuth0AuthenticationRepositoryProvider =
        DoubleCheck.provider(
            Auth0AuthenticationRepositoryFactory.create(
                builder.auth0AuthModule, this.provideNavigatorProvider));
    // The application-level providers below are plain wrappers around the component. Each one
    // queries the component again on every get().
    this.auth0AuthenticationApiRepositoryProvider =
        new Auth0AuthenticationApiRepositoryProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    this.provideCalnovoSdkInteractorProvider =
        DoubleCheck.provider(
            SdkInteractorFactory.create(builder.activityModule, calnovoSdkRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.provideLocalyticsRepositoryProvider =
        new LocalyticsRepositoryProvider(builder.applicationComponent);
    // The shared sign-in interactor combines the UserRepository, UserPreferences,
    // LibraryIssueRepository, the memoized SDK interactor, an AnalyticsTracker and a
    // SessionManager. It must be assigned before the sign-in interactor below, which takes it.
    this.provideCommonSignInInteractorProvider =
        DoubleCheck.provider(
            CommonSignInInteractorFactory3.create(
                builder.auth0AuthModule,
                authenticationDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                provideCalnovoSdkInteractorProvider,
                calnovoAnalyticsRepositoryProvider,
                provideLocalyticsRepositoryProvider));
    this.appProvider = new ApplicationProvider(builder.applicationComponent);
    // Not wrapped in DoubleCheck, unlike its neighbours. It depends on the app() value exposed
    // through appProvider, so appProvider is assigned just before it.
    this.provideSignInTypeProvider =
        SignInTypeFactory2.create(builder.auth0AuthModule, appProvider);
    // The sign-in interactor pulls together the activity, the authentication repository, the
    // SignInService, the shared interactor, user preferences, the analytics tracker and the
    // sign-in type, so all of them must already be assigned above.
    this.provideAuth0AuthenticationInteractorProvider =
        DoubleCheck.provider(
            Auth0SignInInteractorFactory.create(
                builder.auth0AuthModule,
                activityProvider,
                provideAuth0AuthenticationRepositoryProvider,
                auth0AuthenticationApiRepositoryProvider,
                provideCommonSignInInteractorProvider,
                userManagerRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                provideSignInTypeProvider));
    // Last link of the chain: a memoized presenter built from the sign-in interactor and the
    // analytics tracker. The presenter itself is not built until the first get() in an inject
    // method.
    this.provideAuth0AuthButtonPresenterProvider =
        DoubleCheck.provider(
            Auth0AuthButtonPresenterFactory.create(
                builder.auth0AuthModule,
                provideAuth0AuthenticationInteractorProvider,
                calnovoAnalyticsRepositoryProvider));
  }

  @Override
  public void inject(Auth0AuthView auth0AuthView) {
    injectAuth0SignInButton(auth0AuthView);
  }

  @Override
  public void inject(Auth0SignUpLabelView auth0SignUpLabelView) {
    injectAuth0SignUpLabel(auth0SignUpLabelView);
  }

  /**
   * The first get() builds the whole memoized chain, and later calls return the same presenter.
   * The method returns the instance it was given.
   */
  private Auth0AuthView injectAuth0SignInButton(Auth0AuthView instance) {
    Auth0AuthViewMembersInjector.injectPresenter(
        instance, provideAuth0AuthButtonPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the very same presenter as the sign-in view from this component, since both methods
   * read one DoubleCheck provider.
   */
  private Auth0SignUpLabelView injectAuth0SignUpLabel(Auth0SignUpLabelView instance) {
    Auth0SignUpLabelViewMembersInjector.injectPresenter(
        instance, provideAuth0AuthButtonPresenterProvider.get());
    return instance;
  }

  /**
   * Private, so instances come only from build(), after every input has been checked or given a
   * default.
   */
  private Auth0SignInComponentImpl(Auth0SignInComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each setter rejects null at once with a NullPointerException and returns the builder for
   * chaining. Calling a setter again replaces the earlier value.
   */
  public static final class Auth0SignInComponentBuilder {
    private Auth0Module auth0AuthModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Auth0SignInComponentBuilder() {}

    public Auth0SignInComponentBuilder auth0AuthModule(Auth0Module auth0AuthModule) {
      this.auth0AuthModule = Preconditions.checkNotNull(auth0AuthModule);
      return this;
    }

    public Auth0SignInComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Auth0SignInComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The sign-in module is optional and defaults to a fresh no-argument instance, while the other
     * two inputs are required. For example, builder().activityModule(m).build() first sets the
     * default module and then throws IllegalStateException with ApplicationComponent's canonical
     * name followed by " must be set".
     */
    public CoursesInjector build() {
      if (auth0AuthModule == null) {
        this.auth0AuthModule = new Auth0Module();
      }
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new Auth0SignInComponentImpl(this);
    }
  }

  /**
   * Supplies the application component's app() value as a BaseViewModel.
   */
  private static class ApplicationProvider implements Provider<BaseViewModel> {
    private final ApplicationComponent applicationComponent;

    ApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BaseViewModel get() {
      // checkNotNull throws NullPointerException with this message when app() returns null, so a
      // missing value fails here rather than later inside a consumer.
      return Preconditions.checkNotNull(
          applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the component's SessionManager, which only the shared sign-in interactor takes.
   */
  private static class LocalyticsRepositoryProvider implements Provider<SessionManager> {
    private final ApplicationComponent applicationComponent;

    LocalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideLocalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AnalyticsTracker source with three consumers: the shared sign-in interactor, the sign-in
   * interactor and the presenter.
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
   * IssueRepository source, taken only by the SDK interactor.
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

  /**
   * LibraryIssueRepository source, used only by the shared sign-in interactor.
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
   * UserPreferences source, passed to both the shared sign-in interactor and the sign-in
   * interactor.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          applicationComponent.userManagerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * UserRepository source, which only the shared sign-in interactor takes.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.authenticationDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * SignInService source for the sign-in interactor. Like the others, it throws
   * NullPointerException with the component-method message if the component returns null.
   */
  private static class Auth0AuthenticationApiRepositoryProvider implements Provider<SignInService> {
    private final ApplicationComponent applicationComponent;

    Auth0AuthenticationApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SignInService get() {
      return Preconditions.checkNotNull(
          applicationComponent.auth0AuthenticationApiRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
