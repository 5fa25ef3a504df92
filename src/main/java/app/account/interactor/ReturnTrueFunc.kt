package app.account.interactor

import rx.functions.Func1

/**
 * A func to return always true statements
 **/
internal object ReturnTrueFunc : Func1<Unit, Boolean> {
    /**
     * Discards the upstream value; used to report success once earlier steps complete.
     */
    override fun call(any: Unit): Boolean = true
}
