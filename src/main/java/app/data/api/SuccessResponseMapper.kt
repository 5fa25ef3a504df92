/*
 * Maps an HTTP response to true when its code is 200 or 202; any other code, such as 201, gives
 * false.
 */
package app.data.api

import retrofit2.Response
import rx.Observable
import rx.functions.Func1

internal object SuccessResponseMapper : Func1<Response<Any>, Observable<Boolean>> {
  override fun call(response: Response<Any>): Observable<Boolean> {
    return Observable.just(response.code() == 200 || response.code() == 202)
  }
}
