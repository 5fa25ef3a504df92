package com.calnovo.baseapplication.common.presentation.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Waits.waitFor;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.PublicationIssueListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.ThankYouActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowToast;

import start.HostedCalnovoApplication;

/**
 * The issue profile as a new user reaches it, with the backend stand-in and the billing stand-in's
 * product listing: a paid issue from the Shop tab shows its Play price and a subscription; a
 * subscription and a single issue, refused by the billing stand-in and then completed by the store,
 * reach the thank-you page and their profiles offer Read, and back on Home My library lists the bought
 * issue; a link to an issue opens that issue, whose recent and special issue lists open and lead on to
 * their issues.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class, qualifiers = "w480dp-h3000dp")
public class IssueProfileTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        // A fresh server for every test, stopped in tearDown.
        backend = BackendServer.start(8089);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void paidIssuesFromTheShopShowTheirPricesAndOnceTheStoreCompletesAPurchaseOfferRead() throws Exception {
        // setup() runs Home through create, start and resume with the intent the splash routed to.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, startApp()).setup();
        HomeActivity home = controller.get();
        signIn(home);
        controller.pause().resume(); // back on Home from the sign-in form: My library loads
        home.findViewById(R.id.menu_shop).performClick();
        MagazineProfileActivity profile = openIssue(home, "Summer 2024");

        TextView price = profile.findViewById(R.id.buy_price);
        // The lambda answers null until the Play price from the billing listing is shown.
        waitFor(() -> "$6.99".contentEquals(price.getText()) ? price : null);
        TextView subscribe = profile.findViewById(R.id.subscribe_button);
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        assertTrue(subscribe.hasOnClickListeners());
        assertEquals("$24.99", ((TextView) profile.findViewById(R.id.subscribe_disc_price)).getText().toString());

        subscribe.performClick();
        // The app asks which Google account pays; the user picks one.
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        // Hands the profile the chosen account as the chooser's result, as if the user had picked
        // it.
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "new.reader@example.com"));
        // The subscription's sku is recorded and completed under that name.
        assertEquals(ThankYouActivity.class.getName(), storeCompletes(profile, "sub_trail_summit_1y"));
        // A new profile is built for the same issue, so it loads the ownership after the purchase.
        View read = openIssue(home, "Summer 2024").findViewById(R.id.read_button);
        waitFor(() -> read.getVisibility() == View.VISIBLE && read.hasOnClickListeners() ? read : null);

        MagazineProfileActivity single = openIssue(home, "11 March 2024");
        waitFor(() -> "$2.99".contentEquals(((TextView) single.findViewById(R.id.buy_price)).getText()) ? single : null);
        // A single issue is bought with Buy, and no account chooser is asked for here.
        single.findViewById(R.id.buy_button).performClick();
        assertEquals(ThankYouActivity.class.getName(), storeCompletes(single, "issue_1012"));
        View readSingle = openIssue(home, "11 March 2024").findViewById(R.id.read_button);
        waitFor(() -> readSingle.getVisibility() == View.VISIBLE && readSingle.hasOnClickListeners() ? readSingle : null);

        // Back on Home, My library lists the bought issue.
        controller.pause().resume();
        home.findViewById(R.id.menu_read).performClick();
        View library = home.findViewById(R.id.library_view_pager);
        // find answers null until the row is laid out, so waitFor returns the row itself.
        assertTrue(waitFor(() -> find(library, R.id.tv_issue_name, "11 March 2024")).isShown());
    }

    @Test
    public void aLinkToAnIssueOpensItAndItsIssueListsOpen() {
        startApp();
        // No sign-in happens in this test, so the profile is seen as a guest's.
        MagazineProfileActivity profile = openLink("publicationId=102&issueId=1021");
        TextView issueName = profile.findViewById(R.id.issue_name);
        waitFor(() -> issueName.getText().length() > 0 ? issueName : null);
        assertEquals("Spring 2024", issueName.getText().toString());
        // A guest is offered the free issue at Play's price, which ends in the same billing refusal.
        TextView price = profile.findViewById(R.id.buy_price);
        waitFor(() -> "$0.00".contentEquals(price.getText()) ? price : null);

        // Each openList reads the profile's next started activity, so each list must be opened
        // right after its own view-all click.
        PublicationIssueListActivity special = openList(profile, R.id.special_issues_recyclerview);
        assertEquals(List.of("Hut Guide 2024"), issueNames(special));

        PublicationIssueListActivity recent = openList(profile, R.id.recent_issues_recyclerview);
        assertEquals(List.of("Summer 2024", "Spring 2024"), issueNames(recent));
        // The click listener sits on the row, not on the name, hence the climb to the row.
        row(find(recent.getWindow().getDecorView(), R.id.tv_issue_name, "Summer 2024")).performClick();
        MagazineProfileActivity summer = Robolectric.buildActivity(MagazineProfileActivity.class,
                shadowOf(recent).getNextStartedActivity()).setup().get();
        TextView summerName = summer.findViewById(R.id.issue_name);
        waitFor(() -> summerName.getText().length() > 0 ? summerName : null);
        assertEquals("Summer 2024", summerName.getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default phone screen
    public void aSignedInReaderReadsAnOwnedIssueAndAddsAFreeOneAndOneHerBundleCoversToTheLibrary() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, startApp()).setup();
        HomeActivity home = controller.get();
        signIn(home);

        MagazineProfileActivity owned = openLink("publicationId=101&issueId=1011");
        View read = owned.findViewById(R.id.read_button);
        // Read gets its listener once the profile is bound; the visibility checks below depend on
        // that.
        waitFor(() -> read.hasOnClickListeners() ? read : null);
        assertEquals("4 March 2024", ((TextView) owned.findViewById(R.id.issue_name)).getText().toString());
        assertEquals(View.VISIBLE, read.getVisibility());
        assertEquals(View.GONE, owned.findViewById(R.id.buy_button).getVisibility());

        // The free issue is checked out into the library; its profile then offers Read.
        MagazineProfileActivity free = openLink("publicationId=102&issueId=1021");
        View add = free.findViewById(R.id.add_library_button);
        waitFor(() -> add.hasOnClickListeners() ? add : null);
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals(free.getString(R.string.add_library_button), ((TextView) add).getText().toString());
        add.performClick();
        View readFree = free.findViewById(R.id.read_button);
        waitFor(() -> readFree.getVisibility() == View.VISIBLE ? readFree : null);
        // The latest toast is the one the add raised.
        assertEquals(free.getString(R.string.add_library_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.getVisibility());

        // An issue of her Kitchen Table bundle, from the Shop tab: Add to library checks it out, My library lists it.
        home.findViewById(R.id.menu_shop).performClick();
        MagazineProfileActivity covered = openIssue(home, "April 2024");
        View addCovered = covered.findViewById(R.id.add_library_button);
        // isShown holds only if the button and all its ancestors are visible.
        waitFor(() -> addCovered.isShown() && addCovered.hasOnClickListeners() ? addCovered : null).performClick();
        waitFor(() -> covered.findViewById(R.id.read_button).isShown() ? covered : null);
        // Pausing and resuming Home makes My library load again, so it includes the checked-out
        // issue.
        controller.pause().resume();
        home.findViewById(R.id.menu_read).performClick();
        assertTrue(waitFor(() -> find(home.findViewById(R.id.library_view_pager), R.id.tv_issue_name, "April 2024")).isShown());
    }

    /** The library tab asks a guest to sign in; the user taps sign-in and fills in the form. */
    private static void signIn(HomeActivity home) {
        home.findViewById(R.id.menu_read).performClick();
        String signInText = home.getString(R.string.sign_in_button);
        // The sign-in button is matched by both id and text, since the library tab may hold other
        // views with that id.
        waitFor(() -> find(home.getWindow().getDecorView(), R.id.view_auth_button_b, signInText)).performClick();
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView email = waitFor(() -> (TextView) signIn.findViewById(R.id.email_field));
        email.setText("reader@example.com");
        ((TextView) signIn.findViewById(R.id.password_field)).setText("reading-room-7");
        signIn.findViewById(R.id.sign_in_button).performClick();
        // The form finishes once sign-in has gone through.
        waitFor(() -> signIn.isFinishing() ? signIn : null);
    }

    /** Taps the Shop tab's issue of that name and opens the profile it starts. */
    private static MagazineProfileActivity openIssue(HomeActivity home, String name) {
        // The Shop tab must already be selected, so that the issue's row is in Home's view tree.
        View issue = waitFor(() -> find(home.getWindow().getDecorView(), R.id.tv_issue_name, name));
        row(issue).performClick();
        // The row's click starts the profile from Home, so Home's queue holds its intent.
        return Robolectric.buildActivity(MagazineProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * The billing stand-in refuses the payment; then the store completes the purchase as it would after a
     * real one (the stand-ins' test calls). Answers the screen the profile opens next.
     */
    private String storeCompletes(MagazineProfileActivity profile, String sku) throws Exception {
        String refusal = profile.getString(R.string.google_iap_error_billing_unavailable);
        // Waiting for the refusal means the billing flow has ended before the purchase is
        // recorded.
        waitFor(() -> find(profile.getWindow().getDecorView(), R.id.snackbar_text, refusal));
        // Recorded under the same token the purchase below carries: "token-" followed by the sku.
        backend.recordStorePurchase(sku, "token-" + sku);
        // Read by field name through reflection, so renaming that field breaks this helper.
        Field store = MagazineProfileActivity.class.getDeclaredField("purchaseBillingClient");
        store.setAccessible(true);
        ((BillingClient) store.get(profile)).completePurchase(new Purchase("{\"orderId\":\"GPA." + sku + "\",\"productId\":\""
                + sku + "\",\"purchaseTime\":1718000000000,\"purchaseToken\":\"token-" + sku + "\"}", ""));
        // The profile starts the next screen once the completed purchase is handled.
        return waitFor(() -> shadowOf(profile).getNextStartedActivity()).getComponent().getClassName();
    }

    private static MagazineProfileActivity openLink(String query) {
        // The deep-link activity starts the profile from the application, so the application's
        // queue is read.
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("kiosk://kiosk.example/issueProfile?" + query))).setup();
        return Robolectric.buildActivity(MagazineProfileActivity.class,
                waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())).setup().get();
    }

    /** Taps the list's view-all on the profile and opens the list screen it starts. */
    private static PublicationIssueListActivity openList(MagazineProfileActivity profile, int listId) {
        View list = profile.findViewById(listId);
        // The list view is shown only once its issues have loaded.
        waitFor(() -> list.getVisibility() == View.VISIBLE ? list : null);
        list.findViewById(R.id.tv_view_all).performClick();
        PublicationIssueListActivity screen = Robolectric.buildActivity(PublicationIssueListActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView issues = screen.findViewById(R.id.recycler_view);
        // A null text matches any name, so this returns as soon as one row is bound.
        waitFor(() -> find(issues, R.id.tv_issue_name, null));
        return screen;
    }

    private static List<String> issueNames(Activity screen) {
        List<String> names = new ArrayList<>();
        collect(screen.findViewById(R.id.recycler_view), names);
        return names;
    }

    /**
     * Depth-first, in child order, so names follow the rows as laid out.
     */
    private static void collect(View view, List<String> names) {
        if (view.getId() == R.id.tv_issue_name) {
            names.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    /** The first view with that id (and that text, unless null) under the given view. */
    private static View find(View view, int id, String text) {
        // The text is compared only when one is given, and then the view with that id must be a
        // TextView, or the cast fails.
        if (view.getId() == id && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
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

    /** The list row a view stands in. */
    private static View row(View view) {
        // The view must sit inside a RecyclerView; otherwise the climb runs off the top of the
        // view tree.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Starts the app at its splash with onboarding seen; answers the Home intent it routes to. */
    private static Intent startApp() {
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        // With onboarding seen, the splash routes to Home.
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = waitFor(() -> shadowOf(application).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }
}
