/*
 * Subscription choice handed to the dialog through a Bundle. writeToParcel and the Creator must
 * keep the same field order, because a Parcel carries no field names and a mismatch would shift
 * every later value.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.os.Parcel
import android.os.Parcelable
import app.issue.detail.presenter.PurchaseModeFactory

/**
 * A null sku sends the option down the id-only selection path. purchaseMode defaults to the mode
 * value of NONE_PURCHASE, and subscriptionPrice defaults to an empty string.
 */
data class SubscriptionOption(
    val id: Int,
    val description: String,
    val currencyCode: String,
    val price: Double,
    var selected: Boolean,
    val sku: String? = null,
    val purchaseMode: Int = PurchaseModeFactory.PurchaseMode.NONE_PURCHASE.mode,
    var freeTrialPeriod: String? = null,
    val subscriptionPrice: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(description)
        parcel.writeString(currencyCode)
        parcel.writeDouble(price)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(sku)
        parcel.writeInt(purchaseMode)
        parcel.writeString(freeTrialPeriod)
        parcel.writeString(subscriptionPrice)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android finds this static field by the name CREATOR when rebuilding instances from a
         * Parcel, so it must stay a JvmField.
         */
        @JvmField val CREATOR = SubscriptionOptionCreator()
    }

    /**
     * On read, a null description, currency or subscriptionPrice becomes an empty string, while
     * sku and freeTrialPeriod stay null.
     */
    class SubscriptionOptionCreator : Parcelable.Creator<SubscriptionOption> {
        /**
         * Arguments are read in the same order writeToParcel wrote them: id, description,
         * currency, price, selected, sku, purchaseMode, freeTrialPeriod, subscriptionPrice.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionOption = SubscriptionOption(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<SubscriptionOption?> = arrayOfNulls(size)
    }
}
