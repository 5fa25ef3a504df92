package app.bookmarks.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/** The older name of this class, still used by IssueValueMapper. */
typealias MyLibraryIssueView = LibraryIssueView

/**
 * Parcelable view of one library issue. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
data class LibraryIssueView(
    val id: Int,
    val issueId: Int,
    val publicationId: Int,
    val issueLegacyId: Int,
    val name: String,
    val publicationName: String,
    val coverImage: String,
    val date: Date,
    val entitledAt: Date,
    val isHasPdf: Boolean,
    val isHasXml: Boolean,
    val isAllowPdf: Boolean,
    val isAllowXml: Boolean,
    private val isExpired: Boolean,
    val accessType: AccessType = AccessType.Limited,
    var size:Long = 0,
    var progress:Float = 0.0f,
    val isRightToLeft: Boolean = false,
    var isArchived: Boolean = false,
    var downloadStatus: DownloadStatus = DownloadStatus.NotDownloaded
) : Parcelable {

    /**
     * An issue counts as a checkout only when its access type is Expired.
     */
    val isCheckout: Boolean = accessType == AccessType.Expired

    /**
     * True only for a checkout whose own isExpired flag is also set.
     */
    val isAnExpiredCheckout: Boolean = isCheckout && isExpired

    /**
     * Clears only the download state, size and progress; isArchived and all other fields are kept.
     */
    fun delete() {
        // Resetting these three fields is enough to make the issue show as not downloaded.
        downloadStatus = DownloadStatus.NotDownloaded
        progress = 0f
        size = 0
    }


    /**
     * Each read mirrors a write in writeToParcel, in the same order. A null string read here
     * throws because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Date(parcel.readLong()),
        Date(parcel.readLong()),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        obtainAccessType(parcel.readInt()),
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        obtainDownloadStatusFrom(parcel.readInt()),
    )

    /**
     * Booleans are written as a single byte, 1 or 0. Dates are written as epoch milliseconds
     * through Date.time.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes follow the constructor's parameter order, so a new field needs its write and read
        // at the same position.
        parcel.writeInt(id)
        parcel.writeInt(issueId)
        parcel.writeInt(publicationId)
        parcel.writeInt(issueLegacyId)
        parcel.writeString(name)
        parcel.writeString(publicationName)
        parcel.writeString(coverImage)
        // A Date travels as milliseconds only; for example, time 1000 is restored as Date(1000).
        parcel.writeLong(date.time)
        parcel.writeLong(entitledAt.time)
        parcel.writeByte(if (isHasPdf) 1 else 0)
        parcel.writeByte(if (isHasXml) 1 else 0)
        parcel.writeByte(if (isAllowPdf) 1 else 0)
        parcel.writeByte(if (isAllowXml) 1 else 0)
        // isExpired must stay before accessType to match its position in the parcel constructor.
        parcel.writeByte(if (isExpired) 1 else 0)
        // Read back through obtainAccessType, which only recognises 0 and 1.
        parcel.writeInt(accessType.valueForParcelable)
        // The size and progress of a download in progress are kept, so the rebuilt view shows the
        // same progress.
        parcel.writeLong(size)
        parcel.writeFloat(progress)
        parcel.writeByte(if (isRightToLeft) 1 else 0)
        // isArchived is a var, so the copy gets whatever value it had at the moment of writing.
        parcel.writeByte(if (isArchived) 1 else 0)
        // Read back through obtainDownloadStatusFrom; an unknown code restores as NotDownloaded.
        parcel.writeInt(downloadStatus.valueForParcelable)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds the view from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LibraryIssueView> {
        override fun createFromParcel(parcel: Parcel): LibraryIssueView {
            return LibraryIssueView(parcel)
        }

        /**
         * The array starts with null slots, which the framework fills one element at a time.
         */
        override fun newArray(size: Int): Array<LibraryIssueView?> {
            return arrayOfNulls(size)
        }
    }


}
