/*
 * Lists download states as sealed singletons, each tagged with an integer for parcel storage.
 */
package app.bookmarks.model

sealed class DownloadStatus(val valueForParcelable: Int) {
    object NotDownloaded : DownloadStatus(valueForParcelable = 0)
    object InProgress : DownloadStatus(valueForParcelable = 1)

    object Downloaded : DownloadStatus(valueForParcelable = 2)

    object Requested : DownloadStatus(valueForParcelable = 3)

    object MetadataError : DownloadStatus(valueForParcelable = 4)

    object DownloadError : DownloadStatus(valueForParcelable = 5)

    object JustDownloaded : DownloadStatus(valueForParcelable = 6)

    /**
     * Picks the label from the integer rather than from the object's type.
     */
    override fun toString(): String {
        return when (valueForParcelable) {
            0 -> "NOT DOWNLOADED"
            1 -> "IN PROGRESS"
            2 -> "DOWNLOADED"
            3 -> "REQUESTED"
            4 -> "METADATA ERROR"
            6 -> "JUST_DOWNLOADED"

            else -> "DOWNLOAD ERROR"
        }
    }
}
