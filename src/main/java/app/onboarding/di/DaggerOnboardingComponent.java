/*
 * Assembles the onboarding object graph and injects it into an OnboardingActivity. The builder
 * collects an OnboardingModule (created if absent), an ActivityModule and an ApplicationComponent.
 * build() checks the last two, and the constructor calls initialize(), which wires provider
 * objects without creating any dependency. Preferences, configuration and resources come from the
 * ApplicationComponent through three small adapter providers. The mapper, interactor, activity and
 * navigator are each memoized by DoubleCheck, so one component instance hands the same objects to
 * every activity it injects.
 */
package app.onboarding.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import app.config.settings.AppConfiguration;
import app.locale.data.ResourceProvider;
import app.preferences.UserPreferences;
import app.navigation.Navigator;
import app.di.component.ApplicationComponent;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.NavigatorFactory;
import app.di.providers.InteractorFactory;
import app.di.providers.MapperFactory;
import app.di.providers.OnboardingModule;
import onboarding.data.OnboardingInteractor;
import onboarding.mapper.OnboardingMapper;

import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Onboarding component; depends on ApplicationComponent for preferences, configuration and
 * resources, and on ActivityModule for the activity and navigator.
 */
public final class DaggerOnboardingComponent implements OnboardingComponent {
  private Provider<OnboardingMapper> provideMapperProvider;

  private Provider<Activity> activityProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<OnboardingInteractor> provideInteractorProvider;

  /**
   * These adapters do no caching themselves. They are read only through provideInteractorProvider,
   * whose DoubleCheck wrapper means the ApplicationComponent is consulted when the interactor is
   * first built, not on each injection.
   */
  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private ResourcesRepositoryProvider resourcesRepositoryProvider;

  private DaggerOnboardingComponent(OnboardingComponentBuilder builder) {

    initialize(builder);
  }

  public static OnboardingComponentBuilder builder() {
    return new OnboardingComponentBuilder();
  }

  /**
   * The order of steps matters. The three adapters must be assigned before
   * InteractorFactory.create receives them, and activityProvider before NavigatorFactory.create,
   * because each argument is read at the moment of the call.
   */
  private void initialize(final OnboardingComponentBuilder builder) {
    // DoubleCheck.provider caches the first value the wrapped factory returns, with locking, so
    // the mapper is built lazily on the first get() and then reused for the whole life of this
    // component.
    this.provideMapperProvider = DoubleCheck.provider(MapperFactory.create(builder.onboardingModule));
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(builder.applicationComponent);
    this.provideInteractorProvider =
        DoubleCheck.provider(
            InteractorFactory.create(
                builder.onboardingModule,
                userManagerRepositoryProvider,
                configurationRepositoryProvider,
                resourcesRepositoryProvider));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigatorProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activityProvider));
  }

  /**
   * Sets the mapper, interactor and navigator in that order, and the first call here triggers
   * creation of the memoized objects. The Activity behind the navigator comes from ActivityModule,
   * not from the instance being injected.
   */
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    OnboardingActivityMembersInjector.injectMapper(instance, provideMapperProvider.get());
    OnboardingActivityMembersInjector.injectInteractor(instance, provideInteractorProvider.get());
    OnboardingActivityMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    return instance;
  }

  @Override
  public void inject(OnboardingActivity activity) {
    injectOnboardingActivity(activity);
  }

  public static final class OnboardingComponentBuilder {
    private OnboardingModule onboardingModule;

    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    private OnboardingComponentBuilder() {}

    /**
     * A missing OnboardingModule is replaced with a default one. A missing ActivityModule or
     * ApplicationComponent makes checkBuilderRequirement throw IllegalStateException, so build()
     * never yields a component that lacks them.
     */
    public OnboardingComponent build() {
      if (onboardingModule == null) {
        this.onboardingModule = new OnboardingModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOnboardingComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException and returns the builder for
     * chaining. Calling a setter twice keeps the last value.
     */
    public OnboardingComponentBuilder onboardingModule(OnboardingModule onboardingModule) {
      this.onboardingModule = checkNotNull(onboardingModule);
      return this;
    }

    public OnboardingComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = checkNotNull(activityModule);
      return this;
    }

    public OnboardingComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Not memoized: every get() asks the ApplicationComponent again and throws NullPointerException
   * with this message if it returns null. The two adapters below follow the same pattern for
   * configuration and resources.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return checkNotNull(
          applicationComponent.userManagerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      return checkNotNull(
          applicationComponent.configurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return checkNotNull(
          applicationComponent.resourcesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
