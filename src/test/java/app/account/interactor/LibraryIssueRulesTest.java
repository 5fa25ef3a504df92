package app.account.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import app.bookmarks.model.AccessType;
import app.bookmarks.model.DownloadStatus;
import app.bookmarks.model.LibraryIssueView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The library list rules: which issues each tab keeps, in which order, and what a checkout is. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryIssueRulesTest {

    private final IssueSorterImpl sorter = new IssueSorterImpl();

    private static LibraryIssueView issue(int id, long published, long entitled, boolean archived,
            DownloadStatus status, String title, AccessType accessType, boolean expired) {
        // The third argument is the title's hash, so group keys can be rebuilt as Pair(title,
        // title.hashCode()).
        return new LibraryIssueView(id, id, title.hashCode(), 0, "Issue " + id, title, "", new Date(published),
                new Date(entitled), true, false, true, false, expired, accessType, 0L, 0f, false, archived, status);
    }

    private static LibraryIssueView issue(int id, long published, long entitled, boolean archived, DownloadStatus status) {
        // Shorthand for an owned, unexpired issue titled "Title".
        return issue(id, published, entitled, archived, status, "Title", AccessType.Limited.INSTANCE, false);
    }

    private static List<Integer> ids(List<LibraryIssueView> issues) {
        List<Integer> ids = new ArrayList<>();
        for (LibraryIssueView issue : issues) {
            ids.add(issue.getId());
        }
        return ids;
    }

    @Test
    public void defaultListsAreNewestFirstAndLeaveArchivedOut() {
        DownloadStatus none = DownloadStatus.NotDownloaded.INSTANCE;
        List<LibraryIssueView> issues = Arrays.asList(issue(1, 100, 300, false, none), issue(2, 300, 100, false, none),
                issue(3, 200, 200, true, none));

        // By publish date, 2 (300) comes before 1 (100). By purchase date, 1 (300) comes before 2
        // (100). Archived issue 3 appears only in the archived list.
        assertEquals(Arrays.asList(2, 1), ids(sorter.sortByPublishDate(issues)));
        assertEquals(Arrays.asList(1, 2), ids(sorter.sortByPurchaseDate(issues)));
        assertEquals(Collections.singletonList(3), ids(sorter.sortByPublishDateFilterIssuesArchived(issues)));
    }

    @Test
    public void downloadedTabKeepsDownloadedAndDownloadingIssuesEvenWhenArchived() {
        List<LibraryIssueView> issues = Arrays.asList(
                issue(1, 100, 100, true, DownloadStatus.Downloaded.INSTANCE),
                issue(2, 200, 200, false, DownloadStatus.InProgress.INSTANCE),
                issue(3, 300, 300, false, DownloadStatus.DownloadError.INSTANCE),
                issue(4, 400, 400, false, DownloadStatus.NotDownloaded.INSTANCE));

        // Downloaded and in-progress issues stay even when archived; error and not-downloaded
        // issues drop. Newest purchase comes first: 2 (200), then 1 (100).
        assertEquals(Arrays.asList(2, 1), ids(sorter.sortByPurchaseDateFilterIssuesDownloaded(issues)));
    }

    @Test
    public void titleGroupsFollowFirstAppearanceAndKeepArchivedApart() {
        DownloadStatus none = DownloadStatus.NotDownloaded.INSTANCE;
        AccessType owned = AccessType.Limited.INSTANCE;
        List<LibraryIssueView> issues = Arrays.asList(
                issue(1, 100, 100, false, none, "B", owned, false),
                issue(2, 200, 200, false, none, "A", owned, false),
                issue(3, 300, 300, false, none, "B", owned, false),
                issue(4, 400, 400, true, none, "A", owned, false));

        // Groups come in the order each title first appears: B through issue 1, before A.
        Map<Pair<String, Integer>, List<LibraryIssueView>> groups = sorter.sortByTitle(issues);
        List<String> titles = new ArrayList<>();
        for (Pair<String, Integer> key : groups.keySet()) {
            titles.add(key.getFirst());
        }
        assertEquals(Arrays.asList("B", "A"), titles);
        // Within a group, issues keep list order; archived issue 4 stays out of the default A
        // group.
        assertEquals(Arrays.asList(1, 3), ids(groups.get(new Pair<>("B", "B".hashCode()))));
        Map<Pair<String, Integer>, List<LibraryIssueView>> archived = sorter.sortByTitleFilterIssuesArchived(issues);
        assertEquals(Collections.singletonList(4), ids(archived.get(new Pair<>("A", "A".hashCode()))));
        // Only issue 4 is archived, so only its title forms an archived group.
        assertEquals(1, archived.size());
    }

    @Test
    public void checkoutStateSurvivesTheParcelAndOnlyAnExpiredCheckoutCountsAsExpired() {
        // Here Expired is the checkout kind and Limited the owned kind.
        AccessType checkout = AccessType.Expired.INSTANCE;
        AccessType owned = AccessType.Limited.INSTANCE;
        LibraryIssueView expiredCheckout = issue(1, 100, 100, false, DownloadStatus.Downloaded.INSTANCE, "T", checkout, true);
        Parcel parcel = Parcel.obtain();
        expiredCheckout.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the written data.
        parcel.setDataPosition(0);
        LibraryIssueView restored = LibraryIssueView.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(restored.isCheckout());
        assertTrue(restored.isAnExpiredCheckout());
        assertEquals(DownloadStatus.Downloaded.INSTANCE, restored.getDownloadStatus());
        // Only a checkout with the expired flag counts: an owned issue with the flag does not, nor
        // a checkout without it.
        assertFalse(issue(2, 100, 100, false, DownloadStatus.Downloaded.INSTANCE, "T", owned, true).isAnExpiredCheckout());
        assertFalse(issue(3, 100, 100, false, DownloadStatus.Downloaded.INSTANCE, "T", checkout, false).isAnExpiredCheckout());
    }
}
