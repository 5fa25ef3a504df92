/*
 * Deferred work for a picked subscription option: an option with a SKU goes to the in-app purchase
 * callback, with its mode resolved by PurchaseModeFactory, and any other option goes to the
 * id-only callback, after which the dialog is dismissed.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import app.issue.detail.presenter.PurchaseModeFactory

internal class OptionSelectionTask(
    private val fragment: SubscriptionOptionsDialogFragment,
    private val selectedSubscription: SubscriptionOption
) : Runnable {
    override fun run() {
        // With no listener, as after onDetach has cleared it, neither callback nor dismissal
        // happens.
        fragment.onSubscriptionOptionListener?.run {
            selectedSubscription.sku?.let {
                onGoogleIapSubscriptionOptionSelected(
                    selectedSubscription.id,
                    PurchaseModeFactory.getWithValue(selectedSubscription.purchaseMode),
                    it
                )
            } ?: onSubscriptionOptionSelected(selectedSubscription.id)
            fragment.dismiss()
        }
    }
}
