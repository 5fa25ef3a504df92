/*
 * Builds the object graph for the change-password screen and hands ChangePasswordActivity its
 * presenter. A caller gets ChangePasswordComponentBuilder from builder(), supplies a
 * ChangePasswordModule, an ActivityModule and the parent ApplicationComponent, then calls build(),
 * which checks all three and runs initialize(). initialize() only links providers to each other,
 * so no module method runs at that point. The first inject() call asks for the presenter, and that
 * request builds the view, the use case (fed by three parent bindings) and the navigator (fed by
 * the activity). The providers are memoized, so every later inject() on the same component
 * receives that same presenter instance.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.ChangePasswordUseCase;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.data.library.UserRepository;
import app.di.factory.ActivityModule;
import app.di.factory.ActivityFactory;
import app.di.factory.NavigatorFactory;
import app.di.factory.ChangePasswordModule;
import app.di.factory.ChangePasswordPresenterFactory;
import app.di.factory.ChangePasswordUseCaseFactory;
import app.di.factory.AuthenticationViewFactory;
import app.navigation.Navigator;

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordActivity;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordActivity_MembersInjector;
import app.authentication.presenter.ChangePasswordPresenter;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for ChangePasswordActivity. It wires the presenter from ChangePasswordModule,
 * ActivityModule and dependencies exposed by ApplicationComponent.
 */
public final class ChangePasswordComponentImpl implements ChangePasswordActivityComponent {
  private Provider<ChangePasswordView> provideView$app_releaseProvider;

  /**
   * Held as the concrete bridge class, which itself implements Provider<AccountService>, so it can
   * be passed straight to the use-case factory.
   */
  private AuthenticationBackendRepositoryProvider authenticationBackendRepositoryProvider;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private Provider<ChangePasswordUseCase> provideChangePasswordUseCase$app_releaseProvider;

  /**
   * Memoized, so the activity is taken from ActivityModule once per component, and the navigator
   * below sees that one object.
   */
  private Provider<Activity> activity$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private Provider<ChangePasswordPresenter> provideChangePasswordPresenter$app_releaseProvider;

  /**
   * Private, so a component can only come from build(), which has already rejected any missing
   * input; initialize() can therefore read all three builder fields as non-null.
   */
  private ChangePasswordComponentImpl(ChangePasswordComponentBuilder builder) {
    initialize(builder);
  }

  public static ChangePasswordComponentBuilder builder() {
    return new ChangePasswordComponentBuilder();
  }

  /**
   * Each create() call receives the field values as they are at that moment, so a provider must be
   * assigned before the line that passes it on. Moving the use-case line above the three bridge
   * assignments would hand the factory nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ChangePasswordComponentBuilder builder) {
    this.provideView$app_releaseProvider = DoubleCheck.provider(AuthenticationViewFactory.create(builder.changePasswordModule));
    // These parent-backed providers are not wrapped in DoubleCheck. Every get() asks
    // ApplicationComponent again, which decides the scope of these objects.
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(builder.applicationComponent);
    // DoubleCheck caches the use case after the first successful get(), so the module method that
    // combines the backend service, user repository and analytics tracker runs once per component.
    // If it throws, nothing is cached and the next get() tries again.
    this.provideChangePasswordUseCase$app_releaseProvider = DoubleCheck.provider(ChangePasswordUseCaseFactory.create(builder.changePasswordModule, authenticationBackendRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider));
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    // The navigator depends on the memoized activity provider, which is why that provider is
    // assigned on the line before.
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));
    // The top of the graph: the first get() cascades into the view, use-case and navigator
    // providers, and each of them caches its own result.
    this.provideChangePasswordPresenter$app_releaseProvider = DoubleCheck.provider(ChangePasswordPresenterFactory.create(builder.changePasswordModule, provideView$app_releaseProvider, provideChangePasswordUseCase$app_releaseProvider, provideNavigator$app_releaseProvider));
  }

  /**
   * Calling inject() with two activities on one component gives both the same presenter, because
   * the presenter provider is memoized.
   */
  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    // This get() is where the whole graph is first built. A failure in a module method, or a null
    // from the parent, is thrown out of inject().
    ChangePasswordActivity_MembersInjector.injectChangePasswordPresenter(instance, provideChangePasswordPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and more than once, and the last value wins. Each setter
   * throws NullPointerException on null straight away rather than waiting for build().
   */
  public static final class ChangePasswordComponentBuilder {
    private ChangePasswordModule changePasswordModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private ChangePasswordComponentBuilder() {
    }

    /**
     * Throws IllegalStateException on the first input still unset, checked in the order shown.
     * Each call returns a new component with its own caches but the same module instances.
     */
    public ChangePasswordActivityComponent build() {
      Preconditions.checkBuilderRequirement(changePasswordModule, ChangePasswordModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ChangePasswordComponentImpl(this);
    }

    public ChangePasswordComponentBuilder changePasswordModule(ChangePasswordModule changePasswordModule) {
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public ChangePasswordComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ChangePasswordComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Exposes the parent's authenticationBackendRepository() as a Provider; a null result throws
   * NullPointerException with this message instead of reaching the use case.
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
   * Same bridge for authenticationDatabaseRepository(), consulted anew on each get() because it
   * has no cache.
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
   * Same bridge for the parent component's calnovoAnalyticsRepository().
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
}
