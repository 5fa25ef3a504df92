/*
 * Adapts a two-argument failure function to AuthenticationCallbacks, turning a null message into
 * an empty string before forwarding it.
 */
package app.authentication.presenter

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationCallbacks

internal class AuthFailureCallback(private val callbacks: AuthenticationCallbacks) : (String, String?) -> Unit {

  override fun invoke(internalError: String, message: String?) {
    callbacks.onAuthenticationFailure(internalError, message.orEmpty())
  }
}
