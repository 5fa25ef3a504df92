/*
 * Closed set of purchase states: only Access and Priced carry data, namely the access mode, or the
 * price text with free and VAT flags.
 */
package app.account.interactor

import app.catalog.dto.AccessMode

sealed class PurchaseState {
    class Free: PurchaseState()
    class Access(val accessType: AccessMode): PurchaseState()
    class Unavailable: PurchaseState()
    class Pending(): PurchaseState()
    class Priced(val priceText: String, val isFree: Boolean, val hasVat: Boolean): PurchaseState()
    class Unknown: PurchaseState()
}
