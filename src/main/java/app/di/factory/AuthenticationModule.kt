/*
 * Builds the sign-in object graph for one authentication screen. The view passed to the module
 * constructor is bound as AuthenticationFlowView, and a SignInPresenter is built around it. That
 * presenter's SignInInteractor2 is assembled from a SignInDecorator and the sign-in type string.
 * Dagger resolves the chain bottom-up: provideSignInType and provideCommonSignInInteractor feed
 * provideAuthenticationUseCase, which feeds provideAuthenticationPresenter. None of the methods
 * carry a scope, so each request makes a fresh presenter, interactor and decorator.
 */
package app.di.factory

import app.account.interactor.AuthTracker
import app.account.interactor.SignInInteractor2
import app.account.interactor.SignInInteractorImpl
import app.analytics3.AnalyticsTracker
import app.api.service.FullSignInService
import app.authentication.presenter.SignInPresenter
import app.context.BaseViewModel
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.library.issues.DefaultSignInDecorator
import app.library.issues.SignInDecorator
import app.preferences.UserPreferences
import app.session.SessionManager
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationFlowView
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationPresenter
import app.account.interactor.CalnovoSdkFacade
import dagger.Module
import dagger.Provides
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class AuthenticationModule(private val authenticationContract: AuthenticationFlowView) {

    /**
     * The view parameter is satisfied by provideSignInContract, so the presenter talks to the same
     * AuthenticationFlowView the module was built with. The RxJava main-thread and io schedulers
     * are the last two constructor arguments, in that order; swapping them would still compile
     * because both are Scheduler.
     */
    @Provides
    internal fun provideAuthenticationPresenter(
        fenravoAuthenticationContract: AuthenticationFlowView,
        signInInteractor: SignInInteractor2,
        authenticationTrackingInteractor: AuthTracker
    ): AuthenticationPresenter =
        SignInPresenter(
            fenravoAuthenticationContract,
            signInInteractor,
            authenticationTrackingInteractor,
            AndroidSchedulers.mainThread(),
            Schedulers.io()
        )

    @Provides
    internal fun provideAuthenticationUseCase(
        authenticationApiRepository: FullSignInService,
        commonSignInInteractor: SignInDecorator,
        authenticationDatabaseRepository: UserRepository,
        calnovoAnalyticsRepository: AnalyticsTracker,
        @Named("signInType") signInType: String
    ): SignInInteractor2 =
        SignInInteractorImpl(
            authenticationApiRepository,
            commonSignInInteractor,
            authenticationDatabaseRepository,
            calnovoAnalyticsRepository,
            signInType
        )

    /**
     * No scope annotation, so each injection point gets its own decorator, while the database
     * repositories it wraps are singletons from DatabaseModule.
     */
    @Provides
    internal fun provideCommonSignInInteractor(
        authenticationDatabaseRepository: UserRepository,
        userManagerRepository: UserPreferences,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        calnovoSdkInteractor: CalnovoSdkFacade,
        calnovoAnalyticsRepository: AnalyticsTracker,
        localyticsRepository: SessionManager
    ): SignInDecorator =
            DefaultSignInDecorator(
                    authenticationDatabaseRepository,
                    userManagerRepository,
                    newsstandsDatabaseRepository,
                    calnovoSdkInteractor,
                    calnovoAnalyticsRepository,
                    localyticsRepository
            )

    @Provides
    internal fun provideSignInContract(): AuthenticationFlowView = authenticationContract

    /**
     * Reads the value from Android string resources through getString on the injected
     * BaseViewModel, so that type must be bound in the graph and the resource must exist in the
     * app's R class.
     */
    @Provides
    @Named("signInType")
    internal fun provideSignInType(app: BaseViewModel): String =
        app.getString(R.string.an_value_sign_in_type_gigya)

}
