package com.calnovo.baseapplication.common.presentation.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.auth.view.AuthButtonView;
import app.tracking.ScreenTracker;

import backend.BackendServer;

import com.android.billingclient.api.Purchase;
import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.FenravoAuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryFragment;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import start.HostedCalnovoApplication;

/**
 * Home's sign-in prompt as a new user meets it after the splash: the forgot-password link of the
 * sign-in form runs the in-app reset, and each option the prompt offers runs from its button to its
 * result or to where its outside host takes over; restore purchases, from the first screen of the
 * default phone screen: a Play history of one issue and no subscription puts that issue in the library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class, qualifiers = "w480dp-h3000dp")
public class SignInOptionsTest {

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
    public void forgotPasswordLinkRunsTheResetInTheApp() {
        Activity home = homeWithSignInPrompt();
        Activity form = open(tap(home, optionRows(home).get(0)));
        TextView forgot = form.findViewById(R.id.forgot_button);
        assertEquals("Forgot password?", forgot.getText().toString());

        forgot.performClick();
        assertNull(shadowOf(form).getNextStartedActivity());
        send(form, "reader@example.com");
        waitFor(() -> texts(form).contains("We have sent you an e-mail to reset your password") ? true : null);
        // back on the sign-in form, whose view is built anew
        waitFor(() -> (TextView) form.findViewById(R.id.forgot_button)).performClick();
        send(form, "nobody@example.com");
        waitFor(() -> texts(form).contains("No account is registered for this email") ? true : null);
    }

    @Test
    public void eachOfferedOptionRunsToItsResultOrItsHost() {
        Activity home = homeWithSignInPrompt();
        // a browser on the device, which Auth0's web login hands over to
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);

        List<String> hosts = new ArrayList<>();
        List<View> rows = optionRows(home);
        for (int i = 0; i < rows.size(); i++) {
            // restore purchases (the third row) asks for an account instead: its own test below
            if (i != 2) {
                hosts.add(tap(home, rows.get(i)).getComponent().getClassName());
            }
        }
        String form = AuthenticationActivity.class.getName();
        String sso = FenravoAuthenticationActivity.class.getName();
        String auth0 = "com.auth0.android.provider.AuthenticationActivity";
        assertEquals(Arrays.asList(form, "com.facebook.FacebookActivity", form, form, form, form, sso, sso, auth0, auth0), hosts);

        // Auth0's web login hands its sign-in page to the browser
        Activity webLogin = Robolectric.buildActivity(com.auth0.android.provider.AuthenticationActivity.class,
                tap(home, rows.get(9))).setup().get();
        Intent page = waitFor(() -> shadowOf(webLogin).getNextStartedActivity());
        assertTrue(page.getDataString(), page.getDataString().startsWith("https://127.0.0.1:8089/authorize?"));

        // the partner sign-in form takes the backend's partner password
        Activity partner = open(tap(home, rows.get(5)));
        ((TextView) partner.findViewById(R.id.email_field)).setText("reader@example.com");
        ((TextView) partner.findViewById(R.id.password_field)).setText("reading-room-7");
        partner.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> partner.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(partner).getResultCode());

        // partial sign-up: an empty field (e-mail, then account ID) is not registered, a known e-mail
        // leads to the sign-in form
        Activity partial = open(tap(home, rows.get(6)));
        TextView next = partial.findViewById(R.id.btn_partial_next);
        assertEquals("Next", next.getText().toString());
        next.performClick();
        waitFor(() -> texts(partial).contains("We found no account for these details") ? true : null);
        waitFor(() -> texts(partial).contains("We found no account for these details") ? null : true);
        View accountIdOption = partial.findViewById(R.id.fragment_partial_signup_accountid_option_indicator);
        assertTrue(accountIdOption.isShown() && accountIdOption.getWidth() > 0);
        accountIdOption.performClick();
        assertTrue(partial.findViewById(R.id.et_partial_account_id).isShown());
        next.performClick();
        waitFor(() -> texts(partial).contains("We found no account for these details") ? true : null);
        partial.findViewById(R.id.fragment_partial_signup_email_option_indicator).performClick();
        ((TextView) partial.findViewById(R.id.et_partial_email)).setText("reader@example.com");
        next.performClick();
        waitFor(() -> partial.findViewById(R.id.sign_in_button) != null ? true : null);
        assertEquals("reader@example.com", ((TextView) partial.findViewById(R.id.email_field)).getText().toString());

        // the partner SSO hands over to its sign-in service, which has no session here
        Activity partnerSso = Robolectric.buildActivity(FenravoAuthenticationActivity.class, tap(home, rows.get(7))).setup().get();
        assertTrue(partnerSso.isFinishing());
    }

    @Test
    public void partialSignUpIsTrackedAsItsScreenInTheSignUpGroup() {
        Activity home = homeWithSignInPrompt();
        List<String> screens = new ArrayList<>();
        Analytics.INSTANCE.registerTracker((ScreenTracker) (group, name, data) -> screens.add(group + "/" + name));
        open(tap(home, optionRows(home).get(6)));
        assertTrue(screens.toString(), screens.contains("sign_up/partial_sign_up"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default phone screen: the prompt lays out only the rows it shows
    public void restorePurchasesFromThePromptReachesItsResult() throws Exception {
        // the reader bought Summer 2024 on the Play store before, and no subscription
        backend.recordStorePurchase("issue_1022", "play-token-1");
        ((CalnovoApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().billingClient().completePurchase(
                new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.audiencemedia.app483\",\"productId\":\"issue_1022\","
                        + "\"purchaseTime\":1717228800000,\"purchaseToken\":\"play-token-1\"}", "signature"));
        Activity home = homeWithSignInPrompt();
        home.findViewById(R.id.menu_read).performClick();
        String restoreText = home.getString(R.string.auth_restore_purchases_button);
        Fragment prompt = waitFor(() -> ((HomeActivity) home).getSupportFragmentManager().findFragmentByTag("SIGN_IN_TAG"));
        View restore = waitFor(() -> {
            RecyclerView options = prompt.getView().findViewById(R.id.fragment_signin_auth_options_rv);
            for (int i = 0; i < options.getChildCount(); i++) {
                TextView button = options.getChildAt(i).findViewById(R.id.view_auth_button_b);
                if (button != null && restoreText.contentEquals(button.getText())) {
                    return button;
                }
            }
            return null;
        });
        // on the first screen, where the user taps it
        int[] at = new int[2];
        restore.getLocationOnScreen(at);
        assertTrue(restore.isShown() && restore.getWidth() > 0 && at[1] >= 0
                && at[1] + restore.getHeight() <= home.getWindow().getDecorView().getHeight());

        restore.performClick();
        // the app asks which Google account bought; the user picks one
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "new.reader@example.com"));
        AlertDialog waiting = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(home.getString(R.string.restore_purchases_waiting_message), shadowOf(waiting).getMessage().toString());
        // then the prompt gives way to the library, which holds the restored issue
        waitFor(() -> ((HomeActivity) home).getSupportFragmentManager().findFragmentByTag("SIGN_IN_TAG") == null ? true : null);
        View library = ((HomeActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MyLibraryFragment).findFirst().get().requireView();
        waitFor(() -> {
            List<String> shown = new ArrayList<>();
            collect(library, shown);
            return shown.contains("Summer 2024") ? true : null;
        });
    }

    private static Activity homeWithSignInPrompt() {
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toHome = waitFor(() -> shadowOf(application).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
    }

    /** The prompt's option rows, once laid out. */
    private static List<View> optionRows(Activity home) {
        Fragment prompt = waitFor(() -> ((HomeActivity) home).getSupportFragmentManager().findFragmentByTag("SIGN_IN_TAG"));
        RecyclerView options = waitFor(() -> prompt.getView() == null ? null
                : prompt.getView().findViewById(R.id.fragment_signin_auth_options_rv));
        waitFor(() -> options.getChildCount() == options.getAdapter().getItemCount() ? true : null);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            rows.add(options.getChildAt(i));
        }
        assertEquals(11, rows.size());
        return rows;
    }

    /** Taps a row's button, or the link of a label row, and answers the screen it starts. */
    private static Intent tap(Activity home, View row) {
        if (row instanceof AuthButtonView) {
            row.findViewById(R.id.view_auth_button_b).performClick();
        } else {
            TextView label = row.findViewById(R.id.auth_label_title);
            Spanned text = (Spanned) label.getText();
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(label);
        }
        return waitFor(() -> shadowOf(home).getNextStartedActivity());
    }

    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
    }

    private static void send(Activity screen, String email) {
        TextView field = waitFor(() -> screen.findViewById(R.id.send_button) == null ? null
                : (TextView) screen.findViewById(R.id.email_field));
        field.setText(email);
        screen.findViewById(R.id.send_button).performClick();
    }

    private static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static <T> T waitFor(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 15000;
        T found;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
