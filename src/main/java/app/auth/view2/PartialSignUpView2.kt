/*
 * View contract for partial sign-up: go to sign-in, or to sign-up with a prefilled email, account
 * id or both; show or hide extra options; show a not-registered notice; plus the inherited loading
 * and error handling.
 */
package app.auth.view2

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface PartialSignUpView2 : LoadingView, ErrorHandler {
    fun getSourceScreen(): String
    fun goToSignIn(email: String)
    fun goToSignUpWithPrefilledAccountId(accountId: String)
    fun goToSignUpWithPrefilledAccountIdAndEmail(accountId: String, email: String)
    fun goToSignUpWithPrefilledEmail(email: String)
    fun addExtraAuthOptions(extraAuthOptions: List<Int>)
    fun hideExtraAuthOptions()
    fun showUnregisteredInfoMessage()
}
