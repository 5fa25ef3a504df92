/*
 * Exposes a Kotlin one-argument lambda as an RxJava Func1 by passing the argument on.
 */
package app.account.interactor

import rx.functions.Func1

internal class KotlinFunc1Adapter(private val function: (Any?) -> Any?) : Func1<Any, Any?> {
    override fun call(t: Any): Any? {
        return function.invoke(t)
    }
}
