/*
 * Callbacks a hosting activity implements to learn which subscription option was chosen and which
 * legal link was tapped.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import app.issue.detail.presenter.PurchaseModeFactory

interface SubscriptionModesDialogListener {

    /**
     * OptionSelectionTask calls this only for options carrying a SKU, so sku is never null here.
     */
    fun onGoogleIapSubscriptionOptionSelected(
        optionId: Int,
        purchaseMode: PurchaseModeFactory.PurchaseMode,
        sku: String
    )

    fun onSubscriptionOptionSelected(optionId: Int)

    fun onClickTerms()

    fun onClickPolicy()
}
