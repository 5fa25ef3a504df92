package app.api.service

import app.catalog.dto.ExternalAuthResponse
import rx.Observable

/**
 * Sends one external sync request in which every argument, including the ids and the order date,
 * is passed as a String.
 */
interface ExternalSyncService {
    fun doExternalSync(
        countryId: String,
        productId: String,
        orderDate: String,
        storefrontId: String
    ): Observable<ExternalAuthResponse>
}
