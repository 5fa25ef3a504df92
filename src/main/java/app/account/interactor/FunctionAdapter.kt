/*
 * Wraps a Kotlin function as an RxJava Func1, delegating each call unchanged.
 */
package app.account.interactor

import rx.functions.Func1

class FunctionAdapter<T, R>(private val function: (T) -> R) : Func1<T, R> {
    override fun call(input: T): R {
        return function.invoke(input)
    }
}
