/*
 * Holds a banner's deep-link target as two mutable strings and derives a campaign code and a
 * destination screen name from the key. writeToParcel writes targetResource then targetKey, and
 * the creator reads them back in that order, so the two must change together.
 */
package app.issue.model

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkBannerEntity (
    /**
     * Resource target type
     */
    var targetResource: String,

    /**
     * Resource identifier
     */
    var targetKey: String
):BannerBase() {

    /**
     * get special case campaign id from target key
     */
    val campaignId : String
        get() {
            // Takes everything after the first "code=", so "x?code=AB&y=1" gives "AB&y=1"; a key
            // without "code=" gives an empty string.
            return if(targetKey.contains("code=")) targetKey.substringAfter("code=") else ""
        }

    /**
     * Destination screen derived from the path in the target key, or empty when none matches
     */
    val destScreen: String
        get() {
            // Branches are checked top to bottom and the first match wins, so a key containing
            // both "/issueList" and "/library" gives "compact_list".
            return when(true) {
                targetKey.contains("/issueProfile")->"issue_profile"
                targetKey.contains("/issueList")->"compact_list"
                targetKey.contains("/category")->"category"
                targetKey.contains("/signup")->"sign_up"
                targetKey.contains("/library")->"library"
                targetKey.contains("/explore")->"explore"
                targetKey.contains("/campaign")->"campaign_list"
                targetKey.contains("/productPage")->"product_page"
                targetKey.contains("/fhSignUp")-> "fh_signup"
                else -> ""
            }
        }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DeepLinkBannerEntity> = DeepLinkBannerEntityCreator()
    }
    override fun toString(): String {
        return "DeepLinkBannerEntity(targetResource=$targetResource, targetKey=$targetKey)"
    }


    class DeepLinkBannerEntityCreator :Parcelable.Creator<DeepLinkBannerEntity>{
        override fun createFromParcel(parcel: Parcel): DeepLinkBannerEntity {
            // The !! throws if the parcel holds a null string at either position.
            return DeepLinkBannerEntity(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeepLinkBannerEntity?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetResource)
        parcel.writeString(targetKey)
    }
}
