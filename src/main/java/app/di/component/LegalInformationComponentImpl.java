/*
 * Builds the legal-information presenter and injects it into a LegalInformationActivity. The
 * Builder collects a LegalInformationModule, an ActivityModule and an ApplicationComponent, and
 * the constructor runs initialize to connect the providers. The activity provider feeds the
 * navigator provider. The navigator and three services pulled from the ApplicationComponent then
 * feed the presenter factory. Providers wrapped in DoubleCheck create their value on the first get
 * and return that same object afterwards, so every inject through one component gets the same
 * presenter. The three nested adapters keep no value: each get asks the ApplicationComponent
 * again.
 */
package app.di.component;

import android.app.Activity;

import app.analytics3.AnalyticsTracker;
import app.config.settings.AppConfiguration;
import app.locale.data.ResourceProvider;
import app.navigation.Navigator;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.LegalInformationModule;
import app.di.factory.LegalInformationPresenterFactory;
import app.di.factory.NavigatorFactory;
import app.cydenex.contract.LegalContract;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.LegalInformationActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.LegalInformationActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegalInformationComponentImpl implements LegalInformationActivityInjector {
  /**
   * Cached Activity taken from ActivityModule; the navigator provider needs it.
   */
  private Provider<Activity> activity$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private ResourcesRepositoryProvider resourcesRepositoryProvider;

  /**
   * Cached presenter; inject reads only this provider.
   */
  private Provider<LegalContract> provideLegalInformationPresenterProvider;

  /**
   * Only Builder.build calls this, so the module and component fields have been checked before
   * initialize reads them.
   */
  private LegalInformationComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(builder.applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(builder.applicationComponent);
    // The presenter factory takes the navigator plus the configuration, analytics and resource
    // adapters. The DoubleCheck wrapper limits it to one presenter per component.
    this.provideLegalInformationPresenterProvider = DoubleCheck.provider(LegalInformationPresenterFactory.create(builder.legalInformationModule, provideNavigator$app_releaseProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider));
  }

  @Override
  public void inject(LegalInformationActivity activity) {
    injectLegalInformationActivity(activity);
  }

  private LegalInformationActivity injectLegalInformationActivity(
      LegalInformationActivity instance) {
    // The first call builds the presenter, which can trigger the activity, navigator and adapter
    // lookups. Later calls on the same component return the cached presenter.
    LegalInformationActivityMembersInjector.injectLegalInformationPresenter(instance, provideLegalInformationPresenterProvider.get());
    return instance;
  }

  /**
   * A setter given null fails at once in checkNotNull. A setter never called is only caught in
   * build.
   */
  public static final class Builder {
    private LegalInformationModule legalInformationModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder legalInformationModule(LegalInformationModule legalInformationModule) {
      this.legalInformationModule = Preconditions.checkNotNull(legalInformationModule);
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

    public LegalInformationActivityInjector build() {
      // LegalInformationModule is optional: if it was not set, a default instance is created here.
      // ActivityModule and ApplicationComponent are required, and checkBuilderRequirement throws
      // if either is missing.
      if (legalInformationModule == null) {
        this.legalInformationModule = new LegalInformationModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new LegalInformationComponentImpl(this);
    }
  }

  /**
   * Adapts ApplicationComponent.configurationRepository() to a Provider. A null result throws a
   * NullPointerException with the given message instead of reaching the presenter.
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

  /**
   * Adapts calnovoAnalyticsRepository() on each get, with the same null check.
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
   * Adapts resourcesRepository() on each get. Nothing is cached here, so repeated calls reach the
   * component every time.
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
