/*
 * Declares device id creation and lookup, purchase listing by access token, and restoring a
 * purchase list against a numeric device id, each as an Observable.
 */
package app.account.interactor

import app.account.request.GooglePurchaseDto
import app.catalog.dto.DeviceDto
import rx.Observable

interface ZenithPurchaseRepository {

    fun createZenithDeviceId(accessToken: String) : Observable<DeviceDto>
    fun getZenithDeviceId(accessToken: String) : Observable<List<DeviceDto>>
    fun getPurchasesList(accessToken: String): Observable<List<GooglePurchaseDto>>
    fun restorePurchases(purchases: List<GooglePurchaseDto>, deviceId: Long): Observable<List<Any>>
}
