/*
 * Predicate ignoring its input; passes only when the configured delay is positive.
 */
package app.account.interactor

import rx.functions.Func1

internal class DelayPositiveFilter(val delayTime: Long) : Func1<Long, Boolean> {
  override fun call(t: Long): Boolean {
    return delayTime > 0
  }
}
