/*
 * Coordinates the sign-up screen: it validates the form, runs the sign-up request, asks whether
 * explicit consent is needed, opens legal pages and chooses which legal text to show. Requests are
 * subscribed on one scheduler, observed on the other and registered with addSubscription.
 * SignUpSubscriber and SignUpConsentSubscriber report back through the internal members here.
 * Progress is shown before each request and hidden either locally when validation fails or by
 * those subscribers when the request ends. Errors reach the view through the notify methods, with
 * RetrofitException bodies parsed for an authentication code.
 */
package app.authentication.presenter

import android.util.Log
import android.util.SparseArray
import app.account.interactor.AuthConfiguration
import app.account.interactor.AuthTracker
import app.account.interactor.SignUpSource
import app.auth.options.toAuthViewType
import app.auth.view2.SignUpView
import app.navigation.Navigator
import app.presenter.BasePresenter
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto
import java.io.IOException
import javax.inject.Inject
import rx.Scheduler

class SignUpPresenter @Inject constructor(internal var signUpContract: SignUpView,
    private  val signUpInteractor: SignUpSource,
    internal  val authenticationTrackingInteractor: AuthTracker,
    private  val authenticationConfigurationInteractor: AuthConfiguration,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler,
    private  val navigator: Navigator) : BasePresenter(observeOnScheduler, subscribeOnScheduler) {


  // called when user completes the form and tries to sign up.
  fun signUpProcess(email: String, password: String, passwordConfirmation: String,
      termService: Boolean, sourceScreen: String?) {
    // Progress goes up before validation, so the else branch must take it down again when a field
    // is rejected.
    showProgress()
    if (validateFields(email, password, passwordConfirmation)) {
      // A null sourceScreen is sent as an empty string; SignUpSubscriber hides progress and
      // reports the outcome.
      val signUpProcesSubscription =
          signUpInteractor.doSignUp(email, password, termService, sourceScreen.orEmpty())
              .subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler).subscribe(
              SignUpSubscriber(this))

      addSubscription(signUpProcesSubscription)
    } else {
      hideProgress()
    }
  }


  fun openSignUpTermsOfService(sourceScreen: String) {
    navigator.navigateToTermsOfService(authenticationConfigurationInteractor.getTermsOfServiceUrl())
    trackOpenTermsOfServiceEvent(sourceScreen)
  }

  fun openSignUpPrivacyPolicy(sourceScreen: String) {
    navigator.navigateToPrivacyPolicy(authenticationConfigurationInteractor.getPrivacyPolicyUrl())
    trackOpenPrivacyPolicyEvent(sourceScreen)
  }

  fun openSignUpCookies() {
    navigator.navigateToCookiesPolicy()
  }

  /**
   * Opens the same terms URL as openSignUpTermsOfService but tracks no click.
   */
  fun openSignUpPublisherTermsAndConditions() {
    navigator.navigateToTermsOfService(authenticationConfigurationInteractor.getTermsOfServiceUrl())
  }


  fun checkCurrentCydenexRequiresExplicitConsent() {
    // The progress shown here is hidden by SignUpConsentSubscriber on both success and error.
    val consentSubscriber = SignUpConsentSubscriber(this)
    showProgress()
    addSubscription(
        signUpInteractor.currentCydenexRequiresExplicitConsent()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe(consentSubscriber))
  }


  fun checkExistsPublisherName() {
    if (authenticationConfigurationInteractor.existsPublisherName()) {
      // Both custom URLs pick the combined key, only a custom privacy URL picks the privacy key,
      // and only a custom terms URL or neither picks the terms key; for example, privacy true and
      // terms false gives sign_up_privacy_policy_publisher.
      val key =
          if (authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl() && authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl()) {
            R.string.sign_up_terms_and_conditions_privacy_policy_publisher
          }
          else if (authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl()) {
            R.string.sign_up_privacy_policy_publisher
          }
          else {
            R.string.sign_up_terms_and_conditions_publisher
          }
      signUpContract.showPublisherLegalInformation(key)
    } else {
      // Without a publisher name the generic legal text is shown and no custom URL is checked.
      signUpContract.showLegalInformation()
    }
  }


  fun getPublisherName(): String {
    return authenticationConfigurationInteractor.getPublisherName()
  }


  fun getSignUpExtraOptions() {
    // The options are read from the sign-in options; an empty list hides the extra options section
    // instead of adding nothing.
    val extraSignUpOptions = authenticationConfigurationInteractor.getAuthViewTypeSignInOptions()
    if (extraSignUpOptions.isNotEmpty()) {
      signUpContract.addExtraSignUpOptions(extraSignUpOptions)
    }
    else {
      signUpContract.hideExtraSignUpOptions()
    }
  }

  fun toViewType(authOption: String) = authOption.toAuthViewType()


  private fun trackOpenTermsOfServiceEvent(sourceScreen: String) {
    val params = SparseArray<String>()
    params.put(R.string.an_param_source_screen, sourceScreen)
    authenticationTrackingInteractor.trackClickOnConditionsLink(
        R.string.an_click_terms_and_conditions, params)
  }

  private fun trackOpenPrivacyPolicyEvent(sourceScreen: String) {
    val params = SparseArray<String>()
    params.put(R.string.an_param_source_screen, sourceScreen)
    authenticationTrackingInteractor.trackClickOnConditionsLink(R.string.an_click_privacy_policy,params)
  }

  /*
   * Handles success in the sign up process.
   */
  internal fun handleSuccess() {
    signUpContract.onSuccess()
  }

  /*
   * Hides user progress.
   */
  internal fun hideProgress() {
    signUpContract.hideLoading()
  }

  /*
   * Shows user progress.
   */
  private fun showProgress() {
    signUpContract.showLoading()
  }

  /*
   * Handles RetrofitException types.
   */
  internal fun handleRetrofitException(e: RetrofitException) {
    // 1 means a network failure, 2 an error response with a body
    when (e.kind) {
      1 -> notifyNetworkError()
      2 -> try {
        // Parses the error body as ZenithResponseDto; a body with no error object counts as
        // unexpected rather than as an authentication failure.
        val responseBodyAs = e.getErrorBodyAs(ZenithResponseDto::class.java)
        if (responseBodyAs.error == null) {
          notifyUnexpectedError()
        }
        else {
          val error = responseBodyAs.error!!
          // The internal code and message come straight from the server's error object.
          notifyAuthenticationFailedError(error.internalCode, error.message)
        }
      }
      catch (ioException: IOException) {
        // An unreadable body is logged under TAG and reported as unexpected.
        Log.e(TAG, "onError: " + ioException.message, ioException)
        notifyUnexpectedError()
      }
      else -> notifyUnexpectedError()
    }

  }

  private fun notifyIncorrectPasswordWhiteSpaces() {
    signUpContract.incorrectPasswordWhiteSpaces()
  }

  private fun notifyIncorrectPasswordLength() {
    signUpContract.incorrectPasswordLength()
  }

  private fun notifyIncorrectEmail() {
    signUpContract.incorrectEmail()
  }

  private fun notifyPasswordMissmatch() {
    signUpContract.passwordsMismatch()
  }

  /**
   * Called from handleRetrofitException with the internal code and message from the error body.
   */
  internal fun notifyAuthenticationFailedError(internalError: String, message: String) {
    signUpContract.onAuthenticationFailed(internalError, message)
  }

  internal fun notifyUnexpectedError() {
    signUpContract.onUnexpectedError()
  }

  internal fun notifyNetworkError() {
    signUpContract.onNetworkError()
  }

  private fun validateFields(email: String, password: String,
      passwordConfirmation: String): Boolean {
    // Checks run in the order email, length, whitespace, match and stop at the first failure, so
    // only one error reaches the view; for example, a bad email with mismatched passwords reports
    // only incorrectEmail.
    if (!signUpInteractor.validateEmail(email)) {
      notifyIncorrectEmail()
      return false
    }
    if (!signUpInteractor.validatePasswordLength(password)) {
      notifyIncorrectPasswordLength()
      return false
    }
    if (!signUpInteractor.validatePasswordWhiteSpaces(password)) {
      notifyIncorrectPasswordWhiteSpaces()
      return false
    }
    if (!signUpInteractor.matchPasswords(password, passwordConfirmation)) {
      notifyPasswordMissmatch()
      return false
    }
    return true
  }

  fun hasCustomPrivacyPolicyUrl(): Boolean {
    return authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl()
  }

  fun hasCustomTermsOfServiceUrl(): Boolean {
    return authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl()
  }

  companion object {
    /**
     * The simple class name serves as the log tag in handleRetrofitException.
     */
    private val TAG = SignUpPresenter::class.java.simpleName
  }
}
