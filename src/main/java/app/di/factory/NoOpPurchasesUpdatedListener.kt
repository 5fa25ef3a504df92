/*
 * Supplies a billing purchase listener that discards every update, including a null purchase list.
 */
package app.di.factory

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * A no-op implementation of PurchasesUpdatedListener
 */
class NoOpPurchasesUpdatedListener internal constructor() : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        // no-op
    }
}
