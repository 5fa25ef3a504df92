package com.calnovo.baseapplication.common.presentation.splash.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.HostedCalnovoApplication;

/**
 * The app's start: Robolectric builds CalnovoApplication from the manifest, then the splash loads
 * the initial data from the backend stand-in (zenith_host points at it) and routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class)
public class SplashActivityTest {

    /**
     * The app's backend host points at this port, so a server started here answers the splash.
     */
    private static final int BACKEND_PORT = 8089;

    private static final String ONBOARDING = "com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity";

    private static final String HOME = "com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity";

    private BackendServer backend;

    @After
    public void tearDown() {
        // backendDownShowsRetryDialog starts no server, so backend can be null here.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void firstRunGoesToOnboarding() {
        // Each test starts with onboarding not seen, so the splash routes to onboarding.
        backend = BackendServer.start(BACKEND_PORT);
        assertEquals(ONBOARDING, nextScreenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void onboardingSeenGoesToHome() {
        backend = BackendServer.start(BACKEND_PORT);
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        assertEquals(HOME, nextScreenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void backendDownShowsRetryDialog() {
        // Nothing listens on the port, so the initial load fails and the splash shows the network
        // error.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertDialogMessage(R.string.network_error);
    }

    @Test
    public void versionBelowBackendMinimumShowsInvalidVersionDialog() {
        backend = BackendServer.start(BACKEND_PORT);
        // A minimum above any real version makes the installed app too old.
        backend.setMinimumVersion("android", "999.0.0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertDialogMessage(R.string.invalid_version_error);
    }

    private void assertDialogMessage(int messageId) {
        AlertDialog dialog = waitForDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(messageId), message.getText().toString());
    }

    private Intent nextScreenAfterSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + 15000;
        Intent next;
        do {
            // Runs the main-thread work that is due. The backend answers on other threads, hence
            // the sleeps between checks.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(application).getNextStartedActivity();
        } while (next == null && sleepUntil(deadline));
        assertNotNull("the splash opened no screen", next);
        return next;
    }

    private AlertDialog waitForDialog() {
        long deadline = System.currentTimeMillis() + 15000;
        AlertDialog dialog;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        } while (dialog == null && sleepUntil(deadline));
        assertNotNull("the splash showed no dialog", dialog);
        return dialog;
    }

    private static boolean sleepUntil(long deadline) {
        // Returning false ends the polling, either at the deadline or on interrupt. The caller
        // then asserts on whatever it has.
        if (System.currentTimeMillis() > deadline) {
            return false;
        }
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return true;
    }
}
