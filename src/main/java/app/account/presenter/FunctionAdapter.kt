/*
 * Wraps a Kotlin lambda so it can be passed where RxJava expects a Func1.
 */
package app.account.presenter

import rx.functions.Func1

class FunctionAdapter(private val function: (Any?) -> Any?) : Func1<Any?, Any?> {
    override fun call(value: Any?): Any? {
        return function.invoke(value)
    }
}
