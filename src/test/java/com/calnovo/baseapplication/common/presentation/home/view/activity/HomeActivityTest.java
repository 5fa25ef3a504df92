package com.calnovo.baseapplication.common.presentation.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.common.presentation.storefront.view.fragment.StorefrontFragment;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.HostedCalnovoApplication;

/**
 * Home is reached through the splash, which stores the newsstand record the storefront is fetched
 * for. Home opens on the Shop tab: the storefront fragment loads the backend stand-in's storefront and
 * shows one titled list per list the backend serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class, qualifiers = "w480dp-h3000dp")
public class HomeActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        // Each test starts its own server, so this only stops the one started in that test.
        backend.stop();
    }

    @Test
    public void shopTabShowsTheBackendsStorefrontLists() {
        // Started before the splash is built, since the splash's requests and the storefront fetch
        // both go to it.
        backend = BackendServer.start(8089);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntentFromSplash()).setup().get();
        StorefrontFragment shop = null;
        // Home opens on Shop, so a StorefrontFragment is expected here; if none were attached,
        // shop stays null and the lookup below throws.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StorefrontFragment) {
                shop = (StorefrontFragment) fragment;
            }
        }
        RecyclerView lists = shop.getView().findViewById(R.id.recycler_view);
        // Idling runs what the main looper has queued, and the short sleep lets background work
        // finish. The loop stops at the first title, or after 15 seconds.
        long deadline = System.currentTimeMillis() + 15000;
        while (titles(lists).isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // The adapter holds five rows but only four titles are required; containsAll ignores order
        // and any extra titles.
        assertEquals(5, lists.getAdapter().getItemCount());
        List<String> titles = titles(lists);
        // The message lists the titles found, so a failure shows what was shown.
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("Latest issues", "Featured stories", "All titles", "On offer")));
    }

    private static Intent homeIntentFromSplash() {
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        long deadline = System.currentTimeMillis() + 15000;
        Intent next;
        // The loop idles at least once before reading the started-activity queue.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(application).getNextStartedActivity();
            sleep();
        } while (next == null && System.currentTimeMillis() < deadline);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static List<String> titles(View view) {
        List<String> titles = new ArrayList<>();
        if (view.getId() == R.id.tv_title) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles.addAll(titles(((ViewGroup) view).getChildAt(i)));
            }
        }
        return titles;
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Restores the interrupt flag the catch cleared.
            Thread.currentThread().interrupt();
        }
    }
}
