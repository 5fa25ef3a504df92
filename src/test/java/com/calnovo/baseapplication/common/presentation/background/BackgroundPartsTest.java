package com.calnovo.baseapplication.common.presentation.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.calnovo.baseapplication.common.presentation.firebase.CalnovoFirebaseInstanceIDService;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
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

import start.HostedCalnovoApplication;

/**
 * What Android starts or delivers in the background, after the app started as a user starts it: a
 * push token refresh reaches the app's instance-id service, and the analytics events of using the app
 * reach the backend's event collector.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class)
public class BackgroundPartsTest {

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
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), FirebaseApp.getInstance().getApplicationContext().getPackageName());
        Robolectric.buildService(CalnovoFirebaseInstanceIDService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        assertTrue(Localytics.sent().toString(), Localytics.sent().stream().anyMatch(call -> call.startsWith("pushRegistrationId")));
    }

    @Test
    public void eventsOfUsingTheAppReachTheCollector() {
        Robolectric.buildActivity(HomeActivity.class, startApp()).setup();
        // The uploader sends what it stored once a minute.
        waitFor(() -> backend.uploadedEventsReceived() > 0, 90000);
    }

    private static Intent startApp() {
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null, 15000);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void waitFor(BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
