/*
 * View contract for partial sign-up: loading and error handling, a two-string error callback and
 * source-screen lookup.
 */
package app.auth.view2

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface PartialSignUpView : LoadingView, ErrorHandler {

    fun onError(throwable: String, description: String)
    fun getSourceScreen(): String?
}
