/*
 * Wires the authentication screens: email sign-in, sign-up, forgot password, Facebook social login
 * and Auth0 sign-in. Email, social and Auth0 sign-in all receive the SignInDecorator built by
 * provideCommonSignInInteractor. Email sign-in is wrapped with payment-country handling before it
 * reaches SignInPresenter2. The four view contracts live in lateinit fields, and each secondary
 * constructor sets exactly one of them. Only the matching provide*Contract method can be called;
 * the others throw UninitializedPropertyAccessException. Named string labels record which sign-in
 * type each path reports.
 */
package app.di.factory

import androidx.fragment.app.Fragment
import app.account.interactor.Authenticator as Auth0SignInInteractor
import app.account.interactor.Auth0SignInProvider
import app.account.interactor.AuthConfiguration
import app.account.interactor.AuthTracker
import app.account.interactor.CountryStateSaveInteractorImpl
import app.account.interactor.CountryStateSaver
import app.account.interactor.EmailInteractor
import app.account.interactor.EmailSignInExecutor
import app.account.interactor.ForgotPasswordInteractor
import app.account.interactor.PaymentInfoStorage
import app.account.interactor.PaymentMethodInteractorImpl
import app.account.interactor.PaymentProfileCountry
import app.account.interactor.PaymentProfileUseCase
import app.account.interactor.CalnovoSdkFacade
import app.account.interactor.SignInAndMatchCountryInteractor
import app.account.interactor.SignInApi
import app.account.interactor.SignInExecutor
import app.account.interactor.SignUpInteractor
import app.account.interactor.SignUpSource
import app.account.interactor.SocialSessionInteractor
import app.account.interactor.UserSessionManager
import app.api.service.AccountService
import app.api.service.CatalogService
import app.api.service.PaymentService
import app.api.service.SignInService
import app.auth.view2.AuthViewTypeOptions
import app.auth.view2.ForgotPasswordContract2
import app.auth.view2.ForgotPasswordContract
import app.auth.view2.PartialSignUpView
import app.auth.view2.SignUpView
import app.auth.view2.ZenithSignUpView
import app.authentication.presenter.AuthOptionsPresenter
import app.authentication.presenter.ForgotPasswordPresenter2
import app.authentication.presenter.SignInPresenter2
import app.authentication.presenter.SignUpPresenter
import app.analytics3.AnalyticsTracker
import app.auth0.Auth0Authenticator
import app.context.BaseViewModel
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.library.issues.DefaultSignInDecorator
import app.library.issues.SignInDecorator
import app.login.auth.Authenticator
import app.login.state.LoginStateManager
import app.navigation.Navigator
import app.preferences.UserPreferences
import app.session.SessionManager
import c.h.b.a.a.social.FacebookSessionManager
import com.audiencemedia.app483.R
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Sign in Module which includes the following use cases/presenters:
 * 1. Facebook SignIn
 * 2. Account SignIn
 * 3. Forgot password
 */
class SignInModule() : IssuesModule() {

    /**
     * This and the sign-up label read the same string resource, so email sign-in, sign-up and
     * Auth0 sign-in all report one type value.
     */
    @Named("signInType")
    internal fun provideSignInType(app: BaseViewModel): String {
        return app.getString(R.string.an_value_sign_in_type_calnovo)
    }

    @Named("signUpType")
    internal fun providesSignUpType(app: BaseViewModel): String {
        return app.getString(R.string.an_value_sign_in_type_calnovo)
    }

    /**
     * Email sign-in executor built from the account service, the shared decorator and the sign-in
     * label.
     */
    internal fun provideSignInUseCase(
        authenticationApiRepository: app.api.service.AccountService,
        commonSignInInteractor: SignInDecorator,
        @Named("signInType") signInType: String
    ): SignInExecutor = EmailSignInExecutor(
        authenticationApiRepository,
        commonSignInInteractor,
        signInType
    )

    /**
     * A separate label read from its own resource; in this module it is consumed only by
     * provideSocialLoginInteractor.
     */
    @Named("signInTypeSocial")
    internal fun provideSignInTypeSocial(app: BaseViewModel): String =
        app.getString(R.string.an_value_sign_in_type_social)

    /**
     * Uses the same account service as email sign-in, plus analytics.
     */
    internal fun provideForgotPasswordInteractor(
        authenticationApiRepository: app.api.service.AccountService,
        calnovoAnalyticsRepository: AnalyticsTracker
    ): EmailInteractor = ForgotPasswordInteractor(
        authenticationApiRepository,
        calnovoAnalyticsRepository
    )

    /**
     * Creates a new Facebook session manager on every call; it feeds provideSocialLoginInteractor.
     */
    internal fun provideSocialFacebookRepository(): LoginStateManager =
        FacebookSessionManager()

    /**
     * The constructor takes user preferences before the country matcher, which is the reverse of
     * this method's parameter order.
     */
    internal fun provideSignInComposedInteractor(
        signInInteractor: SignInExecutor,
        paymentCountryInfoInteractor: CountryStateSaver,
        paymentProfileMatchCountryInteractor: PaymentProfileCountry,
        userManagerRepository: UserPreferences
    ): SignInApi = SignInAndMatchCountryInteractor(
        signInInteractor,
        paymentCountryInfoInteractor,
        userManagerRepository,
        paymentProfileMatchCountryInteractor
    )

    /**
     * Passes all nine dependencies in their declared order, ending with the sign-up label.
     */
    internal fun provideSignUpUseCase(
        newsstandsApiRepository: app.api.service.CatalogService,
        authenticationDatabaseRepository: UserRepository,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        userManagerRepository: UserPreferences,
        projectConfigurationRepository: CountryRepository,
        calnovoSdkInteractor: CalnovoSdkFacade,
        calnovoAnalyticsRepository: AnalyticsTracker,
        localyticsRepository: app.session.SessionManager,
        @Named("signUpType") signUpType: String
    ): SignUpSource = SignUpInteractor(
        newsstandsApiRepository,
        authenticationDatabaseRepository,
        newsstandsDatabaseRepository,
        userManagerRepository,
        projectConfigurationRepository,
        calnovoSdkInteractor,
        calnovoAnalyticsRepository,
        localyticsRepository,
        signUpType
    )

    /**
     * Despite its name, this builds the auth options presenter, and it takes the IO scheduler
     * before the main-thread one, unlike the other presenters here.
     */
    internal fun provideSignInPresenter(
        authenticationConfigurationInteractor: AuthConfiguration
    ): AuthViewTypeOptions =
        AuthOptionsPresenter(
            authenticationConfigurationInteractor,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )

    /**
     * Returns the contract set by the ForgotPasswordContract2 constructor; it throws if the module
     * was built any other way.
     */
    internal fun provideForgotPasswordContract(): ForgotPasswordContract2 {
        return forgotPasswordContract
    }

    /**
     * Pairs the view contract with the interactor type that provideForgotPasswordInteractor
     * returns.
     */
    internal fun provideForgotPasswordPresenter(
        forgotPasswordContract: ForgotPasswordContract2,
        forgotPasswordInteractor: EmailInteractor
    ): ForgotPasswordContract =
        ForgotPasswordPresenter2(
            forgotPasswordContract,
            forgotPasswordInteractor,
            AndroidSchedulers.mainThread(),
            Schedulers.io()
        )

    /**
     * The no-argument primary constructor leaves all four lateinit view fields unset.
     */
    private lateinit var forgotPasswordContract: ForgotPasswordContract2

    private lateinit var signInContract: PartialSignUpView

    /**
     * Only works when the PartialSignUpView constructor was used.
     */
    internal fun provideSignInContract(): PartialSignUpView {
        return signInContract
    }

    /**
     * Only works when the ZenithSignUpView constructor was used.
     */
    internal fun provideSignInFormContract(): ZenithSignUpView {
        return signInFormContract
    }

    private lateinit var signInFormContract: ZenithSignUpView

    /**
     * The tracking interactor is the last parameter but goes third in the constructor, ahead of
     * the social login interactor.
     */
    internal fun provideSignInFormPresenter(
        signInFormContract: ZenithSignUpView,
        signInComposedInteractor: SignInApi,
        socialLoginInteractor: UserSessionManager,
        authenticationConfigurationInteractor: AuthConfiguration,
        userManagerRepository: UserPreferences,
        authenticationTrackingInteractor: AuthTracker
    ): SignInPresenter2 =
        SignInPresenter2(
            signInFormContract,
            signInComposedInteractor,
            authenticationTrackingInteractor,
            socialLoginInteractor,
            authenticationConfigurationInteractor,
            userManagerRepository,
            AndroidSchedulers.mainThread(),
            Schedulers.io()
        )

    private lateinit var signUpContract: SignUpView

    /**
     * Only works when the SignUpView constructor was used.
     */
    internal fun provideSignUpContract(): SignUpView {
        return signUpContract
    }

    /**
     * The navigator goes last in the constructor, after both schedulers.
     */
    internal fun provideSignUpPresenter(
        signUpContract: SignUpView,
        signUpInteractor: SignUpSource,
        authenticationTrackingInteractor: AuthTracker,
        authenticationConfigurationInteractor: AuthConfiguration,
        navigator: Navigator
    ): SignUpPresenter =
        SignUpPresenter(
            signUpContract,
            signUpInteractor,
            authenticationTrackingInteractor,
            authenticationConfigurationInteractor,
            AndroidSchedulers.mainThread(),
            Schedulers.io(),
            navigator
        )

    /**
     * Social login combines the account service, the Facebook session manager and the shared
     * decorator, and is tagged with the social label.
     */
    internal fun provideSocialLoginInteractor(
        authenticationApiRepository: app.api.service.AccountService,
        socialFacebookRepository: LoginStateManager,
        commonSignInInteractor: SignInDecorator,
        @Named("signInTypeSocial") signInType: String
    ): UserSessionManager = SocialSessionInteractor(
        authenticationApiRepository,
        socialFacebookRepository,
        commonSignInInteractor,
        signInType
    )

    /**
     * Each secondary constructor delegates to the primary one and then fills a single view field,
     * so one module instance serves one screen type.
     */
    constructor(signInContract: PartialSignUpView) : this() {
        this.signInContract = signInContract
    }

    constructor(signInFormContract: ZenithSignUpView) : this() {
        this.signInFormContract = signInFormContract
    }

    constructor(signUpContract: SignUpView) : this() {
        this.signUpContract = signUpContract
    }

    constructor(forgotPasswordContract: ForgotPasswordContract2) : this() {
        this.forgotPasswordContract = forgotPasswordContract
    }

    /**
     * The Auth0 authenticator is built from the navigator alone.
     */
    internal fun providePlingAuthenticationRepository(navigator: Navigator) : Authenticator =
        Auth0Authenticator(
            navigator
        )

    /**
     * Holds the post-sign-in steps shared by the email, social and Auth0 paths, built from six
     * dependencies.
     */
    internal fun provideCommonSignInInteractor(
        authenticationDatabaseRepository: UserRepository,
        userManagerRepository: UserPreferences,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        calnovoSdkInteractor: CalnovoSdkFacade,
        calnovoAnalyticsRepository: AnalyticsTracker,
        localyticsRepository: app.session.SessionManager
    ) : SignInDecorator =
        DefaultSignInDecorator(
            authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository,
            calnovoSdkInteractor, calnovoAnalyticsRepository, localyticsRepository
        )

    /**
     * Uses the fragment's host activity, so it throws a NullPointerException if the fragment is
     * detached; it reuses the same sign-in label as email sign-in.
     */
    internal fun providePlingAuthenticationInteractor(
        fragment: Fragment,
        auth0AuthenticationRepository: Authenticator,
        auth0AuthenticationApiRepository: SignInService,
        commonSignInInteractor: SignInDecorator,
        userManagerRepository: UserPreferences,
        calnovoAnalyticsRepository: AnalyticsTracker,
        @Named("signInType") signInType: String
    ) : Auth0SignInInteractor =
        Auth0SignInProvider(
            fragment.activity!!, auth0AuthenticationRepository, auth0AuthenticationApiRepository,
            commonSignInInteractor, userManagerRepository, calnovoAnalyticsRepository, signInType
        )

    /**
     * Combines the payment profile use case with storage into the CountryStateSaver that
     * provideSignInComposedInteractor consumes.
     */
    internal fun providePaymentInformationInteractor(
        paymentInfoInteractor: PaymentProfileUseCase,
        paymentInfoStorageInteractor: PaymentInfoStorage
    ): CountryStateSaver {
        return CountryStateSaveInteractorImpl(paymentInfoInteractor, paymentInfoStorageInteractor)
    }

    internal fun providePaymentInfoInteractor(
        commerceApiRepository: PaymentService,
        authenticationDatabaseRepository: UserRepository,
        calnovoAnalyticsRepository: AnalyticsTracker,
        newsstandsApiRepository: CatalogService,
        paymentProfileMatchCountryInteractor: PaymentProfileCountry,
        @Named("projectId") projectId: Int
    ): PaymentProfileUseCase {
        // projectId is resolved through the "projectId" qualifier and passed last.
        return PaymentMethodInteractorImpl(
            commerceApiRepository,
            authenticationDatabaseRepository,
            calnovoAnalyticsRepository,
            paymentProfileMatchCountryInteractor,
            projectId
        )
    }
}
