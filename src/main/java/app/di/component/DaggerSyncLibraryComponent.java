/*
 * Builds the sync library screen's dependency graph and injects two fields into the activity: a
 * cached presenter and a service repository read directly from the application component. The
 * presenter needs a settings interactor and a navigator. The interactor combines six sources: five
 * adapters that read from the application component on each get, and a cached device information
 * provider built from the activity. Unlike the adapters, the application component itself is also
 * kept so the service repository can be fetched at inject time without a provider.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.AppInteractor;
import app.account.interactor.SettingsInteractor;
import app.device.info.DeviceInfoProvider;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.AppInformationRepositoryFactory;
import app.di.factory.NavigatorFactory;
import app.di.factory.SettingsModule;
import app.di.factory.SyncLibraryPresenterFactory;
import app.di.factory.SyncLibrarySettingsInteractorFactory;
import app.navigation.Navigator;
import app.cydenex.contract.SyncLibraryPresenter;
import app.analytics3.AnalyticsTracker;
import app.data.library.UserRepository;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.SyncLibraryActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.SyncLibraryActivityMembersInjector;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSyncLibraryComponent implements SyncLibraryActivityInjector {
  /**
   * Kept for injectSyncLibraryActivity, which reads the sync library service repository through
   * this field rather than a provider.
   */
  private ApplicationComponent applicationComponent;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  /**
   * Cached activity shared by the device information factory and the navigator factory, so both
   * work on the same Activity.
   */
  private Provider<Activity> activityProvider;

  private Provider<DeviceInfoProvider> provideAppInformationRepositoryProvider;

  private SettingsConfigurationInteractorProvider settingsConfigurationInteractorProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private ConnectivityRepositoryProvider connectivityRepositoryProvider;

  private Provider<AppInteractor> provideSettingsInteractorProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<SyncLibraryPresenter> providePresenterProvider;

  private DaggerSyncLibraryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("cast")
  private void initialize(final Builder builder) {
    // Must be stored here; the inject path dereferences this field directly.
    this.applicationComponent = builder.applicationComponent;
    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);
    // Assigned before the two factories that take it; moving it lower would hand them a null
    // provider.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    // The device information provider is built from the settings module stored as
    // syncLibraryModule together with the cached activity, and is itself cached.
    this.provideAppInformationRepositoryProvider =
        DoubleCheck.provider(
            AppInformationRepositoryFactory.create(builder.syncLibraryModule, activityProvider));
    this.settingsConfigurationInteractorProvider =
        new SettingsConfigurationInteractorProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.connectivityRepositoryProvider =
        new ConnectivityRepositoryProvider(builder.applicationComponent);
    // Six providers are passed in the order of the factory's create parameters; all but the device
    // information one fetch from the application component on each get, while the interactor made
    // from them is cached by DoubleCheck.
    this.provideSettingsInteractorProvider =
        DoubleCheck.provider(
            SyncLibrarySettingsInteractorFactory.create(
                builder.syncLibraryModule,
                authenticationDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                provideAppInformationRepositoryProvider,
                settingsConfigurationInteractorProvider,
                calnovoAnalyticsRepositoryProvider,
                connectivityRepositoryProvider));
    this.provideNavigatorProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activityProvider));
    // The first get builds the interactor and navigator through their cached providers, then keeps
    // the presenter for every later call.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SyncLibraryPresenterFactory.create(
                builder.syncLibraryModule, provideSettingsInteractorProvider, provideNavigatorProvider));
  }

  @Override
  public void inject(SyncLibraryActivity syncLibraryActivity) {
    injectSyncLibraryActivity(syncLibraryActivity);
  }

  private SyncLibraryActivity injectSyncLibraryActivity(SyncLibraryActivity instance) {
    // With a new component, this first get triggers creation of the whole graph set up in
    // initialize.
    SyncLibraryActivityMembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    // Not cached: each inject calls the application component's accessor again and throws
    // NullPointerException if it returns null.
    SyncLibraryActivityMembersInjector.injectSyncLibraryServiceRepository(
        instance, Preconditions.checkNotNull(
            applicationComponent.syncLibraryServiceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * SettingsModule is stored under the name syncLibraryModule; build requires it along with the
   * activity module and the application component, and reports the first missing one in that
   * order.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private SettingsModule syncLibraryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public SyncLibraryActivityInjector build() {
      Preconditions.checkBuilderRequirement(syncLibraryModule, SettingsModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSyncLibraryComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder syncLibraryModule(SettingsModule syncLibraryModule) {
      this.syncLibraryModule = Preconditions.checkNotNull(syncLibraryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent2) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent2);
      return this;
    }
  }

  /**
   * Adapts an application component accessor to Provider; get re-reads it on every call and throws
   * NullPointerException with the message below if it returns null.
   */
  private static class AuthenticationDatabaseRepositoryProvider
      implements Provider<UserRepository> {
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
   * Same pattern, for the settings configuration interactor.
   */
  private static class SettingsConfigurationInteractorProvider
      implements Provider<SettingsInteractor> {
    private final ApplicationComponent applicationComponent;

    SettingsConfigurationInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingsInteractor get() {
      return Preconditions.checkNotNull(
          applicationComponent.settingsConfigurationInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the analytics tracker.
   */
  private static class CalnovoAnalyticsRepositoryProvider
      implements Provider<AnalyticsTracker> {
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
   * Same pattern, for user preferences.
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
   * Same pattern, for the connectivity repository.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.connectivityRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
