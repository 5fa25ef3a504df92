package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.google.android.material.tabs.TabLayout;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import start.HostedCalnovoApplication;

/**
 * Home's Search tab: a query typed and submitted in the toolbar's search view goes to Home as the
 * platform's search intent (the manifest's searchable activity), which runs the search against the
 * backend replacement, shows the publications and stories found, and keeps the query, which the
 * search view then offers again as a recent search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class, shadows = SearchFromHomeTest.PlatformSearchManager.class)
public class SearchFromHomeTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void submittedQueryShowsResultsAndIsOfferedAgain() {
        backend = BackendServer.start(8089);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, homeIntentFromSplash()).setup();
        HomeActivity home = controller.get();
        // Idling lets the tab's fragment attach before its search view is looked up.
        home.findViewById(R.id.menu_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SearchView searchView = home.findViewById(R.id.top_searchview);
        // Submitting makes the search view start an ACTION_SEARCH activity, which Robolectric only
        // records. newIntent hands it to the running Home, as the platform does for a single-top
        // activity.
        searchView.setQuery("zzqxwv", true);
        controller.newIntent(searchIntent(home));
        // The text is polled until it is shown, not merely present, because the answer comes from
        // the backend.
        TextView empty = waitFor(() -> {
            TextView text = home.findViewById(R.id.search_not_found_text);
            return text != null && text.isShown() ? text : null;
        });
        assertEquals("No publications found for \"zzqxwv\"", empty.getText().toString());
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals("Publications", tabs.getTabAt(0).getText().toString());

        searchView.setQuery("the", true);
        controller.newIntent(searchIntent(home));
        // The test waits on the stories count, then expects the publications tab to carry its
        // count as well.
        waitFor(() -> "Stories (11)".equals(String.valueOf(tabs.getTabAt(1).getText())) ? tabs : null);
        assertEquals("Publications (2)", tabs.getTabAt(0).getText().toString());

        // The suggestions the search view asks for (Robolectric's window is never visible, so the
        // view itself does not run its query): its searchable's authority and selection.
        SearchableInfo searchable = ((SearchManager) home.getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(home.getComponentName());
        // "th" is a prefix of the kept query "the", so the selection must match by prefix for a
        // row to come back.
        Cursor offered = home.getContentResolver().query(Uri.parse("content://" + searchable.getSuggestAuthority() + "/"
                + SearchManager.SUGGEST_URI_PATH_QUERY), null, searchable.getSuggestSelection(), new String[] {"th"}, null);
        assertTrue(offered.moveToFirst());
        assertEquals("the", offered.getString(offered.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY)));
    }

    /** The intent the search view started: the platform delivers it to the single-top Home. */
    private static Intent searchIntent(HomeActivity home) {
        // getNextStartedActivity takes the intent off the queue, so each submission is followed by
        // exactly one call here.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, intent.getAction());
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent homeIntentFromSplash() {
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        // With onboarding marked as seen, the splash starts the next screen. That started intent
        // is reused, so Home opens with what the splash sends it.
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return waitFor(() -> shadowOf(application).getNextStartedActivity());
    }

    private static <T> T waitFor(Supplier<T> check) {
        // This polls for up to 15 s, idling the main looper each round and sleeping 50 ms so other
        // threads can answer. A null result counts as not yet.
        long deadline = System.currentTimeMillis() + 15000;
        T found;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            found = check.get();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag stays set, so later sleeps throw at once and polling goes on
                // without pause until something is found or time runs out.
                Thread.currentThread().interrupt();
            }
        } while (found == null && System.currentTimeMillis() < deadline);
        assertTrue("timed out", found != null);
        return found;
    }

    /**
     * The platform's part that Robolectric leaves out (its SearchManager answers no searchable info):
     * the searchable info is read from the activity's android.app.searchable meta-data, as the
     * system's search service reads it.
     */
    @Implements(SearchManager.class)
    public static class PlatformSearchManager {
        @Implementation
        protected SearchableInfo getSearchableInfo(ComponentName name) throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // Without GET_META_DATA the returned ActivityInfo carries no meta-data to read the
            // searchable from.
            ActivityInfo activity = context.getPackageManager().getActivityInfo(name, PackageManager.GET_META_DATA);
            // Reached by reflection, because getActivityMetaData is not in the public SDK.
            return (SearchableInfo) SearchableInfo.class.getMethod("getActivityMetaData", Context.class, ActivityInfo.class, int.class)
                    .invoke(null, context, activity, 0);
        }
    }
}
