package com.calnovo.baseapplication.common.presentation.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Waits.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.issue.toc.list.IssueAdapter;
import app.navigation.ActivityNavigator;
import app.purchase.model.Issue2;

import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlFeaturedArticleReaderActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import start.HostedCalnovoApplication;

/**
 * Issue screens as the app opens them, with the backend stand-in: a list screen shows its list's
 * issues, a deep link to an issue profile opens the profile of that publication, a link to an
 * Explore article opens its reader over Home's Explore tab, and the profile shows the publication's
 * latest issue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class)
public class IssueScreensTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = BackendServer.start(8089);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void issueProfileDeepLinkOpensThatPublicationAndCloses() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("kiosk://kiosk.example/issueProfile?publicationId=101&issueId=1011"));
        // No splash is run; the deep-link activity alone routes the link.
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();

        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MagazineProfileActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the assertion.
        assertEquals(101, next.getIntExtra("EXTRA_PUBLICATION_IDENTIFIER", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exploreArticleLinkOpensThatArticlesReaderOverHomesExploreTab() {
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Home is already running when the link arrives, so the intent can go to that Home.
        ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class,
                waitFor(() -> shadowOf(application).getNextStartedActivity())).setup();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kiosk://kiosk.example/explore?issueId=1012&articleId=20121"));
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();

        Intent toHome = waitFor(() -> shadowOf(application).getNextStartedActivity());
        // Android makes Home anew when the task is cleared, else hands the intent to the single-top Home below.
        HomeActivity home = (toHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0
                ? running.newIntent(toHome).get() : Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // The link switches Home to its Explore tab before the reader opens.
        assertEquals(R.id.menu_explore, ((BottomNavigationView) home.findViewById(R.id.bottom_bar)).getSelectedItemId());
        // The reader is started by Home, not by the deep-link activity.
        Intent reader = waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(HtmlFeaturedArticleReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(20121, ((FeaturedArticleInformation) reader.getParcelableExtra("EXTRA_FEATURED_ARTICLE_INFORMATION")).getStoryId());
    }

    @Test
    public void issueProfileShowsThePublicationsLatestIssue() {
        // The splash stores the newsstand the profile's requests name.
        startApp();
        // The profile is built directly with the publication id the deep link would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagazineProfileActivity.class)
                .putExtra("EXTRA_PUBLICATION_IDENTIFIER", 101);
        MagazineProfileActivity activity = Robolectric.buildActivity(MagazineProfileActivity.class, intent).setup().get();

        TextView issueName = activity.findViewById(R.id.issue_name);
        waitFor(() -> issueName.getText().length() > 0 ? issueName : null);
        assertEquals("11 March 2024", issueName.getText().toString());
    }

    @Test
    public void issueListShowsTheIssuesOfItsList() {
        // The storefront's "view all" opens the list through the app's navigator.
        Activity splash = startApp();
        // The intent is read from the application's queue; startApp has already drained the
        // splash's intent.
        new ActivityNavigator(splash).navigateToIssueList("latest_issues", "Latest issues", "issue", 0, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IssueListActivity activity = Robolectric.buildActivity(IssueListActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<Issue2> shown = waitFor(() -> list.getAdapter() instanceof IssueAdapter
                && list.getAdapter().getItemCount() > 0 ? activity.getPresenter().getDataList() : null);
        List<String> names = new ArrayList<>();
        shown.forEach(issue -> names.add(issue.getName()));
        assertTrue(names.toString(), names.contains("11 March 2024"));
        // The adapter may hold more rows than the data list, so only a lower bound is asserted.
        assertTrue(list.getAdapter().getItemCount() >= shown.size());
    }

    private static Activity startApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consumes the splash's routing intent, so later reads of the queue see only the test's
        // own.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return splash;
    }
}
