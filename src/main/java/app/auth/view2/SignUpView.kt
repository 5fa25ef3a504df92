/*
 * Callbacks a sign-up screen implements on top of loading and error handling. They cover per-field
 * validation failures, legal and consent prompts, and extra sign-up options. They also cover
 * success, failure with an error code, tracking and reporting the source screen.
 */
package app.auth.view2

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface SignUpView:LoadingView, ErrorHandler {
    fun passwordsMismatch()
    fun showLegalInformation()
    fun onSuccess()
    fun incorrectPasswordLength()
    fun incorrectPasswordWhiteSpaces()
    fun incorrectEmail()
    fun checkConsent(isAnonymous: Boolean)
    fun showPublisherLegalInformation(publisherId: Int)
    fun trackScreen()
    fun getSourceScreen(): String
    fun addExtraSignUpOptions(extraAuthOptions: List<Int>)
    fun hideExtraSignUpOptions()
    fun onAuthenticationFailed(
        errorCode: String,
        errorMessage: String
    )
}
