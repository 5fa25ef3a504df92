/*
 * Implements the billing client state callbacks with empty bodies, so setup results and
 * disconnections trigger nothing.
 */
package app.di.factory

import com.android.billingclient.api.BillingClientStateListener

internal class BillingClientListener : BillingClientStateListener {

    override fun onBillingSetupFinished(responseCode: Int) {
    }

    override fun onBillingServiceDisconnected() {
    }
}
