package com.calnovo.sdk.presentation.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlPreviewArticleReaderActivity;

import java.util.function.Supplier;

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
 * The reader's paths as a user takes them from the Shop tab, against the backend replacement: a
 * not-owned issue's profile offers no Read button, its "In this issue" story opens the preview, and
 * the preview's unlock button takes the reader back to that issue's profile.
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

    private Activity startHome() {
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
    }

    private Intent nextStarted() {
        return waitFor(() -> shadowOf(application).getNextStartedActivity());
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
        long deadline = System.currentTimeMillis() + 15000;
        T found;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            found = value.get();
        } while (found == null && System.currentTimeMillis() < deadline && pause());
        assertNotNull("nothing came within 15 s", found);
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
