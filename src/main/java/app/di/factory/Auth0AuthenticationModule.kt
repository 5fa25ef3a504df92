/*
 * Wires the Auth0 sign-in screen. The presenter depends on an Authenticator built as
 * Auth0SignInProvider. That provider is assembled from the Auth0 login wrapper, the sign-in API
 * service, a shared sign-in decorator, user preferences, analytics and a named sign-in type
 * string. The callbacks passed to the constructor reach only the presenter. Two different types
 * are named Authenticator here, so the one from app.login.auth is imported under an alias and both
 * can appear in the signatures. No binding is scoped, so each injection builds a fresh chain.
 */
package app.di.factory

import android.app.Activity
import app.account.interactor.AuthTracker
import app.account.interactor.Auth0SignInProvider
import app.account.interactor.Authenticator
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.api.service.SignInService
import app.auth0.Auth0Authenticator
import app.authentication.presenter.Auth0SignInPresenter
import app.context.BaseViewModel
import app.login.auth.Authenticator as Auth0AuthenticationRepository
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.library.issues.DefaultSignInDecorator
import app.library.issues.SignInDecorator
import app.navigation.Navigator
import app.preferences.UserPreferences
import app.session.SessionManager
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationCallbacks
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.SignInProcessView
import dagger.Module
import dagger.Provides
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class Auth0AuthenticationModule(private val auth0AuthenticationContract: AuthenticationCallbacks) {

    /**
     * The schedulers are passed by position, main thread first and io second, so this order must
     * match the presenter's constructor.
     */
    @Provides
    internal fun provideAuthenticationPresenter(auth0AuthenticationInteractor: Authenticator,
                                                authenticationTrackingInteractor: AuthTracker): SignInProcessView {

        return Auth0SignInPresenter(auth0AuthenticationContract, auth0AuthenticationInteractor,
                authenticationTrackingInteractor,
                AndroidSchedulers.mainThread(),
                Schedulers.io())
    }

    /**
     * Reads the Auth0 sign-in type label from a string resource through BaseViewModel. The
     * qualifier keeps it apart from other String bindings, such as signInTypeSocial.
     */
    @Provides @Named("signInType")
    internal fun provideSignInType(app: BaseViewModel) = app.getString(R.string.an_value_sign_in_type_auth0)

    /**
     * Auth0Authenticator takes a Navigator, so this binding needs a module that provides
     * Navigator, such as ActivityModule.
     */
    @Provides
    internal fun provideAuth0AuthenticationProvider(navigator: Navigator): Auth0AuthenticationRepository =
            Auth0Authenticator(navigator)

    @Provides
    internal fun provideAuth0AuthenticationInteractor(activity: Activity,
                                                      auth0AuthenticationRepository: Auth0AuthenticationRepository,
                                                      auth0AuthenticationApiRepository: SignInService,
                                                      commonSignInInteractor: SignInDecorator,
                                                      userManagerRepository: UserPreferences,
                                                      calnovoAnalyticsRepository: AnalyticsTracker,
                                                      @Named("signInType") signInType: String): Authenticator =
            Auth0SignInProvider(activity, auth0AuthenticationRepository, auth0AuthenticationApiRepository,
                    commonSignInInteractor, userManagerRepository, calnovoAnalyticsRepository, signInType)

    /**
     * This builds the SignInDecorator exactly as SocialLoginModule does. A component that installs
     * both modules would hold two bindings for one type, which Dagger rejects, so only one of them
     * may be included per component.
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
