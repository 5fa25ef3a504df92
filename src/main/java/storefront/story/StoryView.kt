/*
 * Holds one story's display and link data and makes it Parcelable, so it can be passed in a Bundle
 * or Intent. writeToParcel and CREATOR must handle the fields in the same order: id, title,
 * subtitle, thumbnail, relatedIssue, storyUrl, author, category, modified. Reordering one side
 * alone would shift every later field.
 */
package storefront.story

import android.os.Parcel
import android.os.Parcelable
import app.purchase.model.Issue2

/**
 * A null relatedIssue marks a latest-news story, which the presenter opens by storyUrl instead of
 * through the SDK.
 */
data class StoryView(
    val id: Int,
    val title: String,
    val subtitle: String = "",
    val thumbnail: String,
    val relatedIssue: Issue2?,
    val storyUrl: String = "",
    val author: String = "",
    val category: String = "",
    val modified: Long = 0L
) : Parcelable {

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(thumbnail)
        // relatedIssue may be null; writeParcelable records the null, and readParcelable in
        // CREATOR gives it back as null.
        dest.writeParcelable(relatedIssue, flags)
        dest.writeString(storyUrl)
        dest.writeString(author)
        dest.writeString(category)
        dest.writeLong(modified)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoryView> =
            object : Parcelable.Creator<StoryView> {
                // readString returns a nullable String, so each read falls back to an empty string
                // for the non-null title, subtitle, thumbnail, storyUrl, author and category
                // parameters.
                override fun createFromParcel(p: Parcel) = StoryView(
                    p.readInt(),
                    p.readString().orEmpty(),
                    p.readString().orEmpty(),
                    p.readString().orEmpty(),
                    p.readParcelable(StoryView::class.java.classLoader) as Issue2?,
                    p.readString().orEmpty(),
                    p.readString().orEmpty(),
                    p.readString().orEmpty(),
                    p.readLong()
                )

                override fun newArray(size: Int): Array<StoryView?> = arrayOfNulls(size)
            }
    }
}
