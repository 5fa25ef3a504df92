package app.account.interactor

import rx.Observable

/**
 * Checkout issue Interface
 */
interface IssueCheckout {
    /**
     * Checkout issue
     */
    fun checkout(publicationId: Int, id: Int): Observable<Boolean>
    /**
     * Uncheckout issue
     */
    fun uncheckout(publicationId: Int, id: Int): Observable<Boolean>
}
