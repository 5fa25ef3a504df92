package app.bookmarks.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import app.library.presenter.BookmarkSearchFilter;
import app.library.presenter.CheckoutValidator;
import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Library rules: sorting codes, parcelled issue state, bookmark grouping and search, checkout opening. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryRulesTest {

    /**
     * Only the access type and the expired flag vary. The size of 512 and the JustDownloaded
     * status make the effect of delete visible.
     */
    private static LibraryIssueView issue(AccessType accessType, boolean expired) {
        return new LibraryIssueView(1, 10, 20, 30, "May", "Alpha", "cover", new Date(1000), new Date(2000),
                true, false, true, false, expired, accessType, 512, 0.5f, false, true,
                DownloadStatus.JustDownloaded.INSTANCE);
    }

    /**
     * The id fills several fields. The created and published dates are given in milliseconds so
     * that group order can be set per test.
     */
    private static BookmarkView bookmark(int id, String publication, long created, long published, String story) {
        return new BookmarkView(id, null, id, id, 1, null, publication, "Issue " + id, story, null, null,
                "cover" + id, null, new Date(created), new Date(published), false, 0, 0L, "");
    }

    /**
     * The id of each group's first bookmark, used to check the order of the groups.
     */
    private static List<Integer> firstIds(List<BookmarkList> groups) {
        List<Integer> ids = new ArrayList<>();
        for (BookmarkList group : groups) ids.add(group.getBookmarks().get(0).getId());
        return ids;
    }

    @Test
    public void unknownSortingCodesFallBackDifferentlyPerReader() {
        assertEquals(ListItemType.ValueTwo.INSTANCE, SortingFactoryKt.getSortingFrom(2));
        // An unknown code 7 falls back to ValueZero here but to ValueOne in createSortingByValue,
        // so the two readers do not agree.
        assertEquals(ListItemType.ValueZero.INSTANCE, SortingFactoryKt.getSortingFrom(7));
        assertEquals(ListItemType.ValueOne.INSTANCE, SortingFactoryKt.createSortingByValue(7));
    }

    @Test
    public void issueKeepsStateThroughParcelAndDeleteKeepsArchive() {
        LibraryIssueView checkout = issue(AccessType.Expired.INSTANCE, true);
        Parcel parcel = Parcel.obtain();
        checkout.writeToParcel(parcel, 0);
        // The parcel is rewound before reading, or the read would start after the written data.
        parcel.setDataPosition(0);
        LibraryIssueView restored = LibraryIssueView.CREATOR.createFromParcel(parcel);
        // Equality after the round trip shows that every compared field survives the parcel.
        assertEquals(checkout, restored);
        assertTrue(restored.isAnExpiredCheckout());
        // The expired flag alone is not enough. With Limited access the issue is not an expired
        // checkout.
        assertFalse(issue(AccessType.Limited.INSTANCE, true).isAnExpiredCheckout());

        // Delete clears the download and the size to 0, and the issue ends up archived.
        restored.delete();
        assertEquals(DownloadStatus.NotDownloaded.INSTANCE, restored.getDownloadStatus());
        assertEquals(0L, restored.getSize());
        assertTrue(restored.isArchived());
    }

    @Test
    public void bookmarksGroupNewestFirstByTheirOwnDateAndByTitleIgnoringCase() {
        BookmarkGrouper grouper = new BookmarkGrouper(Arrays.asList(
                bookmark(1, "beta", 300, 100, "Storms"),
                bookmark(2, "Alpha", 100, 300, null),
                bookmark(3, "gamma", 200, 200, "Sun")));
        // Sorted by created date, newest first: 300, 200, 100 gives ids 1, 3, 2. By published date
        // the same order gives 2, 3, 1.
        assertEquals(Arrays.asList(1, 3, 2), firstIds(grouper.getBookmarksByAddedDateRecyclerItems()));
        assertEquals(Arrays.asList(2, 3, 1), firstIds(grouper.getBookmarksByIssuePublishDateRecyclerItems()));
        List<String> titles = new ArrayList<>();
        for (BookmarkList group : grouper.getBookmarkRecyclerItems()) titles.add(group.getPublicationName());
        assertEquals(Arrays.asList("Alpha", "beta", "gamma"), titles);
    }

    @Test
    public void bookmarkSearchMatchesAnyNameIgnoringCase() {
        BookmarkView withoutStory = bookmark(2, "Alpha", 1, 1, null);
        // A null query matches every bookmark.
        assertTrue(BookmarkSearchFilter.INSTANCE.invoke(withoutStory, null));
        assertTrue(BookmarkSearchFilter.INSTANCE.invoke(withoutStory, "ALPHA"));
        // The story name matches on a substring regardless of case ("storm" in "Storms").
        assertTrue(BookmarkSearchFilter.INSTANCE.invoke(bookmark(1, "beta", 1, 1, "Storms"), "storm"));
        // A bookmark with no story name simply does not match on it.
        assertFalse(BookmarkSearchFilter.INSTANCE.invoke(withoutStory, "storm"));
    }

    @Test
    public void checkoutNoLongerValidIsNotOpened() {
        assertTrue(CheckoutValidator.INSTANCE.call(true).toBlocking().single());
        try {
            CheckoutValidator.INSTANCE.call(false).toBlocking().single();
            // AssertionError is not a RuntimeException, so the catch below cannot swallow it.
            throw new AssertionError("an expired checkout was let through");
        } catch (RuntimeException expected) {
            // toBlocking wraps the emitted error, so the expired exception is its cause.
            assertTrue(expected.getCause() instanceof CheckoutExpiredException);
        }
    }
}
