/*
 * Rx filter predicate that returns true for every value, null included.
 */
package app.account.interactor

import rx.functions.Func1

internal object AlwaysTrueFilter : Func1<Boolean, Boolean> {
  override fun call(isPreLoginCompleted: Boolean?) = true
}
