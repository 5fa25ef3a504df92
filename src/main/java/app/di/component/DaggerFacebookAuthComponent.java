/*
 * Assembles the dependencies needed to give a FacebookAuthView its FacebookSignInPresenter. The
 * builder gathers the two modules and the parent component, build() verifies all three, and the
 * private constructor runs initialize() once to create every provider in dependency order. Parent
 * bindings come through small adapter classes that call the parent on every get(), while most
 * module bindings are wrapped in DoubleCheck so each is made once per component instance. inject()
 * asks the presenter provider for its instance, which on first use builds the whole chain beneath
 * it, and passes it to the view's members injector.
 */
package app.di.component;

import app.account.interactor.UserSessionManager;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.auth.view.FacebookAuthView;
import app.auth.view.FacebookSignInPresenter;
import app.auth.view.FacebookAuthViewMembersInjector;
import app.context.BaseViewModel;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.di.factory.ActivityModule;
import app.di.factory.FacebookAuthButtonPresenterFactory;
import app.di.factory.SecondaryCommonSignInInteractorFactory;
import app.di.factory.SignInTypeSocialFactory2;
import app.di.factory.SocialFacebookRepositoryFactory2;
import app.di.factory.SocialLoginInteractorFactory2;
import app.di.factory.SocialLoginModule;
import app.di.factory.SdkInteractorFactory;
import app.library.issues.SignInDecorator;
import app.library.issues2.IssueRepository;
import app.login.state.LoginStateManager;
import app.preferences.UserPreferences;
import app.session.SessionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that wires a FacebookAuthView's presenter from a SocialLoginModule, an ActivityModule
 * and a parent ApplicationComponent whose bindings it reads on demand.
 */
public final class DaggerFacebookAuthComponent implements FacebookAuthViewInjector {
  private AppProvider appProvider;

  private AuthBackendRepositoryProvider authenticationBackendRepositoryProvider;

  private AuthDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  /**
   * Fields typed Provider hold DoubleCheck wrappers, so each yields one cached instance for the
   * life of this component; all fields stay null until initialize() assigns them.
   */
  private Provider<SignInDecorator> provideCommonSignInInteractor$app_releaseProvider;

  private Provider<FacebookSignInPresenter> provideFacebookAuthButtonPresenter$app_releaseProvider;

  private LocalyticsRepositoryProvider provideLocalyticsRepositoryProvider;

  /**
   * Held as the bare factory rather than a DoubleCheck wrapper, so this binding gets no caching in
   * this component.
   */
  private SignInTypeSocialFactory2 provideSignInTypeSocial$app_releaseProvider;

  private Provider<LoginStateManager> provideSocialFacebookRepository$app_releaseProvider;

  private Provider<UserSessionManager> provideSocialLoginInteractor$app_releaseProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  /**
   * The constructor is only reached through build(), so every builder field is already non-null
   * when initialize() reads it.
   */
  private DaggerFacebookAuthComponent(FacebookAuthComponentBuilder builder) {
    initialize(builder);
  }

  public static FacebookAuthComponentBuilder builder() {
    return new FacebookAuthComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FacebookAuthComponentBuilder builder) {
    // Each factory call below captures the provider fields passed to it, so every field must be
    // assigned before the line that passes it; passing one earlier would hand the factory a null
    // field.
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);
    this.authenticationBackendRepositoryProvider =
        new AuthBackendRepositoryProvider(builder.applicationComponent);
    // Depends only on the module, so it can be built at any point before the social login
    // interactor captures it.
    this.provideSocialFacebookRepository$app_releaseProvider =
        DoubleCheck.provider(SocialFacebookRepositoryFactory2.create(builder.facebookAuthModule));
    this.authenticationDatabaseRepositoryProvider =
        new AuthDatabaseRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    // Depends on calnovoSdkRepositoryProvider, which must be assigned first.
    this.provideCalnovoSdkInteractor$app_releaseProvider =
        DoubleCheck.provider(SdkInteractorFactory.create(
            builder.activityModule,
            calnovoSdkRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.provideLocalyticsRepositoryProvider =
        new LocalyticsRepositoryProvider(builder.applicationComponent);
    // Needs the database, user manager, analytics and session providers plus the cached
    // CalnovoSdkFacade, so every one of those is assigned above.
    this.provideCommonSignInInteractor$app_releaseProvider =
        DoubleCheck.provider(SecondaryCommonSignInInteractorFactory.create(
            builder.facebookAuthModule,
            authenticationDatabaseRepositoryProvider,
            userManagerRepositoryProvider,
            newsstandsDatabaseRepositoryProvider,
            provideCalnovoSdkInteractor$app_releaseProvider,
            calnovoAnalyticsRepositoryProvider,
            provideLocalyticsRepositoryProvider));
    // Assigned just before the sign-in-type factory, which is its only consumer here.
    this.appProvider = new AppProvider(builder.applicationComponent);
    this.provideSignInTypeSocial$app_releaseProvider =
        SignInTypeSocialFactory2.create(builder.facebookAuthModule, appProvider);
    // Combines the backend adapter, the cached Facebook repository, the cached common sign-in
    // interactor and the uncached sign-in-type factory; all four are assigned above.
    this.provideSocialLoginInteractor$app_releaseProvider = DoubleCheck.provider(
        SocialLoginInteractorFactory2.create(
            builder.facebookAuthModule,
            authenticationBackendRepositoryProvider,
            provideSocialFacebookRepository$app_releaseProvider,
            provideCommonSignInInteractor$app_releaseProvider,
            provideSignInTypeSocial$app_releaseProvider));
    // Built last because it needs the cached social login interactor; it also reuses the user
    // preferences and analytics adapters already given to the common sign-in interactor.
    this.provideFacebookAuthButtonPresenter$app_releaseProvider = DoubleCheck.provider(
        FacebookAuthButtonPresenterFactory.create(
            builder.facebookAuthModule,
            userManagerRepositoryProvider,
            provideSocialLoginInteractor$app_releaseProvider,
            calnovoAnalyticsRepositoryProvider));
  }

  /**
   * The first get() builds the presenter and, through it, the social login interactor, common
   * sign-in interactor and SDK facade; a second view injected by the same component receives that
   * same presenter. A null from any parent method reached along the way throws here.
   */
  private FacebookAuthView injectFacebookAuthButton(FacebookAuthView instance) {
    FacebookAuthViewMembersInjector.injectPresenter(
        instance, provideFacebookAuthButtonPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Delegates to the private injector and discards the returned view.
   */
  @Override
  public void inject(FacebookAuthView publicationsSearchDialog) {
    injectFacebookAuthButton(publicationsSearchDialog);
  }

  /**
   * Each adapter class forwards get() to one parent component method on every call, with no
   * caching at this level, and throws NullPointerException with the shown message if the parent
   * returns null.
   */
  private static class AppProvider implements Provider<BaseViewModel> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BaseViewModel get() {
      return Preconditions.checkNotNull(
          applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the SessionManager from provideLocalyticsRepository() into the common sign-in interactor
   * only.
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
   * Shared by the common sign-in interactor and the presenter factory; each get() asks the parent
   * again.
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
   * Used only by SdkInteractorFactory to build the cached CalnovoSdkFacade.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the common sign-in interactor.
   */
  private static class NewsstandsDatabaseRepositoryProvider
      implements Provider<LibraryIssueRepository> {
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
   * Used only by the common sign-in interactor.
   */
  private static class AuthDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the social login interactor.
   */
  private static class AuthBackendRepositoryProvider implements Provider<AccountService> {
    private final ApplicationComponent applicationComponent;

    AuthBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountService get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationBackendRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the common sign-in interactor and the presenter factory.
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
   * Setters may be called in any order and repeated, with the last value kept; each build()
   * returns a new component whose cached instances are separate from those of earlier builds.
   */
  public static final class FacebookAuthComponentBuilder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private SocialLoginModule facebookAuthModule;

    private FacebookAuthComponentBuilder() {
    }

    /**
     * Rejects null at once with NullPointerException instead of waiting for build(); this module
     * is used only by SdkInteractorFactory.
     */
    public FacebookAuthComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public FacebookAuthComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first unset input, checked in the order shown; for
     * example, setting only applicationComponent fails on SocialLoginModule before the activity
     * module is checked.
     */
    public FacebookAuthViewInjector build() {
      Preconditions.checkBuilderRequirement(facebookAuthModule, SocialLoginModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFacebookAuthComponent(this);
    }

    /**
     * Supplies the module behind every factory in initialize() except SdkInteractorFactory.
     */
    public FacebookAuthComponentBuilder facebookAuthModule(SocialLoginModule facebookAuthModule) {
      this.facebookAuthModule = Preconditions.checkNotNull(facebookAuthModule);
      return this;
    }
  }
}
