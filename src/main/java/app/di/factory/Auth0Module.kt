/*
 * Builds the Auth0 sign-in chain out of plain factory methods that take their dependencies as
 * parameters and return new instances. A navigator-backed authenticator, a shared sign-in
 * decorator and the "signInType" string all feed Auth0SignInProvider, together with the activity,
 * the sign-in service, preferences and analytics. That provider is then wrapped, with analytics,
 * in the router that serves as the sign-in button presenter. The class keeps no state, so the only
 * ordering is the dependency order: the authenticator, decorator and string come first, then the
 * provider, then the presenter.
 */
package app.di.factory

import android.app.Activity
import com.audiencemedia.app483.R
import app.auth0.Auth0Authenticator
import app.account.interactor.Auth0SignInProvider
import app.account.interactor.Authenticator
import app.account.interactor.CalnovoSdkFacade
import app.library.issues.DefaultSignInDecorator
import app.library.issues.SignInDecorator
import app.analytics3.AnalyticsTracker
import app.api.service.SignInService
import app.login.auth.Authenticator as Auth0AuthenticationRepository
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.session.SessionManager
import app.preferences.UserPreferences
import app.context.BaseViewModel
import app.authentication.presenter.Auth0AuthRouter
import app.auth.view.Auth0SignInPresenter
import app.navigation.Navigator
import javax.inject.Named

internal class Auth0Module {

    /**
     * Callers get only the Auth0SignInPresenter interface; the concrete Auth0AuthRouter is built
     * on top of the provider from provideAuth0AuthenticationInteractor.
     */
    internal fun provideAuth0AuthButtonPresenter(auth0AuthenticationInteractor: Authenticator,
                                                 calnovoAnalyticsRepository: AnalyticsTracker): Auth0SignInPresenter
    {
        return Auth0AuthRouter(auth0AuthenticationInteractor, calnovoAnalyticsRepository)
    }

    internal fun provideAuth0AuthenticationInteractor(activity: Activity,
                                                      auth0AuthenticationRepository: Auth0AuthenticationRepository,
                                                      auth0AuthenticationApiRepository: SignInService,
                                                      commonSignInInteractor: SignInDecorator,
                                                      userManagerRepository: UserPreferences,
                                                      calnovoAnalyticsRepository: AnalyticsTracker,
                                                      @Named("signInType") signInType: String): Authenticator
    {
        return Auth0SignInProvider(
            activity,
            auth0AuthenticationRepository,
            auth0AuthenticationApiRepository,
            commonSignInInteractor,
            userManagerRepository,
            calnovoAnalyticsRepository,
            signInType)
    }

    /**
     * Auth0AuthenticationRepository is an import alias for app.login.auth.Authenticator, a
     * different type from the app.account.interactor.Authenticator returned above, despite the
     * shared simple name.
     */
    internal fun provideAuth0AuthenticationRepository(navigator: Navigator): Auth0AuthenticationRepository
    {
        return Auth0Authenticator(navigator)
    }

    /**
     * Each call returns a new DefaultSignInDecorator. The same construction appears in
     * FhSignInModule and UserProfileModule.
     */
    internal fun provideCommonSignInInteractor(authenticationDatabaseRepository: UserRepository,
                                               userManagerRepository: UserPreferences,
                                               newsstandsDatabaseRepository: LibraryIssueRepository,
                                               calnovoSdkInteractor: CalnovoSdkFacade,
                                               calnovoAnalyticsRepository: AnalyticsTracker,
                                               pushNotificationsRepository: SessionManager): SignInDecorator
    {
        return DefaultSignInDecorator(
            authenticationDatabaseRepository,
            userManagerRepository,
            newsstandsDatabaseRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            pushNotificationsRepository
        )
    }

    /**
     * FhSignInModule declares the same "signInType" qualifier backed by a different string
     * resource, so the value a consumer receives depends on which module supplies it.
     */
    @Named("signInType")
    internal fun provideSignInType(app: BaseViewModel): String
    {
        return app.getString(R.string.an_value_sign_in_type_auth0)
    }
}
