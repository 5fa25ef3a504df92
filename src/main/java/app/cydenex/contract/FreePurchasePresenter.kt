/*
 * Declares payment, subscription and navigation actions; Destroyable adds the teardown call.
 */
package app.cydenex.contract

import app.presenter.Destroyable

interface FreePurchasePresenter : Destroyable {

    fun deletePaymentMethod(id: Long, token: String)

    fun fetchAutoRenewableSubscriptions()

    fun fetchUserPaymentProfile()

    fun navigateToUpdatePaymentInfo(planId: Int, sourceScreen: String)
}
