/*
 * Pairs an issue with a campaign code and makes the pair Parcelable, so Android can write it to a
 * Parcel and rebuild it through CREATOR.
 */
package app.purchase.model

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionPurchaseInfo(var magazineInfo: Issue, var campaignCode: String = "")
    : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the issue first and then the campaign code; createFromParcel must read them back in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(magazineInfo, flags)
        writeString(campaignCode)
    }

    companion object {
        @JvmField final val CREATOR = object : Parcelable.Creator<SubscriptionPurchaseInfo> {

            override fun createFromParcel(parcel: Parcel): SubscriptionPurchaseInfo {
                val magazineInfo = parcel.readParcelable<Issue>(SubscriptionPurchaseInfo::class.java.classLoader)
                // A null string read from the parcel becomes an empty code, keeping the field
                // non-null.
                val campaignCode = parcel.readString().orEmpty()

                return SubscriptionPurchaseInfo(magazineInfo, campaignCode)
            }

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionPurchaseInfo>(size)
        }
    }
}
