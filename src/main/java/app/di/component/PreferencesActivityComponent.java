/*
 * Assembles the dependencies of a PreferencesActivity and hands it a presenter through
 * PreferencesActivityMembersInjector. The Builder requires all three of its inputs, and initialize
 * then wires providers so that the presenter draws on a view from the preferences module, an
 * interactor and a navigator. The interactor in turn combines user preferences, an SDK interactor
 * over the issue repository, an analytics tracker and the app configuration. Four small adapter
 * classes fetch those application-level values from the application component. DoubleCheck-wrapped
 * providers yield one shared instance per component.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.ReaderSettings;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.config.settings.AppConfiguration;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.NavigatorFactory;
import app.di.factory.PreferencesInteractorFactory;
import app.di.factory.PreferencesModule;
import app.di.factory.PreferencesPresenterFactory;
import app.di.factory.PreferencesViewFactory;
import app.di.factory.SdkInteractorFactory;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;
import app.cydenex.contract.PreferencesPresenter;
import app.cydenex.contract.ReadingOptionsView;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.PreferencesActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PreferencesActivityMembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

public final class PreferencesActivityComponent implements PreferencesComponent {

    /**
     * Each Provider field wrapped by DoubleCheck holds one lazily created instance for this
     * component's lifetime; the adapter-class fields are unwrapped and query the application
     * component on every get.
     */
    private Provider<ReadingOptionsView> providePreferencesViewProvider;
    private UserManagerRepositoryProvider userManagerRepositoryProvider;
    private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;
    private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractorProvider;
    private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;
    private ConfigurationRepositoryProvider configurationRepositoryProvider;
    private Provider<ReaderSettings> providePreferencesInteractorProvider;
    private Provider<Activity> activityProvider;
    private Provider<Navigator> provideNavigatorProvider;
    private Provider<PreferencesPresenter> providePreferencesPresenterProvider;

    private PreferencesActivityComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view is not created here; DoubleCheck defers the factory call until the first get,
        // which happens when the presenter is first requested.
        this.providePreferencesViewProvider = DoubleCheck.provider(
            PreferencesViewFactory.create(
            builder.preferencesModule));

        this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);

        this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);

        // The SDK interactor depends on the activity module and the issue repository adapter, so
        // calnovoSdkRepositoryProvider must be assigned first or the factory would capture null.
        this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(
            SdkInteractorFactory.create(
                builder.activityModule,
                calnovoSdkRepositoryProvider));

        this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);

        this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);

        // All four inputs of the preferences interactor must already be assigned here; the order
        // of the preceding assignments follows this dependency chain.
        this.providePreferencesInteractorProvider = DoubleCheck.provider(
            PreferencesInteractorFactory.create(
            builder.preferencesModule,
            userManagerRepositoryProvider,
            provideCalnovoSdkInteractorProvider,
            calnovoAnalyticsRepositoryProvider,
            configurationRepositoryProvider));

        // Activity and navigator are set up after the interactor because nothing above needs them;
        // only the presenter below does.
        this.activityProvider = DoubleCheck.provider(
            ActivityFactory.create(builder.activityModule));

        this.provideNavigatorProvider = DoubleCheck.provider(
            NavigatorFactory.create(
            builder.activityModule,
            activityProvider));

        // Built last because it consumes three providers assigned above; its first get cascades
        // through view, interactor, navigator and their inputs.
        this.providePreferencesPresenterProvider = DoubleCheck.provider(
            PreferencesPresenterFactory.create(
            builder.preferencesModule,
            providePreferencesViewProvider,
            providePreferencesInteractorProvider,
            provideNavigatorProvider));
    }

    /**
     * Setting the presenter is delegated to the members injector; repeated inject calls on this
     * component pass the same cached presenter.
     */
    private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
        PreferencesActivityMembersInjector.injectPreferencesPresenter(
            instance,
            providePreferencesPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PreferencesActivity activity) {
        injectPreferencesActivity(activity);
    }

    public static final class Builder {

        private PreferencesModule preferencesModule;
        private ActivityModule activityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Null is rejected immediately with NullPointerException, so build only has to detect
         * values that were never set.
         */
        public Builder preferencesModule(PreferencesModule preferencesModule) {
            this.preferencesModule = checkNotNull(preferencesModule);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Unlike the authentication component, no module has a default here: if any of the three
         * is missing, checkBuilderRequirement throws IllegalStateException.
         */
        public PreferencesComponent build() {
            checkBuilderRequirement(preferencesModule, PreferencesModule.class);
            checkBuilderRequirement(activityModule, ActivityModule.class);
            checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new PreferencesActivityComponent(this);
        }
    }

    /**
     * Adapts the application component's userManagerRepository into a Provider; each get fetches
     * afresh and fails with NullPointerException and the given message if the value is null.
     */
    private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {

        private final ApplicationComponent applicationComponent;

        UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserPreferences get() {
            return checkNotNull(this.applicationComponent.userManagerRepository(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the IssueRepository returned by calnovoSdkRepository to the SDK interactor, without
     * caching.
     */
    private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {

        private final ApplicationComponent applicationComponent;

        CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IssueRepository get() {
            return checkNotNull(this.applicationComponent.calnovoSdkRepository(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the AnalyticsTracker from calnovoAnalyticsRepository to the preferences interactor,
     * with the same null check and no caching.
     */
    private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {

        private final ApplicationComponent applicationComponent;

        CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return checkNotNull(this.applicationComponent.calnovoAnalyticsRepository(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape for the configuration, whose value the preferences interactor receives.
     */
    private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {

        private final ApplicationComponent applicationComponent;

        ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppConfiguration get() {
            return checkNotNull(this.applicationComponent.configurationRepository(),
                "Cannot return null from a non-@Nullable component method");
        }
    }
}
