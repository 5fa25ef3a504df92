/*
 * Reports a Facebook login's outcome: the access token on success, a cancellation, an error
 * message, or a missing email.
 */
package app.auth.view2

interface FacebookLoginCallback {
    fun onFacebookLoginSuccess(accessToken: String)
    fun onFacebookLoginCancel()
    fun onFacebookLoginError(message: String)
    fun onFacebookLoginMissingEmail()
}
