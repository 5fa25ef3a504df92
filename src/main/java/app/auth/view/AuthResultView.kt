/*
 * Callbacks a social-login flow uses to drive loading state, report errors and signal completion.
 */
package app.auth.view

import app.auth.view2.FacebookLoginCallback

interface AuthResultView : FacebookLoginCallback {

	fun hideLoading()

	fun onError(code: String, errorMessage: String)

	fun onNetworkError()

	fun onUnexpectedError()

	fun showLoading()

	fun socialLoginDone()

}
