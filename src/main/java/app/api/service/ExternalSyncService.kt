package app.api.service

import app.catalog.dto.ExternalAuthResponse
import rx.Observable

interface ExternalSyncService {
    /**
     * All fields are nullable strings, including the order date, which is not parsed here.
     */
    fun doExternalSync(
        countryId: String?,
        productId: String?,
        orderDate: String?,
        storefrontId: String?
    ): Observable<ExternalAuthResponse>
}
