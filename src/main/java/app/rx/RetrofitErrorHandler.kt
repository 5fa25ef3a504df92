/*
 * Routes a RetrofitException to one of three callbacks by its kind, passing the internal code and
 * message when the parsed body has an error.
 */
package app.rx

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

public fun handleRetrofitException(
  exception: RetrofitException,
  onError: (String, String?) -> Unit,
  onUnexpectedError: () -> Unit,
  onNetworkError: () -> Unit
) {
  // Any exception, whether from reading the body or thrown by a callback, ends in
  // onUnexpectedError.
  try {
    when (exception.kind) {
      // error response carrying a body
      2 ->
        exception.getErrorBodyAs(ZenithResponseDto::class.java)
          .error
          ?.let { onError(it.internalCode, it.message) }
          ?: onUnexpectedError()
      // network failure
      1 -> onNetworkError()
      else -> onUnexpectedError()
    }
  } catch (e: Exception) {
    onUnexpectedError()
  }
}
