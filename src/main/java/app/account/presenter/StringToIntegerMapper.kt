/*
 * Parses a string as a base-10 Int; non-numeric input throws NumberFormatException.
 */
package app.account.presenter

import rx.functions.Func1

internal object StringToIntegerMapper : Func1<String, Int> {

    override fun call(value: String): Int {
        return value.toInt()
    }

}
