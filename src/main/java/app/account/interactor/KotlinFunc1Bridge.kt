/*
 * Wraps a Kotlin one-argument lambda as an RxJava Func1 and passes the argument, which may be
 * null, straight through.
 */
package app.account.interactor

import rx.functions.Func1

internal class KotlinFunc1Bridge(private val function: (Any?) -> Any?) : Func1<Any, Any?> {
    override fun call(t: Any?): Any? {
        return function.invoke(t)
    }

}
