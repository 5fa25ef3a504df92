/*
 * A zero-argument function object that forwards an unexpected error to the supplied
 * AuthenticationCallbacks.
 */
package app.authentication.presenter

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationCallbacks

internal class UnexpectedErrorCallback(private val callbacks: AuthenticationCallbacks) : () -> Unit {

  override fun invoke() {
    callbacks.onUnexpectedError()
  }
}
