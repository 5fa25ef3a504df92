package app.library.presenter

import rx.functions.Func1

/**
 * Lets a Kotlin function be passed where RxJava expects a [Func1].
 */
internal class FunctionFunc1Adapter(private val function: (Any?) -> Any?) : Func1<Any?, Any?> {
    /**
     * Forwards the argument unchanged, and the result is returned as is.
     */
    override fun call(t: Any?): Any? {
        return this.function.invoke(t)
    }

}
