package com.calnovo.baseapplication.common.presentation.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.auth.view.ZenithAuthView;

import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.activity.MyLibraryBookmarksByTitleActivity;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.BookmarksFragment;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryFragment;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryIssuesFragment;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.MyLibrarySortDialogFragment;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.SyncLibraryActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import start.HostedCalnovoApplication;

/**
 * The Read tab as a user meets it: from the splash to Home, the Read tab's sign-in link, the sign-in
 * form with the backend's user; then the library's tabs and, on the default phone screen, its menu's sorts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class, qualifiers = "w480dp-h3000dp")
public class LibraryTest {

    private BackendServer backend;
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signedInTheReadTabListsTheUsersIssuesAndTheBackendsBookmarks() throws Exception {
        backend = BackendServer.start(8089);
        putBookmarksOnTheBackend();
        signInFromTheReadTab();
        View issues = child(MyLibraryIssuesFragment.class).requireView();
        waitFor(() -> texts(issues).contains("4 March 2024"));

        tab("Bookmarks").performClick();
        View bookmarks = child(BookmarksFragment.class).requireView();
        waitFor(() -> texts(bookmarks).containsAll(Arrays.asList("Page 1", "Page 2")));
    }

    @Test
    public void theFirstLetterTypedInTheLibrarysSearchFiltersTheBookmarks() throws Exception {
        backend = BackendServer.start(8089);
        putBookmarksOnTheBackend();
        signInFromTheReadTab();
        tab("Bookmarks").performClick();
        View bookmarks = child(BookmarksFragment.class).requireView();
        waitFor(() -> texts(bookmarks).containsAll(Arrays.asList("Page 1", "Page 2")));
        home.get().findViewById(R.id.search_action).performClick();
        Toolbar bar = home.get().findViewById(R.id.toolbar);
        ((androidx.appcompat.widget.SearchView) bar.getMenu().findItem(R.id.search_action).getActionView()).setQuery("z", false);
        waitFor(() -> !texts(bookmarks).contains("Page 1") && !texts(bookmarks).contains("Page 2"));
    }

    @Test
    public void aFinishedDownloadShowsAsDownloadedAndDeleteRemovesIt() {
        backend = BackendServer.start(8089);
        signInFromTheReadTab();
        View issues = child(MyLibraryIssuesFragment.class).requireView();
        View screen = home.get().getWindow().getDecorView();
        waitFor(() -> texts(issues).contains("4 March 2024"));
        useWifi();
        // the item sheet stays below the screen (off the tab bar) until the row's options are tapped
        int[] sheetAt = new int[2];
        home.get().findViewById(R.id.zbs_bottom_sheet).getLocationOnScreen(sheetAt);
        assertTrue(sheetAt[1] >= screen.getHeight());
        issues.findViewById(R.id.entitlement_recycler_item_mylib_options_rl).performClick();
        View download = home.get().findViewById(R.id.bottom_sheet_item_download);
        waitFor(() -> download.isShown() && onScreen(download, screen));
        download.performClick();
        waitFor(() -> texts(screen).contains("Harbour Weekly, 4 March 2024 downloaded"));
        waitFor(() -> issues.findViewById(R.id.v_issue_downloaded_indicator).getVisibility() == View.VISIBLE);

        issues.findViewById(R.id.entitlement_recycler_item_mylib_options_rl).performClick();
        home.get().findViewById(R.id.bottom_sheet_item_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(screen).contains("Harbour Weekly 4 March 2024 deleted"));
        assertEquals(View.INVISIBLE, issues.findViewById(R.id.v_issue_downloaded_indicator).getVisibility());
        tab("Downloaded").performClick();
        assertFalse(texts(child(MyLibraryIssuesFragment.class, 1).requireView()).contains("4 March 2024"));
    }

    @Test
    public void aDownloadThatCannotReachTheBackendShowsItsError() {
        backend = BackendServer.start(8089);
        signInFromTheReadTab();
        View issues = child(MyLibraryIssuesFragment.class).requireView();
        waitFor(() -> texts(issues).contains("4 March 2024"));
        useWifi();
        backend.stop();
        issues.findViewById(R.id.entitlement_recycler_item_mylib_options_rl).performClick();
        home.get().findViewById(R.id.bottom_sheet_item_download).performClick();
        waitFor(() -> texts(issues).contains(home.get().getString(R.string.my_lib_status_error)));
        assertEquals(View.VISIBLE, issues.findViewById(R.id.iv_error_download).getVisibility());
    }

    @Test
    public void syncNowListsAnIssueTheBackendAddedSince() throws Exception {
        backend = BackendServer.start(8089);
        signInFromTheReadTab();
        View issues = child(MyLibraryIssuesFragment.class).requireView();
        waitFor(() -> texts(issues).contains("4 March 2024"));
        call("POST", "commerce/v2/orders", signedInToken(), "{\"user_id\":5001,\"items\":[{\"product_id\":8021}]}");

        home.pause();
        ActivityController<SyncLibraryActivity> sync = Robolectric.buildActivity(SyncLibraryActivity.class).setup();
        useWifi();
        sync.get().findViewById(R.id.progress_button).performClick();
        waitFor(() -> texts(sync.get().getWindow().getDecorView()).contains(sync.get().getString(R.string.sync_library_success)));
        sync.pause().stop().destroy();
        home.resume();
        waitFor(() -> texts(issues).contains("Spring 2024"));
    }

    @Test
    public void bookmarksGroupByTitleAndMultiSelectDeleteRemovesThemHereAndOnTheBackend() throws Exception {
        backend = BackendServer.start(8089);
        putBookmarksOnTheBackend();
        signInFromTheReadTab();
        tab("Bookmarks").performClick();
        View bookmarks = child(BookmarksFragment.class).requireView();
        RecyclerView list = bookmarks.findViewById(R.id.recycler_view);
        waitFor(() -> texts(bookmarks).containsAll(Arrays.asList("Page 1", "Page 2")));
        // Sorted by issue date (the first sort), each row shows its issue's publish date.
        String published = home.get().getString(R.string.bookmark_title_date_added,
                DateFormat.getDateInstance(DateFormat.SHORT).format(Date.from(Instant.parse("2024-03-04T06:00:00Z"))));
        assertEquals(texts(bookmarks).toString(), 2, Collections.frequency(texts(bookmarks), published));

        sortBy(R.id.alphabetical_sort_type);
        waitFor(() -> texts(bookmarks).contains("2 bookmarks"));
        list.getChildAt(0).performClick();
        Intent byTitle = shadowOf(home.get()).getNextStartedActivity();
        View titleScreen = Robolectric.buildActivity(MyLibraryBookmarksByTitleActivity.class, byTitle).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(titleScreen).containsAll(Arrays.asList("Harbour Weekly", "Page 1", "Page 2")));

        sortBy(R.id.date_added_sort_type);
        waitFor(() -> texts(bookmarks).contains("Page 2"));
        // By date added, each row shows the date its bookmark was added here, not its issue's publish date.
        assertFalse(texts(bookmarks).toString(), texts(bookmarks).contains(published));
        list.getChildAt(0).performLongClick();
        list.getChildAt(1).performClick();
        home.get().findViewById(R.id.third_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(bookmarks).contains("Page 1") && !texts(bookmarks).contains("Page 2"));
        waitFor(() -> backendBookmarks().split("\"is_deleted\":true").length == 3);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default phone screen: Sort and Edit go to the overflow menu
    public void theMenusSortRowOpensTheSortsWhoseRowsMarkTheSortChosen() {
        backend = BackendServer.start(8089);
        signInFromTheReadTab();
        Toolbar bar = home.get().findViewById(R.id.toolbar);
        waitFor(bar::showOverflowMenu);
        waitFor(bar::isOverflowMenuShowing);
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View menu = windows.get(windows.size() - 1);
        assertTrue(texts(menu).toString(), texts(menu).containsAll(Arrays.asList("Sort", "Edit")));
        ArrayList<View> sort = new ArrayList<>();
        menu.findViewsWithText(sort, "Sort", View.FIND_VIEWS_WITH_TEXT);
        tap(sort.get(0));
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag(MyLibrarySortDialogFragment.Companion.getTAG()) != null);
        View sorts = home.get().getSupportFragmentManager().findFragmentByTag(MyLibrarySortDialogFragment.Companion.getTAG()).requireView();
        View byTitle = sorts.findViewById(R.id.alphabetical_sort_type);
        tap(byTitle);
        View mark = byTitle.findViewById(R.id.selected);
        waitFor(() -> mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0);
        assertFalse(sorts.findViewById(R.id.date_added_sort_type).findViewById(R.id.selected).isShown());
    }

    /** A finger's tap at the middle of the view, taken by whatever its window draws there. */
    private static void tap(View view) {
        waitFor(() -> view.getWidth() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void sortBy(int sortType) {
        shadowOf(home.get()).clickMenuItem(R.id.filter_action);
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag(MyLibrarySortDialogFragment.Companion.getTAG()) != null);
        View dialog = home.get().getSupportFragmentManager().findFragmentByTag(MyLibrarySortDialogFragment.Companion.getTAG()).requireView();
        dialog.findViewById(sortType).performClick();
        dialog.findViewById(R.id.done_btn).performClick();
    }

    private String backendBookmarks() {
        try {
            return call("GET", "bookmarks/bookmarks?query[user_ids][]=5001", signedInToken(), null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void useWifi() {
        shadowOf(home.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void signInFromTheReadTab() {
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toHome = nextActivity(application);
        home = Robolectric.buildActivity(HomeActivity.class, toHome).setup();
        home.get().findViewById(R.id.menu_read).performClick();
        View decor = home.get().getWindow().getDecorView();
        waitFor(() -> find(decor, ZenithAuthView.class) != null);
        find(decor, ZenithAuthView.class).findViewById(R.id.view_auth_button_b).performClick();

        Intent toForm = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        ActivityController<AuthenticationActivity> form = Robolectric.buildActivity(AuthenticationActivity.class, toForm).setup();
        waitFor(() -> form.get().findViewById(R.id.email_field) != null);
        ((TextView) form.get().findViewById(R.id.email_field)).setText("reader@example.com");
        ((TextView) form.get().findViewById(R.id.password_field)).setText("reading-room-7");
        form.get().findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> form.get().isFinishing());
        shadowOf(home.get()).receiveResult(toForm, shadowOf(form.get()).getResultCode(), shadowOf(form.get()).getResultIntent());
    }

    private View tab(String title) {
        TabLayout tabs = home.get().findViewById(R.id.library_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i).view;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private <T extends Fragment> T child(Class<T> type) {
        return child(type, 0);
    }

    /** The index-th child fragment of the type, in the library's tab order. */
    private <T extends Fragment> T child(Class<T> type, int index) {
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyLibraryFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child) && index-- == 0) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A token of the backend's user, signed in elsewhere. */
    private String signedInToken() throws Exception {
        String token = new com.google.gson.JsonParser().parse(call("POST", "oauth/v2/tokens", null,
                "client_id=reader-android&client_secret=reader-android-secret&grant_type=client_credentials"))
                .getAsJsonObject().get("access_token").getAsString();
        call("POST", "identity/v2/authentication", token,
                "{\"project_id\":1,\"email\":\"reader@example.com\",\"password\":\"reading-room-7\"}");
        return token;
    }

    /** Two page bookmarks of the user's issue 1011, made on another device (same fingerprints) and kept by the backend. */
    private void putBookmarksOnTheBackend() throws Exception {
        String token = signedInToken();
        StringBuilder bookmarks = new StringBuilder("[");
        for (int page = 1; page <= 2; page++) {
            bookmarks.append(page > 1 ? "," : "").append("{\"uuid\":\"").append(com.calnovo.sdk.utils.StringUtils.convertToMD5("5001PDF11011011" + page))
                    .append("\",\"user_id\":\"5001\",\"device_id\":\"\",\"type\":\"PDF\",\"project_id\":\"1\",")
                    .append("\"publication_id\":\"101\",\"issue_id\":\"1011\",\"issue_name\":\"4 March 2024\",")
                    .append("\"issue_cover\":\"\",\"issue_published_at\":\"2024-03-04T06:00:00+0000\",")
                    .append("\"folio_number\":\"").append(page).append("\",\"article_id\":\"\",\"page\":\"").append(page)
                    .append("\",\"thumbnail\":\"\",\"created_at\":\"2024-03-05T10:00:00+0000\",")
                    .append("\"publication_name\":\"Harbour Weekly\",\"article_title\":\"Page ").append(page).append("\"}");
        }
        call("PUT", "bookmarks/bookmarks", token, bookmarks.append("]").toString());
    }

    private String call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(body != null);
        connection.setRequestProperty("Content-Type", body != null && body.startsWith("client_id")
                ? "application/x-www-form-urlencoded" : "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Intent nextActivity(CalnovoApplication application) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts the user sees under a view: shown TextViews only. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean onScreen(View view, View screen) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= screen.getHeight();
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
