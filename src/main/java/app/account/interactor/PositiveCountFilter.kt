/*
 * Turns an affected-row count into true only when it is above zero.
 */
package app.account.interactor

import rx.functions.Func1

internal object PositiveCountFilter : Func1<Int, Boolean> {
    override fun call(value: Int): Boolean {
        return value > 0
    }
}
