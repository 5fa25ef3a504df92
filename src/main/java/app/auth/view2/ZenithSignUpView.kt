/*
 * Contract SignInFormFragment implements: loading and error handling, result callbacks,
 * source-screen lookup and showing or hiding the extra sign-up options.
 */
package app.auth.view2

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface ZenithSignUpView : LoadingView, ErrorHandler {

    fun onSuccess()
    fun onAuthenticationFailed(throwable: String, description: String)
    fun getSourceScreen(): String?

    fun showZenithSignUp()
    fun hideZenithSignUp()
}
