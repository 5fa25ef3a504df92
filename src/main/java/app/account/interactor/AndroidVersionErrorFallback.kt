/*
 * Error fallback that rethrows only version errors; any other failure, or a null error, becomes a
 * single true emission.
 */
package app.account.interactor

import com.calnovo.baseapplication.common.domain.exception.AndroidVersionException
import rx.Observable
import rx.functions.Func1

internal object AndroidVersionErrorFallback : Func1<Throwable, Observable<out Boolean>> {
	override fun call(error: Throwable?): Observable<out Boolean> {
		return if (error is AndroidVersionException)
			Observable.error(error)
		else
			Observable.just(true)
	}
}
