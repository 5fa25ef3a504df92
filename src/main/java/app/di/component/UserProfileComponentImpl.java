/*
 * Builds the user-profile presenter and injects it into a UserProfileActivity. The Builder
 * requires a UserProfileModule, an ActivityModule and an ApplicationComponent, and the constructor
 * runs initialize to assign every provider in dependency order. Nine nested adapters pull services
 * from the ApplicationComponent. Data flows through the SDK facade, the common sign-in,
 * social-login and profile interactors, and then to the presenter, which also takes the module's
 * view and the activity's navigator. DoubleCheck providers hold one instance per component, so
 * interactors that share such a provider share one object.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.CalnovoSdkFacade;
import app.account.interactor.UserSessionManager;
import app.account.interactor.UserSessionRepository;
import app.library.issues.SignInDecorator;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.library.issues2.IssueRepository;
import app.search.history.RecentSearchHistory;
import app.login.state.LoginStateManager;
import app.session.SessionManager;
import app.preferences.UserPreferences;
import app.context.BaseViewModel;
import app.navigation.Navigator;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.CommonSignInInteractorFactory2;
import app.di.factory.NavigatorFactory;
import app.di.factory.RecentSearchRepositoryFactory2;
import app.di.factory.SdkInteractorFactory;
import app.di.factory.SignInTypeSocialFactory;
import app.di.factory.SocialFacebookRepositoryFactory;
import app.di.factory.SocialLoginInteractorFactory;
import app.di.factory.UserProfileInteractorFactory;
import app.di.factory.UserProfileModule;
import app.di.factory.CalnovoUserProfilePresenterFactory;
import app.di.factory.ViewFactory2;
import app.cydenex.contract.AccountPresenterContract;
import app.cydenex.contract.AccountView;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.UserProfileActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.UserProfileActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileComponentImpl implements UserProfileInjector {
  /**
   * Cached view from UserProfileModule; only the presenter consumes it.
   */
  private Provider<AccountView> provideView$app_releaseProvider;

  /**
   * Uncached UserRepository adapter, passed to both the common sign-in interactor and the profile
   * interactor.
   */
  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  /**
   * Uncached SessionManager adapter, given to the common sign-in interactor and to the profile
   * interactor.
   */
  private LocalyticsRepositoryProvider provideLocalyticsRepositoryProvider;

  private AuthenticationBackendRepositoryProvider authenticationBackendRepositoryProvider;

  /**
   * Cached LoginStateManager from UserProfileModule; only the social-login interactor takes it.
   */
  private Provider<LoginStateManager> provideSocialFacebookRepository$app_releaseProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private SdkRepositoryProvider calnovoSdkRepositoryProvider;

  /**
   * The common sign-in interactor and the profile interactor receive this same cached provider, so
   * both use one SDK facade instance.
   */
  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<SignInDecorator> provideCommonSignInInteractor$app_releaseProvider;

  /**
   * Kept as the factory itself, without DoubleCheck, so this component stores no instance of it.
   * The social-login interactor is its only consumer.
   */
  private SignInTypeSocialFactory provideSignInTypeSocial$app_releaseProvider;

  private Provider<UserSessionManager> provideSocialLoginInteractor$app_releaseProvider;

  private Provider<RecentSearchHistory> provideRecentSearchRepository$app_releaseProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  /**
   * Cached profile interactor, the main service behind the presenter.
   */
  private Provider<UserSessionRepository> provideUserProfileInteractor$app_releaseProvider;

  private Provider<Activity> activity$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private Provider<AccountPresenterContract> provideCalnovoUserProfilePresenter$app_releaseProvider;

  /**
   * Supplies the BaseViewModel from ApplicationComponent.app(); its only consumer is the
   * sign-in-type factory.
   */
  private AppProvider appProvider;

  /**
   * Reached only from build, so the three builder fields are non-null when initialize reads them.
   */
  private UserProfileComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideView$app_releaseProvider = DoubleCheck.provider(ViewFactory2.create(builder.userProfileModule));
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(builder.applicationComponent);
    this.provideLocalyticsRepositoryProvider = new LocalyticsRepositoryProvider(builder.applicationComponent);
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(builder.applicationComponent);
    this.provideSocialFacebookRepository$app_releaseProvider = DoubleCheck.provider(SocialFacebookRepositoryFactory.create(builder.userProfileModule));
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(builder.applicationComponent);
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(SdkInteractorFactory.create(builder.activityModule, calnovoSdkRepositoryProvider));
    // The common sign-in interactor combines the user repository, preferences, library repository,
    // SDK facade, analytics and session manager. Because it is cached, the social-login interactor
    // built below reuses this single instance.
    this.provideCommonSignInInteractor$app_releaseProvider = DoubleCheck.provider(CommonSignInInteractorFactory2.create(builder.userProfileModule, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, provideLocalyticsRepositoryProvider));
    this.appProvider = new AppProvider(builder.applicationComponent);
    this.provideSignInTypeSocial$app_releaseProvider = SignInTypeSocialFactory.create(builder.userProfileModule, appProvider);
    // The social-login interactor is built from the backend account service, the
    // LoginStateManager, the cached common sign-in interactor and the uncached sign-in-type
    // factory. It is then handed to the profile interactor.
    this.provideSocialLoginInteractor$app_releaseProvider = DoubleCheck.provider(SocialLoginInteractorFactory.create(builder.userProfileModule, authenticationBackendRepositoryProvider, provideSocialFacebookRepository$app_releaseProvider, provideCommonSignInInteractor$app_releaseProvider, provideSignInTypeSocial$app_releaseProvider));
    this.provideRecentSearchRepository$app_releaseProvider = DoubleCheck.provider(RecentSearchRepositoryFactory2.create(builder.userProfileModule));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    // The profile interactor takes nine dependencies. Several of them, such as the user
    // repository, preferences, session manager and SDK facade, are also inputs to the sign-in
    // interactors above, so changing one adapter affects both paths.
    this.provideUserProfileInteractor$app_releaseProvider = DoubleCheck.provider(UserProfileInteractorFactory.create(builder.userProfileModule, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, provideLocalyticsRepositoryProvider, provideSocialLoginInteractor$app_releaseProvider, provideRecentSearchRepository$app_releaseProvider, configurationRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, newsstandsDatabaseRepositoryProvider));
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));
    // The cached presenter combines the view, the profile interactor and the navigator. The
    // navigator in turn wraps the cached Activity from ActivityModule.
    this.provideCalnovoUserProfilePresenter$app_releaseProvider = DoubleCheck.provider(CalnovoUserProfilePresenterFactory.create(builder.userProfileModule, provideView$app_releaseProvider, provideUserProfileInteractor$app_releaseProvider, provideNavigator$app_releaseProvider));
  }

  @Override
  public void inject(UserProfileActivity activity) {
    injectUserProfileActivity(activity);
  }

  private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    // The first call builds the whole chain, which can call every adapter. Later injects through
    // this component reuse the same presenter and interactors.
    UserProfileActivityMembersInjector.injectUserProfilePresenter(instance, provideCalnovoUserProfilePresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with checkNotNull. An input whose setter was never called fails
   * only in build.
   */
  public static final class Builder {
    private UserProfileModule userProfileModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder userProfileModule(UserProfileModule userProfileModule) {
      this.userProfileModule = Preconditions.checkNotNull(userProfileModule);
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

    /**
     * No input has a default. checkBuilderRequirement throws for the first missing one, in the
     * order UserProfileModule, ActivityModule, ApplicationComponent.
     */
    public UserProfileInjector build() {
      Preconditions.checkBuilderRequirement(userProfileModule, UserProfileModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new UserProfileComponentImpl(this);
    }
  }

  /**
   * Returns authenticationDatabaseRepository() on every get. A null result throws a
   * NullPointerException with the given message.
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
   * Exposes userManagerRepository() as a Provider<UserPreferences>; it is looked up again on each
   * get and never null.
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
   * Returns calnovoAnalyticsRepository() on each get, for both the sign-in and profile
   * interactors.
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
   * Returns provideLocalyticsRepository() from the ApplicationComponent as a SessionManager, with
   * the same null check.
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
   * Returns authenticationBackendRepository() as an AccountService. Only the social-login
   * interactor consumes it.
   */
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

  /**
   * Returns newsstandsDatabaseRepository() as a LibraryIssueRepository on each get, for both the
   * sign-in and profile interactors.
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
   * Returns calnovoSdkRepository() as an IssueRepository. It backs the cached SDK facade, so it is
   * read when that facade is first created.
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
   * Returns app() from the ApplicationComponent as a BaseViewModel, rejecting null like the other
   * adapters.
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
   * Returns configurationRepository() on each get; only the profile interactor receives it.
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
}
