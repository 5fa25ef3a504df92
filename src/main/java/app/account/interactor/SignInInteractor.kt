/*
 * Signs a user in through AccountService, using the external app id and handler from
 * configuration, then passes the response through a chain of flatMap steps. The first step stores
 * the remote identifier and builds a minimal UserAccount from the returned user id, wrapping both
 * in a SignInResult. CallbackLoginMapper and then UserSignInMapper take over from there, and each
 * receives this interactor. The final Boolean comes from the last mapper. Analytics for the click
 * and the screen are recorded separately through the tracker.
 */
package app.account.interactor

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.catalog.dto.ExternalAuthResponse
import app.catalog.dto.UserAccount
import app.config.settings.AppConfiguration
import app.library.issues.SignInDecorator
import app.locale.data.ResourceProvider
import app.preferences.UserPreferences
import com.audiencemedia.app483.R
import com.calnovo.sdk.CalnovoErrorType
import rx.Observable

class SignInInteractor(
    internal val authenticationRepository: AccountService,
    internal val userManagerRepository: UserPreferences,
    private val configurationRepository: AppConfiguration,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    internal val commonSignInInteractor: SignInDecorator,
    internal val resourcesRepository: ResourceProvider,
    internal val signInType: String
    ) : SignInContract {

    override fun trackActionSignIn(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(R.string.an_action_sign_in, params)
    }

    override fun trackScreen() {
        calnovoAnalyticsRepository.trackScreen(R.string.an_sign_in, R.string.an_authentication)
    }

    override fun signIn(email: String, password: String): Observable<Boolean> {
        return authenticationRepository.loginFhUser(email, password, configurationRepository.externalAppId, configurationRepository.externalHandler)
            .flatMap { externalAuthResponse: ExternalAuthResponse? ->
                if (externalAuthResponse == null) {
                    // Throwing inside flatMap becomes onError in RxJava, so none of the later
                    // steps run.
                    throw (CalnovoErrorType.InternalError("Invalid sign in response"))
                }
                // The identifier is saved before the later mappers run, so it stays saved even if
                // a later step fails.
                userManagerRepository.saveRemoteIdentifier(externalAuthResponse.remoteIdentifier)
                val userAccount = UserAccount()
                userAccount.id = externalAuthResponse.userId.toLong()
                userAccount.email = " "
                // Carrying both objects forward lets the next mapper use the raw response and the
                // built account together.
                Observable.just(SignInResult(externalAuthResponse, userAccount))
            }
            .flatMap(CallbackLoginMapper(this))
            .flatMap(UserSignInMapper(this))
    }

    /**
     * Pairs the external auth response with the account derived from it, as handed between the
     * flatMap steps.
     */
    data class SignInResult(val externalAuthResponse: ExternalAuthResponse, val userResponse: UserAccount)

}
