/*
 * Turns any Retrofit response into a single true emission, ignoring its status and body.
 */
package app.account.interactor

import retrofit2.Response

import rx.Observable
import rx.functions.Func1

/**
 * Returns true after any [Response]
 */
internal object AlwaysTrueFunction : Func1<Response<Any>, Observable<Boolean>> {
  override fun call(response: Response<Any>) = Observable.just(true)
}
