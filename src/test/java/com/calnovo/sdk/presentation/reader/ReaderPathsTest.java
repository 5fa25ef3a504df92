package com.calnovo.sdk.presentation.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlPreviewArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import start.HostedCalnovoApplication;

/**
 * The reader's paths as a user takes them from the Shop tab, against the backend replacement: a
 * not-owned issue's profile offers no Read button, its "In this issue" story opens the preview, and
 * the preview's unlock button takes the reader back to that issue's profile; a signed-in reader's
 * owned issue opens at its story in the HTML reader, whose contents drawer lists the issue's stories
 * and opens the one tapped, and a tapped picture of a story opens the gallery at that picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class, qualifiers = "w480dp-h3000dp")
public class ReaderPathsTest {

    private final CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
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
    public void aNotOwnedIssuesStoryOpensThePreviewWhoseUnlockButtonOpensTheIssuesProfile() {
        Activity home = startHome();
        waitFor(() -> clickableWithText(home.getWindow().getDecorView(), "Summer 2024")).performClick();
        MagazineProfileActivity profile = Robolectric.buildActivity(MagazineProfileActivity.class, nextStarted()).setup().get();
        View story = waitFor(() -> clickableWithText(profile.findViewById(R.id.toc_list), "Crossing the High Pass"));
        assertFalse(profile.findViewById(R.id.read_button).isShown());

        story.performClick();
        Intent previewIntent = nextStarted();
        assertEquals(HtmlPreviewArticleReaderActivity.class.getName(), previewIntent.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(HtmlPreviewArticleReaderActivity.class, previewIntent).setup().get();
        assertEquals("Preview of Trail & Summit, Summer 2024",
                ((TextView) preview.findViewById(com.calnovo.sdk.R.id.preview_access_text)).getText().toString());
        Button unlock = preview.findViewById(com.calnovo.sdk.R.id.unlock_full_access_button);
        assertEquals("Unlock full access", unlock.getText().toString());

        unlock.performClick();
        assertTrue(preview.isFinishing());
        MagazineProfileActivity unlocked = Robolectric.buildActivity(MagazineProfileActivity.class, nextStarted()).setup().get();
        TextView issueName = unlocked.findViewById(R.id.issue_name);
        waitFor(() -> issueName.getText().length() > 0 ? issueName : null);
        assertEquals("Summer 2024", issueName.getText().toString());
    }

    /** Robolectric reports mobile data: the issue's download waits for Wi-Fi, as the app's setting has it. */
    @Test
    public void theHtmlReadersContentsOpenAStoryAndAStorysPictureOpensTheGalleryThere() {
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity home = startHome();
        waitFor(() -> home.<View>findViewById(R.id.view_auth_button_b)).performClick();
        Activity signIn = Robolectric.buildActivity(AuthenticationActivity.class,
                waitFor(() -> shadowOf(home).getNextStartedActivity())).setup().get();
        ((TextView) signIn.findViewById(R.id.email_field)).setText("reader@example.com");
        ((TextView) signIn.findViewById(R.id.password_field)).setText("reading-room-7");
        signIn.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> signIn.isFinishing() ? signIn : null);

        waitFor(() -> clickableWithText(home.getWindow().getDecorView(), "11 March 2024")).performClick();
        MagazineProfileActivity latest = Robolectric.buildActivity(MagazineProfileActivity.class, nextStarted()).setup().get();
        waitFor(() -> clickableWithText(latest.findViewById(R.id.recent_issues_recyclerview), "4 March 2024")).performClick();
        MagazineProfileActivity owned = Robolectric.buildActivity(MagazineProfileActivity.class, nextStarted()).setup().get();
        waitFor(() -> clickableWithText(owned.findViewById(R.id.toc_list), "New Ferry Line Opens Across the Bay")).performClick();
        Intent readerIntent = nextStarted();
        assertEquals(HtmlReaderActivity.class.getName(), readerIntent.getComponent().getClassName());
        Activity reader = Robolectric.buildActivity(HtmlReaderActivity.class, readerIntent).setup().get();
        ViewPager pages = reader.findViewById(com.calnovo.sdk.R.id.viewpager);
        // The cover, the two stories, the thank-you page; open at the story tapped.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4 ? pages : null);
        assertEquals(1, pages.getCurrentItem());

        reader.findViewById(com.calnovo.sdk.R.id.contents).performClick();
        DrawerLayout contents = reader.findViewById(com.calnovo.sdk.R.id.toc_layout);
        waitFor(() -> drawn(reader) && contents.isDrawerOpen(Gravity.START) ? contents : null);
        View nav = reader.findViewById(com.calnovo.sdk.R.id.nav_view);
        assertNotNull(clickableWithText(nav, "New Ferry Line Opens Across the Bay"));
        clickableWithText(nav, "Council Debates Waterfront Budget").performClick();
        waitFor(() -> drawn(reader) && !contents.isDrawerOpen(Gravity.START) ? contents : null);
        assertEquals(2, pages.getCurrentItem());

        // A picture's tap reaches the story's web view client as a link in the reader's image scheme
        // (the page's script makes it; Robolectric's web view runs no script).
        Fragment story = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        WebView web = story.getView().findViewById(com.calnovo.sdk.R.id.reader_webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "calnovo-reader://imageClicked/landscape.png");
        Intent galleryIntent = nextStarted();
        assertEquals(GalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, galleryIntent).setup().get();
        assertEquals(1, ((ViewPager) gallery.findViewById(com.calnovo.sdk.R.id.view_pager)).getCurrentItem());
        assertEquals("2 of 2", ((TextView) gallery.findViewById(com.calnovo.sdk.R.id.tv_num_pages)).getText().toString());
    }

    private Activity startHome() {
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
    }

    private Intent nextStarted() {
        return waitFor(() -> shadowOf(application).getNextStartedActivity());
    }

    /** Draws the screen once, as a frame does, so the drawer's slide moves on. */
    private static boolean drawn(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** The nearest view that takes taps around the text view showing that text. */
    private static View clickableWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T waitFor(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 30000;
        T found;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            found = value.get();
        } while (found == null && System.currentTimeMillis() < deadline && pause());
        assertNotNull("nothing came within 30 s", found);
        return found;
    }

    private static boolean pause() {
        try {
            Thread.sleep(50);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
