package com.calnovo.baseapplication.common.presentation.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import app.reader.task.CalnovoLibraryService;
import app.resource.ids.ViewIds;

import backend.BackendServer;

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.firebase.CalnovoFirebaseInstanceIDService;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.calnovo.sdk.CalnovoPro;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.google.firebase.FirebaseApp;
import com.localytics.android.Localytics;

import java.util.function.BooleanSupplier;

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
 * What Android starts or delivers in the background, after the app started as a user starts it: a
 * push token refresh reaches the app's instance-id service, a push message reaches its messaging
 * service, the analytics events of using the app reach the backend's event collector, and when the network comes back the download service's
 * network-change receiver sends the bookmarks made offline and resumes the downloads it paused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class)
public class BackgroundPartsTest {
    /**
     * Issue ids served by the backend replacement; the second one is expected to download only
     * after sign-in.
     */
    private static final int FREE_ISSUE = 1021;
    private static final int OWNED_ISSUE = 1011;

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
    public void aTokenRefreshReachesThePushHelper() {
        startApp();
        // Starting the app initialises Firebase against the app's own context.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), FirebaseApp.getInstance().getApplicationContext().getPackageName());
        Robolectric.buildService(CalnovoFirebaseInstanceIDService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        // The recorded calls are the failure message, so a miss shows what was sent instead.
        assertTrue(Localytics.sent().toString(), Localytics.sent().stream().anyMatch(call -> call.startsWith("pushRegistrationId")));
    }

    @Test
    public void aPushMessageReachesTheMessagingService() {
        startApp();
        // The platform sends the message holding c2dm's send permission; here the app's own context sends it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.google.android.c2dm.permission.SEND");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("from", "1000000000001").putExtra("google.message_id", "0:1").putExtra("ll", "{\"ca\":1}"));
        // The message is handled asynchronously, so the test waits for a push call that carries
        // the ll extra.
        waitFor(() -> Localytics.sent().stream().anyMatch(call -> call.startsWith("push ") && call.contains("ll=")), 15000);
    }

    @Test
    public void eventsOfUsingTheAppReachTheCollector() {
        Robolectric.buildActivity(HomeActivity.class, startApp()).setup();
        // The uploader sends what it stored once a minute.
        waitFor(() -> backend.uploadedEventsReceived() > 0, 90000);
    }

    @Test
    public void whenTheNetworkReturnsOfflineBookmarksAreSentAndDownloadsResume() {
        // The network must be up first, so that sign-in and the free issue's download can run.
        network(NetworkInfo.State.CONNECTED);
        Activity home = Robolectric.buildActivity(HomeActivity.class, startApp()).setup().get();
        Activity signIn = Robolectric.buildActivity(AuthenticationActivity.class, new Intent(home, AuthenticationActivity.class)
                .putExtra("sign_in_process_source_screen", "home")).setup().get();
        ((TextView) signIn.findViewById(ViewIds.email_field)).setText("reader@example.com");
        ((TextView) signIn.findViewById(ViewIds.password_field)).setText("reading-room-7");
        signIn.findViewById(ViewIds.sign_in_button).performClick();
        // The sign-in screen finishes once sign-in has succeeded.
        waitFor(signIn::isFinishing, 15000);
        CalnovoProContent content = CalnovoPro.INSTANCE.sdk().getContent();
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, openReader(home, FREE_ISSUE)).setup().get();
        // The complete free download is what the reader's bookmark button acts on after the
        // network goes.
        waitFor(() -> content.getIssueInfo(FREE_ISSUE).isPdfDownloadCompleted(), 15000);

        // The network goes: an issue's download pauses, a page bookmarked stays on the device.
        network(NetworkInfo.State.DISCONNECTED);
        // The owned issue is opened while the backend is still up. The opening itself succeeds,
        // but with the network marked as down its download pauses.
        openReader(home, OWNED_ISSUE);
        // Stopping the backend here means nothing about the owned issue can complete until it
        // returns.
        backend.stop();
        reader.findViewById(com.calnovo.sdk.R.id.bookmarks).performClick();
        waitFor(() -> content.getAllPdfBookmarks().size() == 1, 15000);
        assertTrue(!content.getIssueInfo(OWNED_ISSUE).isPdfDownloadCompleted());

        // startAgain returns a new server. The field is reassigned so tearDown stops the one now
        // running.
        backend = backend.startAgain();
        network(NetworkInfo.State.CONNECTED);
        // Setting the active network sends no broadcast, so the connectivity change is sent by
        // hand to reach the receiver.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Both the bookmark upload and the resumed download are waited on in a single wait.
        waitFor(() -> backend.bookmarks().size() == 1 && content.getIssueInfo(OWNED_ISSUE).isPdfDownloadCompleted(), 15000);
    }

    /** The reader for an issue, as the app's Read button opens it. */
    private static Intent openReader(Activity activity, int issueId) {
        // A one-element array lets the lambdas record the outcome, since a local variable they
        // capture must be effectively final.
        Object[] outcome = new Object[1];
        // An error is stored as the outcome, so the equality check below shows it on failure.
        new CalnovoLibraryService().openReader(activity, issueId).subscribe(opened -> outcome[0] = "opened", error -> outcome[0] = error);
        waitFor(() -> outcome[0] != null, 15000);
        assertEquals("opened", outcome[0]);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void network(NetworkInfo.State state) {
        // valueOf on the state's name works for CONNECTED and DISCONNECTED, which both enums
        // define. The network is Wi-Fi with subtype 0 and marked available.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    private static Intent startApp() {
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // The started intent is kept while being tested, because getNextStartedActivity removes it
        // from the queue.
        waitFor(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null, 15000);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * The condition is checked before any idling, so one that already holds returns at once. A
     * timeout is checked only while the condition is still false.
     */
    private static void waitFor(BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of silently ending the wait.
                throw new AssertionError(e);
            }
        }
    }
}
