package app.bookmarks.model

/**
 * Groups the sorting, download status and archive display choices for a single library filter.
 */
data class LibraryFilters(val sorting: ListItemType, val downloadStatus: DownloadStatus, val archiveFilter: DisplayMode)
