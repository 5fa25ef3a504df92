/*
 * Drives a partial sign-up screen by looking up an existing user by account id or by email. It
 * sends the view to sign-up or sign-in according to that user's registration status, and turns
 * failures into view messages. Lookups run on the subscribe scheduler, deliver on the observe
 * scheduler, and are kept through addSubscription from BasePresenter. Results reach
 * handlePartialUser and handlePartialEmail through separate handler objects given the presenter
 * and the entered value, while email errors end in handleZenithVerificationException. Screen
 * tracking and the extra auth options are independent, one-shot view calls.
 */
package app.authentication.presenter

import app.account.interactor.AuthConfiguration
import app.account.interactor.VerificationRepository
import app.analytics3.AnalyticsTracker
import app.auth.view2.PartialSignUpPresenter as PartialSignUpContract
import app.auth.view2.PartialSignUpView2
import app.catalog.dto.RemoteUserDto
import app.preferences.*
import app.presenter.BasePresenter
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import com.calnovo.sdk.data.webservice.model.ZenithErrorResponseDto
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

/**
 * view is internal, not private, so other classes in this module can reach it through the
 * presenter.
 */
class PartialSignUpPresenter(internal val view: PartialSignUpView2,
                             private val partialSignUpInteractor: VerificationRepository,
                             private val userManagerRepository: UserPreferences,
                             private val directoryId: Int,
                             private val calnovoAnalyticsRepository: AnalyticsTracker,
                             private val authenticationConfigurationInteractor: AuthConfiguration,
                             observeOnScheduler: Scheduler, subscribeOnScheduler: Scheduler)
    : BasePresenter(observeOnScheduler, subscribeOnScheduler), PartialSignUpContract {

    override fun trackScreen() {
        calnovoAnalyticsRepository.trackScreen(R.string.an_partial_sign_up, R.string.an_sign_up)
    }

    override fun getAuthExtraOptions() {
        val extraOptions = authenticationConfigurationInteractor.getAuthViewTypeSignUpZenith()
        // An empty option list hides the extra options area.
        if (extraOptions.isNotEmpty())
            view.addExtraAuthOptions(extraOptions)
        else
            view.hideExtraAuthOptions()
    }

    override fun validatePartialAccountId(accountId: String) {
        view.showLoading()
        // The lookup is scoped to the directoryId given at construction.
        val subscription = partialSignUpInteractor.verifyIdentity(directoryId, accountId)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = PartialUserByIdHandler(this, accountId), onError = ZenithVerificationErrorHandler(this))
        addSubscription(subscription)
    }

    fun handlePartialUser(accountId: String, user: RemoteUserDto) {
        // status 0 leads to sign up, status 1 to sign in
        when (user.registrationStatus) {
            0 -> {
                // Both a null and an empty email take the id-only route.
                if (user.email.isNullOrEmpty()) {
                    view.goToSignUpWithPrefilledAccountId(accountId)
                } else {
                    view.goToSignUpWithPrefilledAccountIdAndEmail(accountId, user.email)
                }
            }
            1 -> {
                view.goToSignIn(user.email)
            }
        }
    }

    override fun validatePartialEmail(email: String) {
        // Shown before the request; on error, the lambda below hides it before the shared
        // exception mapping runs.
        view.showLoading()
        // Email checks use the cydenex id from user preferences, not the directoryId given to
        // the constructor.
        val subscription = partialSignUpInteractor.verifyEmail(userManagerRepository.getCydenexId(),
                email)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = PartialUserByEmailHandler(this, email),
                        onError = {
                            view.hideLoading()
                            handleZenithVerificationException(it)
                        })
        addSubscription(subscription)
    }

    /**
     * Unlike handlePartialUser, this passes on the email the user entered, not an email stored on
     * the user.
     */
    fun handlePartialEmail(email: String, user: RemoteUserDto) {
        // status 0 leads to sign up, status 1 to sign in
        when (user.registrationStatus) {
            0 -> {
                view.goToSignUpWithPrefilledEmail(email)
            }
            1 -> {
                view.goToSignIn(email)
            }
        }
    }

    /**
     * Maps a lookup failure to at most one view call. Anything that is not a RetrofitException is
     * an unexpected error, and kind 1 is reported as a network error before the body is read.
     * Otherwise the body's internalCode decides; codes other than the two listed, together with
     * other kinds, make no view call.
     */
    fun handleZenithVerificationException(e: Throwable) {
        if (e is RetrofitException) {
            if (e.kind == 1) {
                view.onNetworkError()
                return
            }
            // Reads the error body as a ZenithResponseDto; error is null when the body has none
            // or cannot be read.
            val error: ZenithErrorResponseDto? = try {
                // Any exception while reading the body is swallowed, so the checks below still run
                // with a null error.
                e.getErrorBodyAs(ZenithResponseDto::class.java).error
            } catch (ex: Exception) {
                null
            }

            val internalCode = error?.internalCode
            // these error codes show the unregistered info message
            if (internalCode == "004.008.007" ||
                    internalCode == "002.002.012") {
                view.showUnregisteredInfoMessage()
            } else {
                when (e.kind) {
                    1 -> view.onNetworkError()
                    else -> {
                    }
                }
            }
        } else {
            view.onUnexpectedError()
        }
    }
}
