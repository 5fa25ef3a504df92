/*
 * Groups bookmark views, taking the publication name and id from the first entry and each entry's
 * cover in list order.
 */
package app.bookmarks.model

class BookmarkList(var bookmarks: List<BookmarkView>) {
    val publicationName: String
        get() {
            return if (!bookmarks.isEmpty()) {
                bookmarks[0].publicationName
            } else {
                ""
            }
        }

    val issueCovers: List<String>
        get() {
            return bookmarks.map { bookmark ->
                bookmark.issueCover
            }.toList()
        }

    /**
     * An empty list yields -1 instead of a real id.
     */
    val publicationId: Int
        get() {
            return if (!bookmarks.isEmpty()) {
                bookmarks[0].publicationId
            } else {
                -1
            }
        }
}
