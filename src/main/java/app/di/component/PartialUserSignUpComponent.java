/*
 * Supplies a PartialSignUpFragment with its presenter. A builder takes a PartialSignUpModule and
 * an ApplicationComponent, and build() requires both. initialize creates adapters that fetch
 * services from the ApplicationComponent, then wraps the module's interactor and presenter
 * factories in DoubleCheck. The presenter depends on the interactor, so the first inject builds
 * both, and later injects on the same component reuse them.
 */
package app.di.component;

import app.account.interactor.AuthConfiguration;
import app.account.interactor.VerificationRepository;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.api.service.CatalogService;
import app.auth.view2.PartialSignUpFragment;
import app.auth.view2.PartialSignUpFragmentMembersInjector;
import app.auth.view2.PartialSignUpPresenter;
import app.di.factory.FragmentModule;
import app.di.factory.PartialSignUpInteractorFactory;
import app.di.factory.PartialSignUpModule;
import app.di.factory.PartialSignUpPresenterFactory;
import app.preferences.UserPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartialUserSignUpComponent implements PartialSignUpFragmentInjector {
    /**
     * All provider fields are assigned only in initialize, which the private constructor runs.
     */
    private AuthenticationBackendRepositoryProvider authenticationBackendRepositoryProvider;
    private AuthenticationConfigurationInteractorProvider authenticationConfigurationInteractorProvider;
    private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;
    private Provider<VerificationRepository> providePartialSignUpInteractorProvider;
    private Provider<PartialSignUpPresenter> providePartialSignUpPresenterProvider;
    private UserManagerRepositoryProvider userManagerRepositoryProvider;
    private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

    public static PartialUserSignUpComponentBuilder builder() {
        return new PartialUserSignUpComponentBuilder();
    }

    /**
     * The catalog and account adapters must be assigned before the interactor factory that takes
     * them, and the interactor provider before the presenter factory. Java passes each field's
     * current value, so reordering these lines would hand null to a factory.
     */
    private void initialize(PartialUserSignUpComponentBuilder builder) {
        newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
        authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(builder.applicationComponent);
        // The verification interactor combines the catalog service with the account service. It is
        // memoized, so the presenter always gets one instance.
        providePartialSignUpInteractorProvider = DoubleCheck.provider(PartialSignUpInteractorFactory.create(builder.partialUserSignUpModule,
                newsstandsBackendRepositoryProvider, authenticationBackendRepositoryProvider));
        userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
        calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
        authenticationConfigurationInteractorProvider = new AuthenticationConfigurationInteractorProvider(builder.applicationComponent);
        // The presenter takes the memoized interactor plus user preferences, analytics and auth
        // configuration. Those three adapters are not memoized, so each of their get() calls
        // queries the ApplicationComponent.
        providePartialSignUpPresenterProvider = DoubleCheck.provider(PartialSignUpPresenterFactory.create(builder.partialUserSignUpModule,
                providePartialSignUpInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider,
                authenticationConfigurationInteractorProvider));
    }

    private PartialSignUpFragment injectPartialUserSignUpFragment(PartialSignUpFragment instance) {
        // The first get() builds the presenter and its interactor, and later calls return the same
        // presenter.
        PartialSignUpFragmentMembersInjector.injectPresenter(instance, providePartialSignUpPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PartialSignUpFragment partialSignUpFragment) {
        // The helper's returned fragment is ignored.
        injectPartialUserSignUpFragment(partialSignUpFragment);
    }

    /**
     * Private, so instances come only from the builder's build(), which has checked both inputs.
     */
    private PartialUserSignUpComponent(PartialUserSignUpComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Each get() calls authenticationConfigurationInteractor() afresh and throws
     * NullPointerException with the message if it returned null.
     */
    private static class AuthenticationConfigurationInteractorProvider implements Provider<AuthConfiguration> {
        private final ApplicationComponent applicationComponent;

        AuthenticationConfigurationInteractorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AuthConfiguration get() {
            return Preconditions.checkNotNull(applicationComponent.authenticationConfigurationInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null-rejecting pass-through for calnovoAnalyticsRepository().
     */
    private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
        private final ApplicationComponent applicationComponent;

        CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pass-through for userManagerRepository(), typed as UserPreferences.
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
     * Same pass-through for authenticationBackendRepository(), typed as AccountService.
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
     * Same pass-through for newsstandsBackendRepository(), typed as CatalogService.
     */
    private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
        private final ApplicationComponent applicationComponent;

        NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CatalogService get() {
            return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters reject null immediately with NullPointerException and may be called in any order; a
     * repeated call keeps the last value.
     */
    public static final class PartialUserSignUpComponentBuilder {
        private ApplicationComponent applicationComponent;
        private PartialSignUpModule partialUserSignUpModule;

        public PartialUserSignUpComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming whichever required input is unset. Each call builds
         * a separate component with its own memoized interactor and presenter.
         */
        public PartialSignUpFragmentInjector build() {
            Preconditions.checkBuilderRequirement(partialUserSignUpModule, PartialSignUpModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new PartialUserSignUpComponent(this);
        }

        /**
         * @deprecated This module is not used by the component; this method is a no-op.
         */
        @Deprecated
        public PartialUserSignUpComponentBuilder fragmentModule(FragmentModule fragmentModule) {
            // Still throws NullPointerException on null, but the value is discarded and has no
            // effect on build().
            Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        /**
         * This module is required: build() fails without it.
         */
        public PartialUserSignUpComponentBuilder partialUserSignUpModule(PartialSignUpModule partialUserSignUpModule) {
            this.partialUserSignUpModule = Preconditions.checkNotNull(partialUserSignUpModule);
            return this;
        }

        /**
         * Private, so builders are obtained only through PartialUserSignUpComponent.builder().
         */
        private PartialUserSignUpComponentBuilder() {
        }
    }
}
