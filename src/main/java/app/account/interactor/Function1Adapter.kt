package app.account.interactor

import rx.functions.Func1

/**
 * adapts a Kotlin function to a Func1
 */
internal class Function1Adapter<T, R>(private val mapper: (T) -> R) : Func1<T, R> {
    /**
     * Lets Kotlin lambdas be used where RxJava 1 expects a Func1.
     */
    override fun call(param: T): R {
        return mapper(param)
    }
}
