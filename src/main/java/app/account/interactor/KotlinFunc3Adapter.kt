/*
 * Exposes a Kotlin three-argument lambda as an RxJava Func3, passing the arguments on in order and
 * returning its result.
 */
package app.account.interactor

import rx.functions.Func3

internal class KotlinFunc3Adapter(private val function: (Any?, Any?, Any?) -> Any?) : Func3<Any, Any, Any, Any?> {
    override fun call(t1: Any, t2: Any, t3: Any): Any? {
        return function.invoke(t1, t2, t3)
    }
}
