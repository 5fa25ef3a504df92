/*
 * Contract for the bookmark library: an Rx stream of bookmark views, an array of sorting strings,
 * a library filter property with a method to save one, and three Rx deletions taking view items,
 * story bookmarks or PDF bookmarks.
 */
package app.account.interactor

import app.bookmarks.model.BookmarkView
import app.bookmarks.model.LibraryFilters
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import rx.Observable

interface BookmarksDataSource {
	val myLibraryBookmarkFilter: LibraryFilters
	fun getBookmarksView(): Observable<List<BookmarkView>>
	fun getBookmarksSorting(): Array<String>
	fun saveMyLibraryBookmarkFilter(filter: LibraryFilters)
	fun deleteAllBookmarks(bookmarks: List<BookmarkView>): Observable<Boolean>
	fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>): Observable<Boolean>
	fun deletePdfBookmarks(bookmarks: List<PdfBookmark>): Observable<Boolean>
}
