package com.calnovo.baseapplication.common.presentation.storefront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Waits.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.auth.view2.SignInFragment;
import app.issue.detail.presenter.IssueListPresenter;
import app.purchase.model.Issue2;

import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.category.view.activity.CategoryIssueListActivity;
import com.calnovo.baseapplication.common.presentation.common.view.activity.WebViewActivity;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.CampaignIssueListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity2;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.HostedCalnovoApplication;

/**
 * Taps a new user makes on Home after onboarding, with the backend stand-in: an Explore article,
 * a category of the Search tab, each storefront banner, and the sign-in prompt the library asks for,
 * which leaves the tab bar, each tab showing its word, to take taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class, qualifiers = "w480dp-h3000dp")
public class StoreTapsTest {

    private BackendServer backend;
    private HomeActivity home;

    /**
     * Every test starts on Home, reached through the splash with onboarding marked seen.
     */
    @Before
    public void setUp() {
        backend = BackendServer.start(8089);
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void exploreArticleOpensItsPage() {
        home.findViewById(R.id.menu_explore).performClick();
        // With no text given, find returns the first shown title that is not empty, so this waits
        // until the stories are bound.
        TextView title = waitFor(() -> (TextView) find(home.getWindow().getDecorView(), R.id.tv_story_title, null));
        String article = title.getText().toString();
        // Taps are taken by the list row, not by the title inside it.
        row(title).performClick();

        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The screen gets the article's title and page URL as extras.
        assertEquals(article, page.getStringExtra("EXTRA_TITLE"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:8089/"));
        assertEquals(url, page.getStringExtra("EXTRA_SECTION_URL"));
    }

    @Test
    public void categoryOpensItsIssueList() {
        home.findViewById(R.id.menu_search).performClick();
        row(waitFor(() -> find(home.getWindow().getDecorView(), R.id.tv_category_title, "Outdoors"))).performClick();

        CategoryIssueListActivity list = open(nextStarted(), CategoryIssueListActivity.class);
        // The toolbar's title view has no id of its own, so it is found by its text.
        assertEquals("Outdoors", ((TextView) find(list.findViewById(R.id.toolbar), View.NO_ID, "Outdoors")).getText());
        assertEquals("[Trail & Summit]", publications(list).toString());
    }

    @Test
    public void everyStorefrontBannerOpensItsTarget() {
        ViewPager banners = waitFor(() -> (ViewPager) find(home.getWindow().getDecorView(), R.id.view_pager, null));
        Map<String, Intent> targets = new HashMap<>();
        // The pager also keeps neighbouring pages as children, so banners get clicked more than
        // once. Keying by class merges repeats into one target per screen.
        for (int page = 0; page < 3; page++) {
            banners.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < banners.getChildCount(); i++) {
                banners.getChildAt(i).performClick();
                Intent target = nextStarted();
                targets.put(target.getComponent().getClassName(), target);
            }
        }
        // Exactly three distinct screens are expected, one per banner.
        assertEquals(targets.keySet().toString(), 3, targets.size());

        CategoryIssueListActivity category = open(targets.get(CategoryIssueListActivity.class.getName()), CategoryIssueListActivity.class);
        assertEquals("[Trail & Summit]", publications(category).toString());
        IssueListActivity latest = open(targets.get(IssueListActivity.class.getName()), IssueListActivity.class);
        assertFalse(publications(latest).isEmpty());
        CampaignIssueListActivity offer = open(targets.get(CampaignIssueListActivity.class.getName()), CampaignIssueListActivity.class);
        assertTrue(publications(offer).toString(), publications(offer).contains("Trail & Summit"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default phone screen
    public void signInPromptShowsOnTheLibraryTabOnlyAboveTheTabBar() {
        SignInFragment prompt = waitFor(() -> (SignInFragment) home.getSupportFragmentManager().findFragmentByTag("SIGN_IN_TAG"));
        // The prompt is already added while Shop is shown, but hidden.
        assertTrue("the prompt shows over the Shop tab", prompt.isHidden());

        // A real touch reaches whatever the window draws on top, so a prompt covering the tab bar
        // would swallow it.
        tap(home.findViewById(R.id.menu_read));
        View screen = prompt.requireView();
        assertTrue(screen.isShown());
        assertNotNull(screen.getBackground());
        BottomNavigationView tabs = home.findViewById(R.id.bottom_bar);
        int[] bar = new int[2];
        int[] at = new int[2];
        tabs.getLocationInWindow(bar);
        screen.getLocationInWindow(at);
        // In window coordinates, the prompt's bottom edge must equal the tab bar's top edge.
        assertEquals("the prompt ends where the tab bar starts", bar[1], at[1] + screen.getHeight());
        // Each tab must show its word with a nonzero width, not just an icon.
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            String word = tabs.getMenu().getItem(i).getTitle().toString();
            View label = find(tabs, View.NO_ID, word);
            assertTrue(word, label != null && label.getWidth() > 0);
        }
        // Switching tabs through touches must still work while the prompt is showing.
        tap(home.findViewById(R.id.menu_search));
        assertTrue(prompt.isHidden());
        assertEquals(R.id.menu_search, tabs.getSelectedItemId());
        tap(home.findViewById(R.id.menu_read));
        assertTrue(screen.isShown());
    }

    /** A finger's tap at the middle of the view, taken by whatever the window draws there. */
    private void tap(View view) {
        // A view that is not yet laid out has no size and cannot be hit.
        waitFor(() -> view.getWidth() > 0 ? view : null);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates, matching the decor view that takes the events.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down followed by an up at the same point 50 ms later is a tap, not a long press or a
        // drag.
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends IssueListActivity2> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> publications(IssueListActivity2 list) {
        IssueListPresenter presenter = list.getPresenter();
        // The presenter fills its list asynchronously, so this waits until it has data.
        List<Issue2> issues = waitFor(() -> presenter.isEmpty() ? null : presenter.getDataList());
        List<String> names = new ArrayList<>();
        issues.forEach(issue -> names.add(issue.getPublicationName()));
        return names;
    }

    private static View row(View view) {
        // The view must sit inside a RecyclerView. The loop climbs to the list's direct child,
        // which holds the click listener.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, int id, String text) {
        // A view matches on id (any id when NO_ID is given), on being shown, and on exact text
        // when text is given.
        if ((id == View.NO_ID || view.getId() == id) && view.isShown() && (text == null
                || view instanceof TextView && text.equals(((TextView) view).getText().toString()))) {
            // Without text, empty TextViews are skipped so a row that is not yet bound is not
            // returned.
            if (text != null || view instanceof ViewGroup || ((TextView) view).length() > 0) {
                return view;
            }
        }
        // Depth-first search in child order. The first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        // Each call takes the next activity the application started, so every start must be
        // consumed in order.
        return waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
