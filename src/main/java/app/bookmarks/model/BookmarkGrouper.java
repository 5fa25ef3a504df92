/*
 * Builds several display lists from one set of bookmarks: two date-ordered lists that wrap each
 * bookmark in its own BookmarkList, a map from publication id to that publication's bookmarks, and
 * those groups sorted by publication name. All work runs in the constructor on a private copy of
 * the input. The two date sorts reorder that copy in place one after the other, so the by-title
 * grouping and getSource both see it in added-date order.
 */
package app.bookmarks.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BookmarkGrouper {

    private List<BookmarkView> source;
    private List<BookmarkList> bookmarkRecyclerItems;
    private List<BookmarkList> bookmarksByIssuePublishDateRecyclerItems;
    private List<BookmarkList> bookmarksByAddedDateRecyclerItems;
    private SparseArray<List<BookmarkView>> bookmarksByTitle;

    public BookmarkGrouper(List<BookmarkView> source) {
        // Copying keeps the caller's list out of the in-place sorts below.
        this.source = new ArrayList<>(source);
        // Must exist before groupByTitle runs two lines down, because that call fills this list.
        this.bookmarkRecyclerItems = new ArrayList<>();
        this.bookmarksByIssuePublishDateRecyclerItems = groupByDate(this.source, false);
        // Runs after the publish-date pass, so this.source ends up sorted newest-added first; the
        // sort is stable, so equal added dates keep their publish-date order.
        this.bookmarksByAddedDateRecyclerItems = groupByDate(this.source, true);
        this.bookmarksByTitle = groupByTitle(this.source);
    }

    private List<BookmarkList> groupByDate(List<BookmarkView> bookmarks, Boolean dateAdded) {
        // Sorts the passed list itself before wrapping each bookmark in a one-item BookmarkList;
        // an empty input gives an empty result.
        orderBookmarksByDate(bookmarks, dateAdded);
        List<BookmarkList> bookmarksList = new ArrayList<>();
        for (BookmarkView bookmark : bookmarks) {
            List<BookmarkView> bookmarkViewList = new ArrayList<>();
            bookmarkViewList.add(bookmark);
            BookmarkList bookmarkList = new BookmarkList(bookmarkViewList);
            bookmarksList.add(bookmarkList);
        }
        return bookmarksList;
    }

    private SparseArray<List<BookmarkView>> groupByTitle(List<BookmarkView> bookmarks) {
        SparseArray<List<BookmarkView>> bookmarksByTitle = new SparseArray<>();
        for (BookmarkView bookmark : bookmarks) {
            // A null result means the id has no group yet, so a new one starts; the input is in
            // added-date order, so each group keeps newest-added first.
            List<BookmarkView> bookmarkViewList = bookmarksByTitle.get(bookmark.getPublicationId());
            if (bookmarkViewList == null) {
                bookmarkViewList = new ArrayList<>();
            }
            bookmarkViewList.add(bookmark);
            bookmarksByTitle.put(bookmark.getPublicationId(), bookmarkViewList);
        }
        populateRecyclerItemsByTitle(bookmarksByTitle);
        return bookmarksByTitle;
    }

    private void orderBookmarksByDate(List<BookmarkView> bookmarkList, Boolean dateAdded) {
        Collections.sort(bookmarkList, (lhs, rhs) -> {
            Date lhsDate;
            Date rhsDate;
            // The flag picks the date the bookmark was added when true and the issue publish date
            // when false; a null date throws here.
            if (dateAdded) {
                lhsDate = lhs.getCreatedAt();
                rhsDate = rhs.getCreatedAt();
            } else {
                lhsDate = lhs.getPublishDate();
                rhsDate = rhs.getPublishDate();
            }

            // Comparing an earlier date with a later one returns 1, so the later bookmark sorts
            // ahead and lists run newest first.
            if (lhsDate.before(rhsDate)) {
                return 1;
            } else if (lhsDate.after(rhsDate)) {
                return -1;
            }
            return 0;
        });
    }

    private void populateRecyclerItemsByTitle(SparseArray<List<BookmarkView>> bookmarks) {
        for (int i = 0; i < bookmarks.size(); i++) {
            // keyAt walks ids in ascending order, and the sort below replaces that order with a
            // case-insensitive order by publication name.
            List<BookmarkView> bookmarkList = bookmarks.get(bookmarks.keyAt(i));
            BookmarkList bookmarkList1 = new BookmarkList(bookmarkList);
            bookmarkRecyclerItems.add(bookmarkList1);
        }

        Collections.sort(bookmarkRecyclerItems, (lhs, rhs) ->
                lhs.getPublicationName().compareToIgnoreCase(rhs.getPublicationName()));
    }

    public List<BookmarkList> getBookmarkRecyclerItems() {
        return bookmarkRecyclerItems;
    }

    public List<BookmarkList> getBookmarksByAddedDateRecyclerItems() {
        return bookmarksByAddedDateRecyclerItems;
    }

    public List<BookmarkList> getBookmarksByIssuePublishDateRecyclerItems() {
        return bookmarksByIssuePublishDateRecyclerItems;
    }

    public SparseArray<List<BookmarkView>> getBookmarksByTitle() {
        return bookmarksByTitle;
    }

    public List<BookmarkView> getSource() {
        return source;
    }
}
