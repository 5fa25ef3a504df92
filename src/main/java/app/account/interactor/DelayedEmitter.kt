/*
 * Emits the delay value after that many milliseconds; a zero or negative delay completes without
 * emitting anything.
 */
package app.account.interactor

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.functions.Func1

internal object DelayedEmitter : Func1<Long, Observable<Long>> {
  override fun call(delayTime: Long): Observable<Long> {
    return Observable.just(delayTime).filter(DelayPositiveFilter(delayTime))
      .delay(delayTime, TimeUnit.MILLISECONDS)
  }
}
