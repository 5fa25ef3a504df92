/*
 * Receives the outcome of the web login started by Auth0Authenticator. On success it passes the ID
 * token to the authenticator's navigator. Both failure overloads only log; they do not navigate.
 */
package app.auth0

import android.app.Dialog
import android.util.Log
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthCallback
import com.auth0.android.result.Credentials

class Auth0Callback(private val authenticator: Auth0Authenticator) : AuthCallback {

  override fun onSuccess(credentials: Credentials) {
    // A missing ID token becomes an empty string, so a successful login still navigates, just with
    // no token.
    val idToken: String = if (credentials.idToken != null) credentials.idToken as String else ""
    authenticator.navigator.navigateToPlingAuthentication(idToken)
  }

  override fun onFailure(dialog: Dialog) {
    Log.e(TAG, "Auth0 Unexpected error")
  }

  override fun onFailure(cause: AuthenticationException) {
    Log.e(TAG, "Auth0 Unexpected error", cause)
  }
}
