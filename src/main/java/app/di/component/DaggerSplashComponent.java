/*
 * Wires the splash screen's object graph. A builder collects three modules, two optional payment
 * modules and a parent application component, and build() validates them before the private
 * constructor runs initialize. Bridge classes forward each request to one accessor of the parent
 * component. Module-backed objects are wrapped so each is created once per component. inject then
 * gives the activity a presenter built from the view, the onboarding interactor and the navigator,
 * all taken from those shared providers.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.IssueDateMigration;
import app.account.interactor.OnboardingState;
import app.account.interactor.PaymentInfoStorage;
import app.account.interactor.PaymentProfileCountry;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.api.service.CatalogService;
import app.api.service.ExternalSyncService;
import app.api.service.MinVersionService;
import app.config.settings.AppConfiguration;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.database.DatabaseHelper2;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.SignInModule;
import app.di.factory.NavigatorFactory;
import app.di.factory.PaymentMatchCountryInteractorFactory;
import app.di.factory.PaymentProfileMatchCountryInteractorFactory;
import app.di.factory.PaymentProfileMatchCountryModule;
import app.di.factory.PaymentProfileModule;
import app.di.factory.ProvideIssueDatesMigrationInteractorFactory;
import app.di.factory.ProvideNewstandDatabaseHelperFactory;
import app.di.factory.SdkDatabaseHelperFactory;
import app.di.factory.SplashInteractorFactory;
import app.di.factory.SplashModule;
import app.di.factory.SplashPresenterFactory;
import app.di.factory.SplashViewFactory;
import app.di.factory.SdkInteractorFactory;
import app.library.issues2.IssueRepository;
import app.locale.data.ResourceProvider;
import app.navigation.Navigator;
import app.preferences.UserPreferences;
import app.splash.presenter.UpdatePromptPresenter;

import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivityMembersInjector;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashView;
import com.calnovo.sdk.data.database.DatabaseHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per dependency, and each is assigned exactly once in initialize during
 * construction. Callers only ever see the SplashComponent interface returned by build().
 */
public final class DaggerSplashComponent implements SplashComponent {
    private Provider<Activity> activityProvider;
    /**
     * Bridge fields keep no value of their own, so every get() on them asks the application
     * component again.
     */
    private AuthenticationBackendRepositoryProvider authenticationBackendRepositoryProvider;
    private ConfigurationRepositoryProvider configurationRepositoryProvider;
    private ExternalSyncRepositoryProvider externalSyncRepositoryProvider;
    private ProjectIdProvider getProjectIdProvider;
    private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;
    private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;
    private ProjectConfigurationRepositoryProvider projectConfigurationRepositoryProvider;
    /**
     * Provider-typed fields hold DoubleCheck wrappers: the first get() runs the underlying factory
     * and every later get() on this component returns that same instance.
     */
    private Provider<IssueDateMigration> provideIssueDatesMigrationInteractorProvider;
    private Provider<Navigator> provideNavigatorProvider;
    private Provider<DatabaseHelper2> provideNewstandDatabaseHelperProvider;
    private Provider<PaymentInfoStorage> providePaymentProfileMatchCountryInteractorProvider;
    private Provider<PaymentProfileCountry> providePaymentMatchCountryInteractorProvider;
    private Provider<DatabaseHelper> provideSdkDatabaseHelperProvider;
    private Provider<OnboardingState> provideSplashInteractorProvider;
    private Provider<UpdatePromptPresenter> provideSplashPresenterProvider;
    private Provider<SplashView> provideViewProvider;
    private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractorProvider;
    private ResourcesRepositoryProvider resourcesRepositoryProvider;
    private SettingsApiRepositoryProvider settingsApiRepositoryProvider;
    private UserManagerRepositoryProvider userManagerRepositoryProvider;
    private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;
    private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

    /**
     * The only public way to obtain a component, since the constructor is private and reachable
     * only through build().
     */
    public static SplashComponentBuilder builder() {
        return new SplashComponentBuilder();
    }

    /**
     * Order matters because each factory receives the field values as they stand at that moment.
     * For example, the line building the payment match interactor passes
     * providePaymentProfileMatchCountryInteractorProvider, so it must follow the line that assigns
     * that field, or the factory would capture null.
     */
    private void initialize(SplashComponentBuilder builder) {
        // The view is created from the splash module on first request and then reused, so the
        // presenter always gets the same view instance within this component.
        this.provideViewProvider = DoubleCheck.provider(SplashViewFactory.create(builder.splashModule));
        this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
        this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(builder.applicationComponent);
        this.settingsApiRepositoryProvider = new SettingsApiRepositoryProvider(builder.applicationComponent);
        this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
        this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
        // Unlike most interactors here, this one comes from the activity module; it is scoped and
        // fed by the SDK issue repository bridge assigned just above.
        this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(SdkInteractorFactory.create(builder.activityModule, this.calnovoSdkRepositoryProvider));
        this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
        this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
        this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
        this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(builder.applicationComponent);
        // Built before the next line, which takes this scoped provider as a dependency, so both
        // interactors share one PaymentInfoStorage instance.
        this.providePaymentProfileMatchCountryInteractorProvider = DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory.create(builder.paymentInfoStorageActivityModule, this.userManagerRepositoryProvider));
        this.providePaymentMatchCountryInteractorProvider = DoubleCheck.provider(PaymentMatchCountryInteractorFactory.create(builder.paymentMatchCountryInteractorActivityModule, this.newsstandsBackendRepositoryProvider, this.providePaymentProfileMatchCountryInteractorProvider, this.userManagerRepositoryProvider));
        // Must be assigned before the SDK database helper and the onboarding interactor, which
        // both read the project id through this bridge.
        this.getProjectIdProvider = new ProjectIdProvider(builder.applicationComponent);
        this.provideSdkDatabaseHelperProvider = DoubleCheck.provider(SdkDatabaseHelperFactory.create(builder.splashModule, this.getProjectIdProvider));
        // Takes only the splash module, with no provider dependencies, so its position among these
        // lines is constrained only by the migration line that follows.
        this.provideNewstandDatabaseHelperProvider = DoubleCheck.provider(ProvideNewstandDatabaseHelperFactory.create(builder.splashModule));
        // Receives the same scoped SDK and cydenex database helper providers built on the two
        // previous lines, so the migration works on the single helper instance per component
        // rather than opening its own.
        this.provideIssueDatesMigrationInteractorProvider = DoubleCheck.provider(ProvideIssueDatesMigrationInteractorFactory.create(builder.splashModule, this.provideSdkDatabaseHelperProvider, this.provideNewstandDatabaseHelperProvider, this.userManagerRepositoryProvider));
        this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(builder.applicationComponent);
        this.externalSyncRepositoryProvider = new ExternalSyncRepositoryProvider(builder.applicationComponent);
        // The onboarding interactor receives the splash module plus fourteen providers, and every
        // one of them must already be assigned above. It shares the scoped SDK interactor, payment
        // match interactor and issue-date migration with the rest of the graph instead of getting
        // fresh copies.
        this.provideSplashInteractorProvider = DoubleCheck.provider(SplashInteractorFactory.create(builder.splashModule, this.newsstandsBackendRepositoryProvider, this.authenticationBackendRepositoryProvider, this.settingsApiRepositoryProvider, this.newsstandsDatabaseRepositoryProvider, this.provideCalnovoSdkInteractorProvider, this.userManagerRepositoryProvider, this.configurationRepositoryProvider, this.calnovoAnalyticsRepositoryProvider, this.projectConfigurationRepositoryProvider, this.providePaymentMatchCountryInteractorProvider, this.provideIssueDatesMigrationInteractorProvider, this.resourcesRepositoryProvider, this.externalSyncRepositoryProvider, this.getProjectIdProvider));
        // The activity is taken from the activity module and scoped, so the navigator built on the
        // next line always wraps the same activity.
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
        this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, this.activityProvider));
        // Assigned last because it depends on the view, the onboarding interactor and the
        // navigator providers, which all have to exist first.
        this.provideSplashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(builder.splashModule, this.provideViewProvider, this.provideSplashInteractorProvider, this.provideNavigatorProvider));
    }

    /**
     * Pulls the presenter through its scoped provider. Injecting two activities through the same
     * component would therefore hand both the same presenter instance; a fresh component is needed
     * for a fresh presenter.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivityMembersInjector.injectSplashPresenter(instance, this.provideSplashPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
        // Delegates so the injection logic lives in one private method that also returns the
        // instance.
        injectSplashActivity(activity);
    }

    /**
     * Can only be reached from build(), so the required modules and the parent component have
     * already been checked when initialize reads them.
     */
    private DaggerSplashComponent(SplashComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Each bridge stores the parent component and calls its accessor on every get().
     * Preconditions.checkNotNull throws a NullPointerException with the given message if the
     * accessor returns null, so a missing dependency fails at first use rather than later.
     */
    private static class ExternalSyncRepositoryProvider implements Provider<ExternalSyncService> {
        private final ApplicationComponent applicationComponent;

        ExternalSyncRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ExternalSyncService get() {
            return Preconditions.checkNotNull(this.applicationComponent.externalSyncRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ResourceProvider from resourcesRepository() with the same null check on each call.
     */
    private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
        private final ApplicationComponent applicationComponent;

        ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ResourceProvider get() {
            return Preconditions.checkNotNull(this.applicationComponent.resourcesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Unlike the other bridges, returns the accessor's Integer as is, with no null check applied
     * here.
     */
    private static class ProjectIdProvider implements Provider<Integer> {
        private final ApplicationComponent applicationComponent;

        ProjectIdProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Integer get() {
            return this.applicationComponent.getProjectId();
        }
    }

    /**
     * Supplies CountryRepository from projectConfigurationRepository(); the onboarding interactor
     * receives it.
     */
    private static class ProjectConfigurationRepositoryProvider implements Provider<CountryRepository> {
        private final ApplicationComponent applicationComponent;

        ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CountryRepository get() {
            return Preconditions.checkNotNull(this.applicationComponent.projectConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies AnalyticsTracker from calnovoAnalyticsRepository(), consumed only by the onboarding
     * interactor.
     */
    private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
        private final ApplicationComponent applicationComponent;

        CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return Preconditions.checkNotNull(this.applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies AppConfiguration from configurationRepository() for the onboarding interactor.
     */
    private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
        private final ApplicationComponent applicationComponent;

        ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppConfiguration get() {
            return Preconditions.checkNotNull(this.applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies UserPreferences. Four consumers read it: the payment profile interactor, the
     * payment match interactor, the issue-date migration and the onboarding interactor.
     */
    private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
        private final ApplicationComponent applicationComponent;

        UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserPreferences get() {
            return Preconditions.checkNotNull(this.applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies IssueRepository from calnovoSdkRepository(); it feeds the SDK interactor factory
     * rather than the onboarding interactor directly.
     */
    private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
        private final ApplicationComponent applicationComponent;

        CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IssueRepository get() {
            return Preconditions.checkNotNull(this.applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies LibraryIssueRepository from newsstandsDatabaseRepository() for the onboarding
     * interactor.
     */
    private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
        private final ApplicationComponent applicationComponent;

        NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LibraryIssueRepository get() {
            return Preconditions.checkNotNull(this.applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies MinVersionService from settingsApiRepository() for the onboarding interactor.
     */
    private static class SettingsApiRepositoryProvider implements Provider<MinVersionService> {
        private final ApplicationComponent applicationComponent;

        SettingsApiRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MinVersionService get() {
            return Preconditions.checkNotNull(this.applicationComponent.settingsApiRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies AccountService from authenticationBackendRepository() for the onboarding
     * interactor.
     */
    private static class AuthenticationBackendRepositoryProvider implements Provider<AccountService> {
        private final ApplicationComponent applicationComponent;

        AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AccountService get() {
            return Preconditions.checkNotNull(this.applicationComponent.authenticationBackendRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies CatalogService. Both the payment match interactor and the onboarding interactor
     * receive this bridge.
     */
    private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
        private final ApplicationComponent applicationComponent;

        NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CatalogService get() {
            return Preconditions.checkNotNull(this.applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fields stay null until their setters are called. Each setter rejects null at once with a
     * NullPointerException and returns the builder so calls can be chained.
     */
    public static final class SplashComponentBuilder {
        private ActivityModule activityModule;
        private ApplicationComponent applicationComponent;
        private PaymentProfileModule paymentInfoStorageActivityModule;
        private PaymentProfileMatchCountryModule paymentMatchCountryInteractorActivityModule;
        private SplashModule splashModule;

        private SplashComponentBuilder() {
        }

        // The module is not used by this component; it is only checked for null.
        @Deprecated
        public SplashComponentBuilder authenticationModule(SignInModule authenticationModule) {
            Preconditions.checkNotNull(authenticationModule);
            return this;
        }

        public SplashComponentBuilder splashModule(SplashModule splashModule) {
            this.splashModule = Preconditions.checkNotNull(splashModule);
            return this;
        }

        public SplashComponentBuilder paymentInfoStorageActivityModule(PaymentProfileModule paymentInfoStorageActivityModule) {
            this.paymentInfoStorageActivityModule = Preconditions.checkNotNull(paymentInfoStorageActivityModule);
            return this;
        }

        public SplashComponentBuilder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public SplashComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public SplashComponentBuilder paymentMatchCountryInteractorActivityModule(PaymentProfileMatchCountryModule paymentMatchCountryInteractorActivityModule) {
            this.paymentMatchCountryInteractorActivityModule = Preconditions.checkNotNull(paymentMatchCountryInteractorActivityModule);
            return this;
        }

        /**
         * Requires splashModule, activityModule and applicationComponent; checkBuilderRequirement
         * throws IllegalStateException naming the missing class. For example,
         * builder().splashModule(s).activityModule(a).applicationComponent(c).build() succeeds,
         * whereas leaving out activityModule fails on the second check.
         */
        public SplashComponent build() {
            Preconditions.checkBuilderRequirement(this.splashModule, SplashModule.class);
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            // The payment modules are optional; when unset, instances made with their no-argument
            // constructors are used instead.
            if (this.paymentMatchCountryInteractorActivityModule == null) {
                this.paymentMatchCountryInteractorActivityModule = new PaymentProfileMatchCountryModule();
            }
            if (this.paymentInfoStorageActivityModule == null) {
                this.paymentInfoStorageActivityModule = new PaymentProfileModule();
            }
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            // The builder itself is passed in and read by initialize. Calling build() twice gives
            // two components that share the module objects but hold separate scoped instances.
            return new DaggerSplashComponent(this);
        }
    }
}
