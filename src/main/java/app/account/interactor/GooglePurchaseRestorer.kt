/*
 * Contract for restoring Google purchases for a country code, emitting the restored items.
 */
package app.account.interactor

import rx.Observable

interface GooglePurchaseRestorer {
    fun restoreGooglePurchases(countryCode: String): Observable<List<Any>>
}
