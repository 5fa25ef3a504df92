package com.calnovo.baseapplication.common.presentation.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.bookmarks.model.AccessType;
import app.bookmarks.model.ListItemType;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.MyLibraryActionModeCallback;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.MyLibrarySortDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Library tools: which bulk actions each tab's edit mode offers, when they are enabled and what they
 * run; the sort dialog opens on the current sort and reports the new one on Done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryToolsTest {

    /**
     * Listener callbacks are recorded in call order, and the tests compare the whole list, so the
     * order of clicks matters.
     */
    private final List<String> calls = new ArrayList<>();

    private final MyLibraryActionModeCallback.MyLibraryActionModeListener listener =
            new MyLibraryActionModeCallback.MyLibraryActionModeListener() {
                @Override public void onBulkArchivedClicked(AccessType mode) { calls.add("archive"); }
                @Override public void onBulkUnArchivedClicked(AccessType mode) { calls.add("unarchive"); }
                @Override public void onBulkDeleteClicked(AccessType mode) { calls.add("delete"); }
                @Override public void onBulkDownloadClicked(AccessType mode) { calls.add("download"); }
                @Override public void onDestroyActionMode() { calls.add("destroy"); }
            };

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and its own
     * empty call list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void magazinesArchiveFollowsTheSelectionWhileDownloadFollowsItsFlag() {
        MyLibraryActionModeCallback callback =
                new MyLibraryActionModeCallback(activity, AccessType.Unlimited.INSTANCE, listener);
        ActionMode mode = activity.startActionMode(callback);
        Menu menu = mode.getMenu();

        // For the Unlimited tab with two items selected, archive (second_action) is enabled.
        // Download (first_action) stays off until its flag is set, and delete (third_action) stays
        // off too.
        callback.onSelectedItemsChanged(2, menu);
        assertTrue(menu.findItem(R.id.second_action).isEnabled());
        assertFalse(menu.findItem(R.id.first_action).isEnabled());
        assertFalse(menu.findItem(R.id.third_action).isEnabled());

        // With the flag set and nothing selected, download is enabled while archive turns off.
        // Download follows the flag, not the selection.
        callback.setDownloadMenuItemEnabled(true);
        callback.onSelectedItemsChanged(0, menu);
        assertTrue(menu.findItem(R.id.first_action).isEnabled());
        assertFalse(menu.findItem(R.id.second_action).isEnabled());

        // The clicks go straight to the callback, and each one records the bulk action for that
        // menu item.
        callback.onActionItemClicked(mode, menu.findItem(R.id.first_action));
        callback.onActionItemClicked(mode, menu.findItem(R.id.second_action));
        assertEquals(Arrays.asList("download", "archive"), calls);
    }

    @Test
    public void bookmarksOfferOnlyDeleteAndArchivedIssuesUnarchive() {
        MyLibraryActionModeCallback bookmarks =
                new MyLibraryActionModeCallback(activity, AccessType.Limited.INSTANCE, listener);
        Menu bookmarksMenu = activity.startActionMode(bookmarks).getMenu();
        // The Limited tab hides download and archive, leaving delete enabled with one item
        // selected.
        bookmarks.onSelectedItemsChanged(1, bookmarksMenu);
        assertFalse(bookmarksMenu.findItem(R.id.first_action).isVisible());
        assertFalse(bookmarksMenu.findItem(R.id.second_action).isVisible());
        assertTrue(bookmarksMenu.findItem(R.id.third_action).isEnabled());

        MyLibraryActionModeCallback archived =
                new MyLibraryActionModeCallback(activity, AccessType.Expired.INSTANCE, listener);
        ActionMode mode = activity.startActionMode(archived);
        archived.onSelectedItemsChanged(1, mode.getMenu());
        // This drops anything recorded while the second action mode was starting, so only the
        // click below is compared.
        calls.clear();
        // On the Expired tab the same second_action reports unarchive instead of archive.
        archived.onActionItemClicked(mode, mode.getMenu().findItem(R.id.second_action));
        assertEquals(Arrays.asList("unarchive"), calls);
    }

    @Test
    public void sortDialogOpensOnTheCurrentSortAndDoneReportsTheChosenOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyLibrarySortDialogFragment dialog = MyLibrarySortDialogFragment.Companion.newInstance();
        // With ValueTwo the alphabetical row starts marked. Picking the date-added row below
        // reports ValueOne.
        dialog.setSortType(ListItemType.ValueTwo.INSTANCE);
        List<ListItemType> chosen = new ArrayList<>();
        dialog.setMyLibrarySortListener(chosen::add);
        dialog.show(host.getSupportFragmentManager(), MyLibrarySortDialogFragment.Companion.getTAG());
        // The dialog's view only exists once the main looper has run the show transaction.
        ShadowLooper.idleMainLooper();

        View root = dialog.requireView();
        assertEquals(View.VISIBLE, mark(root, R.id.alphabetical_sort_type));
        assertEquals(View.GONE, mark(root, R.id.date_added_sort_type));

        root.findViewById(R.id.date_added_sort_type).performClick();
        assertEquals(View.VISIBLE, mark(root, R.id.date_added_sort_type));
        assertEquals(View.GONE, mark(root, R.id.alphabetical_sort_type));
        root.findViewById(R.id.done_btn).performClick();
        assertEquals(Arrays.asList(ListItemType.ValueOne.INSTANCE), chosen);
    }

    /**
     * Gives the visibility of the "selected" mark inside the given row.
     */
    private static int mark(View root, int row) {
        return root.findViewById(row).findViewById(R.id.selected).getVisibility();
    }
}
