/*
 * Decides, ignoring case, whether a bookmark matches a search query by its publication name, issue
 * name or story title.
 */
package app.library.presenter

import app.bookmarks.model.BookmarkView

internal object BookmarkSearchFilter : Function2<BookmarkView, String?, Boolean> {

    /**
     * A null or empty query matches every bookmark, and a null story title never matches; for
     * example, query "ABC" matches issue name "abc 1".
     */
    override fun invoke(bookmarkView: BookmarkView, query: String?): Boolean =
        query.isNullOrEmpty()
                || bookmarkView.publicationName.contains(query!!, true)
                || bookmarkView.issueName.contains(query, true)
                || (bookmarkView.storyTitle?.contains(query, true) ?: false)
}
