/*
 * Builds the object graph that gives an AuthenticationActivity its presenter. The Builder collects
 * two required dependencies and an optional presenter module. The private constructor wires
 * providers in initialize, and inject then pulls the presenter from that chain. The presenter is
 * made from the configuration, which is read from the application component on demand, and from a
 * navigator that itself depends on the activity. Each DoubleCheck-wrapped provider creates its
 * value once per component instance and reuses it.
 */
package app.di.component;

import android.app.Activity;

import app.config.settings.AppConfiguration;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.AuthenticationPresenterFactory;
import app.di.factory.AuthenticationPresenterFactory3;
import app.di.factory.AuthenticationPresenterModule;
import app.di.factory.NavigatorFactory;
import app.navigation.Navigator;

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationPresenter2;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

public final class AuthenticationActivityComponent implements AuthenticationActivityInjector {

    /**
     * Wrapped in DoubleCheck, like the navigator and presenter providers below, so each builds its
     * value on the first get and returns that same instance afterwards.
     */
    private Provider<Activity> activityProvider;
    private Provider<Navigator> provideNavigatorProvider;
    /**
     * Not cached: every get goes back to the application component.
     */
    private ConfigurationRepositoryProvider configurationRepositoryProvider;
    private Provider<AuthenticationPresenter2> provideAuthenticationPresenterProvider;

    private AuthenticationActivityComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Providers are created in dependency order because each factory receives the provider
        // objects already assigned; moving the presenter line above the configuration or navigator
        // lines would hand the factory null.
        this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
        this.activityProvider =
            DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
        this.provideNavigatorProvider =
            DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activityProvider));
        this.provideAuthenticationPresenterProvider = DoubleCheck.provider(AuthenticationPresenterFactory3.create(builder.authenticationActivityModule,
            configurationRepositoryProvider,
            provideNavigatorProvider));
    }

    /**
     * Repeated inject calls on one component give the same presenter, since its provider caches
     * the first instance.
     */
    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
        // AuthenticationActivityMembersInjector fills the older FenravoAuthenticationActivity; this
        // activity's lateinit presenter is a public field, set directly.
        instance.presenter = provideAuthenticationPresenterProvider.get();
        return instance;
    }

    @Override
    public void inject(AuthenticationActivity activity) {
        injectAuthenticationActivity(activity);
    }

    public static final class Builder {

        private AuthenticationPresenterModule authenticationActivityModule;
        private ActivityModule activityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder authenticationActivityModule(AuthenticationPresenterModule authenticationActivityModule) {
            // checkNotNull rejects a null argument at once with NullPointerException rather than
            // leaving it for build to catch.
            this.authenticationActivityModule = checkNotNull(authenticationActivityModule);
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
         * The presenter module is optional and defaults to a fresh instance; the other two must be
         * set, or checkBuilderRequirement throws IllegalStateException before any provider is
         * built.
         */
        public AuthenticationActivityInjector build() {
            if (authenticationActivityModule == null) {
                this.authenticationActivityModule = new AuthenticationPresenterModule();
            }
            checkBuilderRequirement(activityModule, ActivityModule.class);
            checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new AuthenticationActivityComponent(this);
        }
    }

    private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {

        private final ApplicationComponent applicationComponent;

        ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppConfiguration get() {
            // A null configuration from the application component becomes a NullPointerException
            // carrying this message.
            return checkNotNull(this.applicationComponent.configurationRepository(),
                "Cannot return null from a non-@Nullable component method");
        }
    }
}
