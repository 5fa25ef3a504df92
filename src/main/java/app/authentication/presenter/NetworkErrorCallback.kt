/*
 * A zero-argument function object that forwards a network error to the supplied
 * AuthenticationCallbacks.
 */
package app.authentication.presenter

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationCallbacks

internal class NetworkErrorCallback(private val callbacks: AuthenticationCallbacks) : () -> Unit {

  override fun invoke() {
    callbacks.onNetworkError()
  }
}
