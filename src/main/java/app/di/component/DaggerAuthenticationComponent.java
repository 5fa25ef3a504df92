/*
 * Builds the presenters for the sign-in, sign-in form, sign-up form and forgot-password screens
 * and injects each one into its fragment type. A Builder collects an ApplicationComponent and four
 * modules, filling in three of the modules with defaults, and the private constructor then runs
 * initialize once. initialize only wires Provider objects together; no interactor or presenter
 * exists until an inject overload calls get(). Most providers are wrapped in DoubleCheck, so each
 * object is built on first request and reused for the life of this component instance. The nested
 * wrapper classes fetch application-level dependencies from the ApplicationComponent on every
 * get().
 */
package app.di.component;

import androidx.fragment.app.Fragment;

import app.account.interactor.SignInApi;
import app.account.interactor.SignInExecutor;
import app.account.interactor.SignUpSource;
import app.account.interactor.UserSessionManager;
import app.account.interactor.CalnovoSdkFacade;
import app.account.interactor.CountryStateSaver;
import app.account.interactor.PaymentProfileUseCase;
import app.account.interactor.PaymentInfoStorage;
import app.account.interactor.PaymentProfileCountry;
import app.di.factory.PaymentInfoStorageModule;
import app.di.factory.PaymentProfileMatchCountryInteractorFactory3;
import app.di.factory.PaymentProfileMatchCountryCoreModule;
import app.di.factory.PaymentProfileMatchCountryInteractorFactory2;
import app.di.factory.SignInModule;
import app.di.factory.CommonSignInInteractorFactory;
import app.di.factory.CommonSignInInteractorFactory6;
import app.di.factory.ForgotPasswordContractFactory;
import app.di.factory.ForgotPasswordInteractorFactory;
import app.di.factory.ForgotPasswordPresenterFactory;
import app.di.factory.FragmentModule;
import app.di.factory.FragmentFactory;
import app.di.factory.PaymentInfoInteractorFactory;
import app.di.factory.PaymentInformationInteractorFactory;
import app.di.factory.SignInComposedInteractorFactory;
import app.di.factory.NavigatorFactory2;
import app.di.factory.SignInFormContractFactory;
import app.di.factory.SdkInteractorFactory2;
import app.di.factory.SignInFormPresenterFactory;
import app.di.factory.ProvideSignInPresenterFactory;
import app.di.factory.ProvideSignInTypeFactory;
import app.di.factory.SignInTypeSocialFactory3;
import app.di.factory.SignInUseCaseFactory;
import app.di.factory.SignUpContractFactory;
import app.di.factory.ProvideSignUpPresenterFactory;
import app.di.factory.ProvideSignUpUseCaseFactory;
import app.di.factory.ProvideSocialFacebookRepositoryFactory;
import app.di.factory.SocialLoginInteractorFactory;
import app.di.factory.SocialLoginInteractorFactory3;
import app.di.factory.SignUpTypeFactory;
import app.data.library.CountryRepository;
import app.data.library.UserRepository;
import app.data.library.LibraryIssueRepository;
import app.session.SessionManager;
import app.analytics3.AnalyticsTracker;
import app.library.issues2.IssueRepository;
import app.login.state.LoginStateManager;
import app.preferences.UserPreferences;
import app.api.service.AccountService;
import app.api.service.PaymentService;
import app.api.service.CatalogService;
import app.context.BaseViewModel;
import app.navigation.Navigator;
import app.authentication.presenter.SignInPresenter2;
import app.authentication.presenter.SignUpPresenter;
import app.library.issues.SignInDecorator;
import app.account.interactor.EmailInteractor;
import app.account.interactor.AuthConfiguration;
import app.account.interactor.AuthTracker;
import app.auth.view2.ForgotPasswordFragment;
import app.auth.view2.ForgotPasswordFragmentMembersInjector;
import app.auth.view2.ForgotPasswordContract;
import app.auth.view2.ForgotPasswordContract2;
import app.auth.view2.SignInFormFragment;
import app.auth.view2.SignInFormFragmentMembersInjector;
import app.auth.view2.SignInFragment;
import app.auth.view2.SignInFragmentMembersInjector;
import app.auth.view2.SignUpFormFragment;
import app.auth.view2.SignUpFormFragmentMembersInjector;
import app.auth.view2.ZenithSignUpView;
import app.auth.view2.AuthViewTypeOptions;
import app.auth.view2.SignUpView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthenticationComponent implements FragmentInjector {
    /**
     * Supplies the BaseViewModel from applicationComponent.app() and is shared by the three type
     * factories: sign-in, social sign-in and sign-up.
     */
    private AppProvider appProvider;

    /**
     * Backend account service, passed to the sign-in use case, the social-login interactor and the
     * forgot-password interactor.
     */
    private AuthenticationBackendRepositoryProvider authenticationBackendRepositoryProvider;

    /**
     * Authentication configuration, given to the sign-in form, sign-up and sign-in presenters but
     * not to the forgot-password presenter.
     */
    private AuthenticationConfigurationInteractorProvider authenticationConfigurationInteractorProvider;

    /**
     * User database repository, read by the common sign-in interactor, the payment-info interactor
     * and the sign-up use case.
     */
    private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

    /**
     * Payment service, consumed only by the payment-info interactor.
     */
    private CommerceApiRepositoryProvider commerceApiRepositoryProvider;

    /**
     * Fields ending in $app_releaseProvider hold factory results. Most are passed through
     * DoubleCheck.provider first; the type factories at 129, 131 and 147 are stored as created.
     */
    private Provider<Fragment> fragment$app_releaseProvider;

    /**
     * The project id provider feeds only the payment-info interactor; its get() is the one wrapper
     * here with no null check.
     */
    private ProjectIdProvider getProjectIdProvider;

    /**
     * Catalog backend service, used by the match-country interactor, the payment-info interactor
     * and the sign-up use case.
     */
    private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

    /**
     * Library issue repository, passed to the common sign-in interactor and the sign-up use case.
     */
    private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

    /**
     * Country repository, wired only into the sign-up use case.
     */
    private ProjectConfigurationRepositoryProvider projectConfigurationRepositoryProvider;

    /**
     * Shared by the sign-in use case and the social-login interactor; because it is
     * DoubleCheck-wrapped, both receive the same SignInDecorator once it has been built.
     */
    private Provider<SignInDecorator> provideCommonSignInInteractor$app_releaseProvider;

    /**
     * The forgot-password contract, interactor and presenter fields form one chain: the presenter
     * is built from the other two, and only the presenter is read outside initialize.
     */
    private Provider<ForgotPasswordContract2> provideForgotPasswordContract$app_releaseProvider;

    private Provider<EmailInteractor> provideForgotPasswordInteractor$app_releaseProvider;

    private Provider<ForgotPasswordContract> provideForgotPasswordPresenter$app_releaseProvider;

    /**
     * Session-manager provider, passed to the common sign-in interactor and the sign-up use case.
     */
    private LocalyticsRepositoryProvider provideLocalyticsRepositoryProvider;

    /**
     * Navigator built from the fragment provider; the sign-up presenter is its only consumer.
     */
    private Provider<Navigator> provideNavigator$app_releaseProvider;

    /**
     * Payment-info interactor, which the payment-information interactor below is built from.
     */
    private Provider<PaymentProfileUseCase> providePaymentInfoInteractor$app_releaseProvider;

    private Provider<CountryStateSaver> providePaymentInformationInteractor$app_releaseProvider;

    /**
     * Holds the PaymentInfoStorage built from the storage module; the field with the same name
     * plus a 2 holds a different type, PaymentProfileCountry, that takes this one as an input.
     */
    private Provider<PaymentInfoStorage> providePaymentProfileMatchCountryInteractorProvider;

    private Provider<PaymentProfileCountry> providePaymentProfileMatchCountryInteractorProvider2;

    /**
     * Composed sign-in interactor combining the sign-in use case with the payment and country
     * interactors; it feeds the sign-in form presenter.
     */
    private Provider<SignInApi> provideSignInComposedInteractor$app_releaseProvider;

    private Provider<ZenithSignUpView> provideSignInFormContract$app_releaseProvider;

    private Provider<SignInPresenter2> provideSignInFormPresenter$app_releaseProvider;

    /**
     * Typed as AuthViewTypeOptions, yet its value is what inject(SignInFragment) hands to
     * SignInFragmentMembersInjector.injectPresenter.
     */
    private Provider<AuthViewTypeOptions> provideSignInPresenter$app_releaseProvider;

    /**
     * Kept as the bare factory rather than a DoubleCheck wrapper, so each get() through it goes
     * back to the factory instead of returning a cached value; the social sign-in and sign-up type
     * fields below are kept the same way.
     */
    private ProvideSignInTypeFactory provideSignInType$app_releaseProvider;

    private SignInTypeSocialFactory3 provideSignInTypeSocial$app_releaseProvider;

    private Provider<SignInExecutor> provideSignInUseCase$app_releaseProvider;

    private Provider<SignUpView> provideSignUpContract$app_releaseProvider;

    private Provider<SignUpPresenter> provideSignUpPresenter$app_releaseProvider;

    private Provider<SignUpSource> provideSignUpUseCase$app_releaseProvider;

    /**
     * Built from the authentication module alone and passed only to the social-login interactor.
     */
    private Provider<LoginStateManager> provideSocialFacebookRepository$app_releaseProvider;

    /**
     * Social-login interactor, read only by the sign-in form presenter.
     */
    private Provider<UserSessionManager> provideSocialLoginInteractor$app_releaseProvider;

    private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

    private SignUpTypeFactory providesSignUpType$app_releaseProvider;

    /**
     * Tracking interactor, shared by the sign-in form and sign-up presenters.
     */
    private TrackingInteractorProvider trackingInteractorProvider;

    /**
     * Referenced by six factories in initialize, more than any other dependency: common sign-in,
     * payment storage, match-country, composed sign-in, the sign-in form presenter and the sign-up
     * use case.
     */
    private UserManagerRepositoryProvider userManagerRepositoryProvider;

    /**
     * Analytics tracker, passed to the common sign-in, payment-info, sign-up and forgot-password
     * factories.
     */
    private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

    /**
     * SDK-backed IssueRepository, used only to build the SDK interactor.
     */
    private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

    /**
     * Private, so instances come only from Builder.build after its checks have run; every provider
     * field is assigned here and nowhere else.
     */
    private DaggerAuthenticationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every provider field exactly once, in dependency order. Each factory receives a
     * field's current object rather than looking the field up later, so using a field before its
     * own assignment would hand the factory null and fail only when that factory's get() runs. For
     * example, the common sign-in interactor needs the SDK interactor, which needs the SDK
     * repository provider, so those three statements must stay in that order.
     */
    private void initialize(final Builder builder) {
        // The sign-in form contract depends only on the authentication module, so it can be
        // created first; it is consumed by the form presenter near the end.
        this.provideSignInFormContract$app_releaseProvider = DoubleCheck.provider(SignInFormContractFactory.create(builder.authenticationModule));
        this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(builder.applicationComponent);
        this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
        this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
        this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
        this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
        // Comes from the fragment module, not the authentication module, and is reused by both the
        // common sign-in interactor and the sign-up use case.
        this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(SdkInteractorFactory2.create(builder.fragmentModule, this.calnovoSdkRepositoryProvider));
        this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
        this.provideLocalyticsRepositoryProvider = new LocalyticsRepositoryProvider(builder.applicationComponent);
        this.provideCommonSignInInteractor$app_releaseProvider = DoubleCheck.provider(CommonSignInInteractorFactory6.create(builder.authenticationModule, this.authenticationDatabaseRepositoryProvider, this.userManagerRepositoryProvider, this.newsstandsDatabaseRepositoryProvider, this.provideCalnovoSdkInteractor$app_releaseProvider, this.calnovoAnalyticsRepositoryProvider, this.provideLocalyticsRepositoryProvider));
        this.appProvider = new AppProvider(builder.applicationComponent);
        // The result is passed into the sign-in use case unwrapped, so that use case gets a
        // provider that asks the factory again on each get().
        this.provideSignInType$app_releaseProvider = ProvideSignInTypeFactory.create(builder.authenticationModule, this.appProvider);
        this.provideSignInUseCase$app_releaseProvider = DoubleCheck.provider(SignInUseCaseFactory.create(builder.authenticationModule, this.authenticationBackendRepositoryProvider, this.provideCommonSignInInteractor$app_releaseProvider, this.provideSignInType$app_releaseProvider));
        this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(builder.applicationComponent);
        this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
        // The storage interactor has to exist before the match-country interactor on the next
        // line, which takes it as an input; both are reused by the payment and composed sign-in
        // interactors.
        this.providePaymentProfileMatchCountryInteractorProvider = DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory3.create(builder.paymentInfoStorageFragmentModule, this.userManagerRepositoryProvider));
        this.providePaymentProfileMatchCountryInteractorProvider2 = DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory2.create(builder.paymentMatchCountryInteractorFragmentModule, this.newsstandsBackendRepositoryProvider, this.providePaymentProfileMatchCountryInteractorProvider, this.userManagerRepositoryProvider));
        this.getProjectIdProvider = new ProjectIdProvider(builder.applicationComponent);
        this.providePaymentInfoInteractor$app_releaseProvider = DoubleCheck.provider(PaymentInfoInteractorFactory.create(builder.authenticationModule, this.commerceApiRepositoryProvider, this.authenticationDatabaseRepositoryProvider, this.calnovoAnalyticsRepositoryProvider, this.newsstandsBackendRepositoryProvider, this.providePaymentProfileMatchCountryInteractorProvider2, this.getProjectIdProvider));
        this.providePaymentInformationInteractor$app_releaseProvider = DoubleCheck.provider(PaymentInformationInteractorFactory.create(builder.authenticationModule, this.providePaymentInfoInteractor$app_releaseProvider, this.providePaymentProfileMatchCountryInteractorProvider));
        // All four inputs are assigned earlier in this method; moving this statement above any of
        // them would pass a null provider to the factory.
        this.provideSignInComposedInteractor$app_releaseProvider = DoubleCheck.provider(SignInComposedInteractorFactory.create(builder.authenticationModule, this.provideSignInUseCase$app_releaseProvider, this.providePaymentInformationInteractor$app_releaseProvider, this.providePaymentProfileMatchCountryInteractorProvider2, this.userManagerRepositoryProvider));
        this.provideSocialFacebookRepository$app_releaseProvider = DoubleCheck.provider(ProvideSocialFacebookRepositoryFactory.create(builder.authenticationModule));
        this.provideSignInTypeSocial$app_releaseProvider = SignInTypeSocialFactory3.create(builder.authenticationModule, this.appProvider);
        // Combines the backend service, the social repository, the shared common sign-in
        // interactor and the social sign-in type.
        this.provideSocialLoginInteractor$app_releaseProvider = DoubleCheck.provider(SocialLoginInteractorFactory3.create(builder.authenticationModule, this.authenticationBackendRepositoryProvider, this.provideSocialFacebookRepository$app_releaseProvider, this.provideCommonSignInInteractor$app_releaseProvider, this.provideSignInTypeSocial$app_releaseProvider));
        this.authenticationConfigurationInteractorProvider = new AuthenticationConfigurationInteractorProvider(builder.applicationComponent);
        this.trackingInteractorProvider = new TrackingInteractorProvider(builder.applicationComponent);
        // The sign-in form presenter is where the composed and the social sign-in interactors
        // meet, so both must be assigned before this statement.
        this.provideSignInFormPresenter$app_releaseProvider = DoubleCheck.provider(SignInFormPresenterFactory.create(builder.authenticationModule, this.provideSignInFormContract$app_releaseProvider, this.provideSignInComposedInteractor$app_releaseProvider, this.provideSocialLoginInteractor$app_releaseProvider, this.authenticationConfigurationInteractorProvider, this.userManagerRepositoryProvider, this.trackingInteractorProvider));
        this.provideSignUpContract$app_releaseProvider = DoubleCheck.provider(SignUpContractFactory.create(builder.authenticationModule));
        this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(builder.applicationComponent);
        this.providesSignUpType$app_releaseProvider = SignUpTypeFactory.create(builder.authenticationModule, this.appProvider);
        this.provideSignUpUseCase$app_releaseProvider = DoubleCheck.provider(ProvideSignUpUseCaseFactory.create(builder.authenticationModule, this.newsstandsBackendRepositoryProvider, this.authenticationDatabaseRepositoryProvider, this.newsstandsDatabaseRepositoryProvider, this.userManagerRepositoryProvider, this.projectConfigurationRepositoryProvider, this.provideCalnovoSdkInteractor$app_releaseProvider, this.calnovoAnalyticsRepositoryProvider, this.provideLocalyticsRepositoryProvider, this.providesSignUpType$app_releaseProvider));
        // The fragment provider must come before the navigator, which is built from it.
        this.fragment$app_releaseProvider = DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
        this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory2.create(builder.fragmentModule, this.fragment$app_releaseProvider));
        this.provideSignUpPresenter$app_releaseProvider = DoubleCheck.provider(ProvideSignUpPresenterFactory.create(builder.authenticationModule, this.provideSignUpContract$app_releaseProvider, this.provideSignUpUseCase$app_releaseProvider, this.trackingInteractorProvider, this.authenticationConfigurationInteractorProvider, this.provideNavigator$app_releaseProvider));
        this.provideForgotPasswordContract$app_releaseProvider = DoubleCheck.provider(ForgotPasswordContractFactory.create(builder.authenticationModule));
        this.provideForgotPasswordInteractor$app_releaseProvider = DoubleCheck.provider(ForgotPasswordInteractorFactory.create(builder.authenticationModule, this.authenticationBackendRepositoryProvider, this.calnovoAnalyticsRepositoryProvider));
        // Built from the contract and interactor of the two previous statements; forgot-password
        // wiring uses nothing from the payment or SDK chains.
        this.provideForgotPasswordPresenter$app_releaseProvider = DoubleCheck.provider(ForgotPasswordPresenterFactory.create(builder.authenticationModule, this.provideForgotPasswordContract$app_releaseProvider, this.provideForgotPasswordInteractor$app_releaseProvider));
        // The sign-in presenter needs only the authentication configuration, so it can sit last
        // without ordering constraints.
        this.provideSignInPresenter$app_releaseProvider = DoubleCheck.provider(ProvideSignInPresenterFactory.create(builder.authenticationModule, this.authenticationConfigurationInteractorProvider));
    }

    /**
     * The first get() on the cached presenter provider builds the contract, the interactor and the
     * presenter; later calls return that same presenter. The same fragment is returned after its
     * field has been set.
     */
    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
        ForgotPasswordFragmentMembersInjector.injectForgotPasswordPresenterImpl(instance, this.provideForgotPasswordPresenter$app_releaseProvider.get());
        return instance;
    }

    private SignInFormFragment injectSignInFormFragment(SignInFormFragment instance) {
        SignInFormFragmentMembersInjector.injectPresenter(instance, this.provideSignInFormPresenter$app_releaseProvider.get());
        return instance;
    }

    private SignInFragment injectSignInFragment(SignInFragment instance) {
        SignInFragmentMembersInjector.injectPresenter(instance, this.provideSignInPresenter$app_releaseProvider.get());
        return instance;
    }

    private SignUpFormFragment injectSignUpFormFragment(SignUpFormFragment instance) {
        SignUpFormFragmentMembersInjector.injectPresenter(instance, this.provideSignUpPresenter$app_releaseProvider.get());
        return instance;
    }

    /**
     * Delegates to the private helper and drops its return value; calling inject on several
     * fragments of one type gives them all the same cached presenter.
     */
    @Override
    public void inject(ForgotPasswordFragment fragment) {
        injectForgotPasswordFragment(fragment);
    }

    @Override
    public void inject(SignInFormFragment fragment) {
        injectSignInFormFragment(fragment);
    }

    @Override
    public void inject(SignInFragment fragment) {
        injectSignInFragment(fragment);
    }

    @Override
    public void inject(SignUpFormFragment fragment) {
        injectSignUpFormFragment(fragment);
    }

    /**
     * Adapts one ApplicationComponent accessor into a Provider. get() asks the component each
     * time, and Preconditions.checkNotNull turns a null result into a NullPointerException
     * carrying the message; the other wrapper classes below follow the same pattern.
     */
    private static class AppProvider implements Provider<BaseViewModel> {
        private final ApplicationComponent applicationComponent;

        AppProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public BaseViewModel get() {
            return Preconditions.checkNotNull(this.applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    private static class AuthenticationConfigurationInteractorProvider implements Provider<AuthConfiguration> {
        private final ApplicationComponent applicationComponent;

        AuthenticationConfigurationInteractorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AuthConfiguration get() {
            return Preconditions.checkNotNull(this.applicationComponent.authenticationConfigurationInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
        private final ApplicationComponent applicationComponent;

        AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserRepository get() {
            return Preconditions.checkNotNull(this.applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CommerceApiRepositoryProvider implements Provider<PaymentService> {
        private final ApplicationComponent applicationComponent;

        CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PaymentService get() {
            return Preconditions.checkNotNull(this.applicationComponent.commerceApiRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
     * Unlike the other wrappers, get() has no null check and returns whatever getProjectId()
     * yields.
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

    private static class TrackingInteractorProvider implements Provider<AuthTracker> {
        private final ApplicationComponent applicationComponent;

        TrackingInteractorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AuthTracker get() {
            return Preconditions.checkNotNull(this.applicationComponent.trackingInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    private static class LocalyticsRepositoryProvider implements Provider<SessionManager> {
        private final ApplicationComponent applicationComponent;

        LocalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SessionManager get() {
            return Preconditions.checkNotNull(this.applicationComponent.provideLocalyticsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the application component and four modules. Each setter rejects null at once with a
     * NullPointerException, so a field left null means its setter was never called.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private SignInModule authenticationModule;
        private FragmentModule fragmentModule;
        private PaymentInfoStorageModule paymentInfoStorageFragmentModule;
        private PaymentProfileMatchCountryCoreModule paymentMatchCountryInteractorFragmentModule;

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder authenticationModule(SignInModule authenticationModule) {
            this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
            return this;
        }

        /**
         * Three modules fall back to fresh no-argument instances, while fragmentModule and
         * applicationComponent must be supplied, and checkBuilderRequirement throws an
         * IllegalStateException naming the missing class. fragmentModule is checked first, so a
         * builder missing both reports FragmentModule. Defaults are stored back into the builder,
         * so a second build call shares the same module objects with the first component.
         */
        public FragmentInjector build() {
            if (this.authenticationModule == null) {
                this.authenticationModule = new SignInModule();
            }
            Preconditions.checkBuilderRequirement(this.fragmentModule, FragmentModule.class);
            if (this.paymentMatchCountryInteractorFragmentModule == null) {
                this.paymentMatchCountryInteractorFragmentModule = new PaymentProfileMatchCountryCoreModule();
            }
            if (this.paymentInfoStorageFragmentModule == null) {
                this.paymentInfoStorageFragmentModule = new PaymentInfoStorageModule();
            }
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            // The new component's factories keep references to the builder's current module
            // objects; setter calls made after this do not change an already built component.
            return new DaggerAuthenticationComponent(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder paymentInfoStorageFragmentModule(PaymentInfoStorageModule paymentInfoStorageModule) {
            this.paymentInfoStorageFragmentModule = Preconditions.checkNotNull(paymentInfoStorageModule);
            return this;
        }

        public Builder paymentMatchCountryInteractorFragmentModule(PaymentProfileMatchCountryCoreModule paymentProfileMatchCountryCoreModule) {
            this.paymentMatchCountryInteractorFragmentModule = Preconditions.checkNotNull(paymentProfileMatchCountryCoreModule);
            return this;
        }

        /**
         * Private, so builders are obtained only through the static builder() method.
         */
        private Builder() {
        }
    }
}
