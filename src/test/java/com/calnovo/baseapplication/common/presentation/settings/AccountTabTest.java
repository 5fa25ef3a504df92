package com.calnovo.baseapplication.common.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.view.injection.SettingsFragment;

import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.common.view.activity.WebViewActivity;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.InternationalStoresActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.LegalInformationActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentSummaryActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PreferencesActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import start.HostedCalnovoApplication;

/**
 * The Account tab of Home, reached through the splash: its rows and the screens they open (signed in,
 * the payment summary under its title), the terms and privacy pages of its legal information, a
 * switch of newsstand from its international stores, and the preferences it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class, qualifiers = "w480dp-h3000dp")
public class AccountTabTest {

    private BackendServer backend;
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void rowsOpenTheirScreensAndTheFirstRowIsTheSignedInUsersProfile() {
        RecyclerView rows = openAccountTab();
        List<String> opened = new ArrayList<>();
        for (TextView row : texts(rows, R.id.setting_text)) {
            if (row.hasOnClickListeners()) {
                Intent next = tap(row, home);
                opened.add(row.getText() + ": " + (next.getComponent() != null
                        ? next.getComponent().getShortClassName().replaceAll(".*\\.", "") : next.getAction()));
            }
        }
        assertEquals(Arrays.asList(
                home.getString(R.string.authentication_sign_in_tab) + ": AuthenticationActivity",
                home.getString(R.string.contact_us_item) + ": " + Intent.ACTION_CHOOSER,
                home.getString(R.string.how_to_navigate_item) + ": HowToActivity",
                home.getString(R.string.legal_information_item) + ": LegalInformationActivity",
                home.getString(R.string.preferences_item) + ": PreferencesActivity",
                home.getString(R.string.payment_information_item) + ": AuthenticationActivity",
                home.getString(R.string.international_stores_item) + ": InternationalStoresActivity"), opened);

        // Signing in from the first row: back on the tab, that row is the user's profile, under their e-mail.
        Intent signIn = tap(texts(rows, R.id.setting_text).get(0), home);
        homeController.pause().stop();
        Activity form = Robolectric.buildActivity(AuthenticationActivity.class, signIn).setup().get();
        for (TextView option : texts(form.getWindow().getDecorView(), R.id.view_auth_button_b)) {
            if (option.getText().toString().equals(form.getString(R.string.sign_in_button))) {
                option.performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.email_field)).setText("reader@example.com");
        ((TextView) form.findViewById(R.id.password_field)).setText("reading-room-7");
        form.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> form.isFinishing() ? form : null);
        shadowOf(home).receiveResult(signIn, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        homeController.restart().resume();
        TextView profile = waitFor(() -> {
            TextView first = texts(rows, R.id.setting_text).get(0);
            return first.getText().toString().equals("reader@example.com") ? first : null;
        });
        assertEquals("UserProfileActivity", tap(profile, home).getComponent().getShortClassName().replaceAll(".*\\.", ""));

        // Signed in, payment information opens the payment summary, under its title.
        Activity payment = Robolectric.buildActivity(PaymentSummaryActivity.class,
                tap(row(rows, R.string.payment_information_item), home)).setup().get();
        TextView title = payment.findViewById(R.id.toolbar_title);
        assertEquals(payment.getString(R.string.payment_info_title), title.getText().toString());
        assertTrue(title.isShown());

        // A payment method saved, then the payment screen opened again and cancelled: back still reports the update.
        View add = payment.findViewById(R.id.add_payment_button);
        waitFor(() -> add.isShown() ? add : null);
        shadowOf(payment).receiveResult(tap(add, payment), Activity.RESULT_OK, null);
        shadowOf(payment).receiveResult(tap(add, payment), Activity.RESULT_CANCELED, null);
        payment.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    @Test
    public void legalInformationOpensTheTermsAndPrivacyPages() throws Exception {
        Activity legal = Robolectric.buildActivity(LegalInformationActivity.class,
                tap(row(openAccountTab(), R.string.legal_information_item), home)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int item : new int[] {R.string.terms_and_conditions_item, R.string.privacy_policy_item}) {
            TextView row = null;
            for (TextView text : texts(legal.getWindow().getDecorView(), R.id.legal_information_item_title_tv)) {
                row = text.getText().toString().equals(legal.getString(item)) ? text : row;
            }
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, tap((View) row.getParent(), legal)).setup().get();
            // The page the web view loads, fetched as it fetches it.
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()).openConnection();
            assertEquals(200, connection.getResponseCode());
            assertTrue(connection.getContentType(), connection.getContentType().startsWith("text/html"));
        }
    }

    @Test
    public void aPictureThatFailsToLoadLeavesTheTermsPageWithoutAnError() {
        Activity legal = Robolectric.buildActivity(LegalInformationActivity.class,
                tap(row(openAccountTab(), R.string.legal_information_item), home)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView row = null;
        for (TextView text : texts(legal.getWindow().getDecorView(), R.id.legal_information_item_title_tv)) {
            row = text.getText().toString().equals(legal.getString(R.string.terms_and_conditions_item)) ? text : row;
        }
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, tap((View) row.getParent(), legal)).setup().get();
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The page loads; one picture in it does not.
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, subresource(Uri.parse(url).buildUpon().path("/missing.png").build()),
                new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return WebViewClient.ERROR_FILE_NOT_FOUND;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return "not found";
                    }
                });
        client.onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(texts(page.getWindow().getDecorView(), R.id.snackbar_text).isEmpty());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    private static WebResourceRequest subresource(Uri url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return url;
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void switchingStoreShowsTheNewStoresStorefront() {
        InternationalStoresActivity stores = Robolectric.buildActivity(InternationalStoresActivity.class,
                tap(row(openAccountTab(), R.string.international_stores_item), home)).setup().get();
        RecyclerView list = stores.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2 ? list : null);
        TextView uk = texts(list, R.id.tv_cydenex_country_name).get(0);
        assertEquals("United Kingdom Newsstand", uk.getText().toString());

        ((View) uk.getParent()).performClick();
        View explore = waitFor(() -> stores.findViewById(com.google.android.material.R.id.snackbar_action));
        assertEquals(stores.getString(R.string.cydenex_changed_message),
                ((TextView) stores.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        Intent next = tap(explore, stores);
        // Android makes Home anew when the task is cleared, else hands the intent to the single-top Home below.
        HomeActivity shop = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0
                ? homeController.newIntent(next).get()
                : Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView storefront = shop.findViewById(R.id.recycler_view);
        List<String> titles = waitFor(() -> {
            List<String> shown = new ArrayList<>();
            for (TextView title : texts(storefront, R.id.tv_title)) shown.add(title.getText().toString());
            return shown.contains("All titles") ? shown : null;
        });
        // The UK newsstand sells one title, on no offer: its storefront has no "On offer" list.
        assertFalse(titles.toString(), titles.contains("On offer"));
    }

    @Test
    public void preferencesAreKeptAfterReopening() {
        Intent intent = tap(row(openAccountTab(), R.string.preferences_item), home);
        PreferencesActivity preferences = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        int[] switches = {R.id.switch_article_pop_up, R.id.switch_thumbnail_navigation, R.id.switch_auto_download,
                R.id.switch_download_using_celular};
        boolean[] before = new boolean[switches.length];
        for (int i = 0; i < switches.length; i++) {
            CompoundButton toggle = preferences.findViewById(switches[i]);
            before[i] = toggle.isChecked();
            toggle.performClick();
        }
        Spinner mode = preferences.findViewById(R.id.sp_default_reading_mode);
        int modeBefore = mode.getSelectedItemPosition();
        mode.setSelection(1 - modeBefore);
        shadowOf(Looper.getMainLooper()).idle();

        PreferencesActivity reopened = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        for (int i = 0; i < switches.length; i++) {
            assertEquals("switch " + i, !before[i], ((CompoundButton) reopened.findViewById(switches[i])).isChecked());
        }
        assertEquals(1 - modeBefore, ((Spinner) reopened.findViewById(R.id.sp_default_reading_mode)).getSelectedItemPosition());

        // Back to the first mode: either way one of the two is PDF, and it is kept as well.
        ((Spinner) reopened.findViewById(R.id.sp_default_reading_mode)).setSelection(modeBefore);
        shadowOf(Looper.getMainLooper()).idle();
        PreferencesActivity third = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        assertEquals(modeBefore, ((Spinner) third.findViewById(R.id.sp_default_reading_mode)).getSelectedItemPosition());
    }

    /** Home through the splash (onboarding marked seen), then its Account tab's rows. */
    private RecyclerView openAccountTab() {
        backend = BackendServer.start(8089);
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitFor(() -> shadowOf(application).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        home = homeController.get();
        home.findViewById(R.id.menu_account).performClick();
        SettingsFragment account = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                account = (SettingsFragment) fragment;
            }
        }
        RecyclerView rows = account.getView().findViewById(R.id.settings_recycler);
        return waitFor(() -> rows.getChildCount() > 0 ? rows : null);
    }

    private static TextView row(RecyclerView rows, int title) {
        for (TextView row : texts(rows, R.id.setting_text)) {
            if (row.getText().toString().equals(rows.getContext().getString(title))) {
                return row;
            }
        }
        throw new AssertionError("no row " + rows.getContext().getString(title));
    }

    /** Taps the view and waits for the screen it starts. */
    private static Intent tap(View view, Activity from) {
        view.performClick();
        Intent next = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull("nothing started", next);
        return next;
    }

    private static List<TextView> texts(View view, int id) {
        List<TextView> texts = new ArrayList<>();
        if (view.getId() == id) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** Runs the main looper, with short sleeps for the backend's answers, until there is a value. */
    private static <T> T waitFor(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 15000;
        T result;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            result = value.get();
            if (result == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        } while (result == null && System.currentTimeMillis() < deadline);
        return result;
    }
}
