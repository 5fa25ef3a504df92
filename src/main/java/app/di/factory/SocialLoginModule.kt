/*
 * Wires the Facebook sign-in flow. The presenter calls a UserSessionManager, built as
 * SocialSessionInteractor from the account API, a Facebook session manager, the shared sign-in
 * decorator and a named sign-in type. The view given to the constructor reaches only the
 * presenter. All bindings are unscoped, so each injection creates new objects.
 */
package app.di.factory

import app.account.interactor.SocialSessionInteractor
import app.account.interactor.UserSessionManager
import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import c.h.b.a.a.social.FacebookSessionManager
import app.context.BaseViewModel
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.library.issues.DefaultSignInDecorator
import app.library.issues.SignInDecorator
import app.login.state.LoginStateManager
import app.preferences.UserPreferences
import app.session.SessionManager
import app.account.interactor.CalnovoSdkFacade
import app.auth.view.AuthResultView
import app.auth.view.FacebookSignInPresenter
import app.authentication.presenter.SocialLoginPresenter
import com.audiencemedia.app483.R
import dagger.Module
import dagger.Provides
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class SocialLoginModule(private val view: AuthResultView) {

    /**
     * The schedulers here come io first, then main thread, the opposite of the Auth0 and search
     * presenters. Each order must match its own constructor.
     */
    @Provides
    internal fun provideFacebookAuthButtonPresenter(userManagerRepository: UserPreferences,
                                                    socialLoginInteractor: UserSessionManager,
                                                    calnovoAnalyticsRepository: AnalyticsTracker):
            FacebookSignInPresenter = SocialLoginPresenter(userManagerRepository, socialLoginInteractor, view,
            Schedulers.io(), AndroidSchedulers.mainThread(), calnovoAnalyticsRepository)

    /**
     * This qualifier is separate from Auth0's "signInType", so both labels can exist as String
     * bindings in one graph.
     */
    @Provides @Named ("signInTypeSocial")
    internal fun provideSignInTypeSocial(app: BaseViewModel) = app.getString(
            R.string.an_value_sign_in_type_social)

    /**
     * The signInType argument is the social label from provideSignInTypeSocial, not the Auth0 one.
     */
    @Provides
    internal fun provideSocialLoginInteractor(authenticationApiRepository: AccountService,
                                              socialFacebookRepository: LoginStateManager,
                                              commonSignInInteractor: SignInDecorator,
                                              @Named ("signInTypeSocial") signInType: String):
            UserSessionManager = SocialSessionInteractor(authenticationApiRepository,
            socialFacebookRepository, commonSignInInteractor, signInType)

    /**
     * It takes no arguments and has no scope, so each request gets a fresh FacebookSessionManager
     * rather than a shared one.
     */
    @Provides
    internal fun provideSocialFacebookRepository(): LoginStateManager = FacebookSessionManager()

    /**
     * Common sign-in interactor, also provided to the Auth0 sign-in.
     */
    @Provides
    internal fun provideCommonSignInInteractor(authenticationDatabaseRepository: UserRepository,
                                               userManagerRepository: UserPreferences,
                                               newsstandsDatabaseRepository: LibraryIssueRepository,
                                               calnovoSdkInteractor: CalnovoSdkFacade,
                                               calnovoAnalyticsRepository: AnalyticsTracker,
                                               localyticsRepository: SessionManager): SignInDecorator =
            DefaultSignInDecorator(authenticationDatabaseRepository, userManagerRepository,
                    newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, localyticsRepository)
}
