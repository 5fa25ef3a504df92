package com.calnovo.baseapplication.common.presentation.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.navigation.ActivityNavigator;

import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.FreeTrialActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.PurchaseConfirmationActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.custom.CouponCodeDialogFragment;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentInfoActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentSummaryActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.google.android.material.textfield.TextInputLayout;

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
import org.robolectric.shadows.ShadowAlertDialog;

import start.HostedCalnovoApplication;

/**
 * The access bundle's purchase summary as a new user meets it: signed up in the app, from the
 * product page's link. The summary asks for a payment method (a card, tokenized by the Braintree
 * stand-in, kept by the backend), which its edit link shows, edits and deletes; a paid order is
 * refused, an unknown coupon gets its error, the 100% coupon its price, and the free order the
 * thank-you page, after which the product page finds the subscription.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class, qualifiers = "w480dp-h3000dp")
public class PurchaseSummaryTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        // A fresh backend per test on the same port; tearDown has to stop it so the next test's
        // start can bind 8089 again.
        backend = BackendServer.start(8089);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void paymentMethodIsAddedShownEditedAndDeleted() {
        // Each test signs up its own address, since summaryWithCard always creates a new account.
        PurchaseConfirmationActivity summary = summaryWithCard("hiker1@example.com");
        assertEquals("**** 1111", text(summary, R.id.purchase_payment_profile_tv));

        summary.findViewById(R.id.purchase_edit_payment_tv).performClick();
        // The edit link only asks for the screen to start. The test builds that screen itself from
        // the intent next() takes off the queue.
        PaymentSummaryActivity payment = Robolectric.buildActivity(PaymentSummaryActivity.class, next(summary)).setup().get();
        waitFor(() -> payment.findViewById(R.id.payment_summary_root).isShown() ? payment : null);
        assertEquals("Visa card", text(payment, R.id.tv_payment_method));
        assertEquals("Ada Walker", text(payment, R.id.tv_first_row_item));
        assertEquals("1 Ridge Road", text(payment, R.id.tv_address));

        payment.findViewById(R.id.btn_update).performClick();
        Intent edit = next(payment);
        PaymentInfoActivity form = Robolectric.buildActivity(PaymentInfoActivity.class, edit).setup().get();
        // The form is filled only after the saved address has reached its field, so the typed
        // values are set after that load.
        waitFor(() -> text(form, R.id.address_field).isEmpty() ? null : form);
        fillCard(form);
        ((TextView) form.findViewById(R.id.address_field)).setText("9 Summit Lane");
        // The payment screen started this form, so the result goes back to it, with the intent it
        // sent.
        saveCard(form, payment, edit);
        waitFor(() -> "9 Summit Lane".equals(text(payment, R.id.tv_address)) ? payment : null);

        // Deleting asks for confirmation first. Only the positive button goes on to remove the
        // card.
        AlertDialog confirm = dialogAfterTapping(payment.findViewById(R.id.btn_delete));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View add = payment.findViewById(R.id.add_payment_button);
        waitFor(() -> add.isShown() ? add : null);
        assertEquals("Add a payment method", ((TextView) add).getText().toString());
    }

    @Test
    public void bundleOrderIsRefusedUnpaidAndReachesItsThankYouPageWithTheFullCoupon() {
        PurchaseConfirmationActivity summary = summaryWithCard("hiker2@example.com");
        // This is the price after the profile's country has been applied, which is why
        // summaryWithCard idles a further second before returning.
        assertEquals("24.99 USD", text(summary, R.id.purchase_price_tv));

        // With no authorised payment, tapping purchase opens a dialog instead of starting another
        // screen.
        AlertDialog refused = dialogAfterTapping(summary.findViewById(R.id.purchase_button));
        assertEquals("Purchase not completed", shadowOf(refused).getTitle().toString());
        assertEquals("No payment was authorised for this order", shadowOf(refused).getMessage().toString());
        refused.dismiss();

        TextInputLayout couponInput = applyCoupon(summary, "NOSUCHCODE");
        waitFor(() -> couponInput.getError() != null ? couponInput : null);
        assertEquals(summary.getString(R.string.wrong_coupon_error), couponInput.getError().toString());
        // Advances the main looper's clock by 600 ms so delayed work from this coupon attempt runs
        // before the next one.
        idleFor(600);

        // The same dialog fragment is reused. applyCoupon taps the coupon link only when the
        // dialog is no longer added.
        applyCoupon(summary, "TRAILSPRING");
        waitFor(() -> summary.findViewById(R.id.purchase_coupon_applied_container).isShown() ? summary : null);
        assertEquals("0.00 USD", text(summary, R.id.purchase_price_tv));
        idleFor(600);

        summary.findViewById(R.id.purchase_button).performClick();
        // At 0.00 USD, the same button that was refused now starts the bundle's thank-you page.
        assertEquals(BundleThankYouActivity.class.getName(), next(summary).getComponent().getClassName());

        // The product page's link again: the bought access shows its alert instead of the trial.
        FreeTrialActivity again = openProductPage();
        TextView cta = again.findViewById(R.id.activity_free_trial_cta_b);
        waitFor(() -> again.getString(R.string.back_to_shop).equals(cta.getText().toString()) ? cta : null);
        assertFalse(again.findViewById(R.id.activity_free_trial_disclaimer_tv).isShown());

        // The backend now holds a subscription that renews, so the payment screen won't delete the card.
        new ActivityNavigator(summary).navigateToPaymentSummary(null);
        PaymentSummaryActivity payment = Robolectric.buildActivity(PaymentSummaryActivity.class, next(summary)).setup().get();
        waitFor(() -> payment.findViewById(R.id.payment_summary_root).isShown() ? payment : null);
        AlertDialog renews = dialogAfterTapping(payment.findViewById(R.id.btn_delete));
        // The message doubles as the assertion text, so a failure shows what the dialog actually
        // said.
        assertTrue(shadowOf(renews).getMessage().toString(), shadowOf(renews).getMessage().toString().startsWith("Your subscription renews"));
    }

    /** A new account, the product page's button and the summary, with the card its form asked for. */
    private static PurchaseConfirmationActivity summaryWithCard(String email) {
        CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
        // With onboarding marked as seen, the splash goes straight on to its next screen.
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's own next screen is taken off the queue and dropped, so the following
        // next(splash) returns the sign-up intent.
        next(splash);
        new ActivityNavigator(splash).navigateToSignUpForResult(null);
        AuthenticationActivity signUp = Robolectric.buildActivity(AuthenticationActivity.class, next(splash)).setup().get();
        // Returns the create button once the form exists; the fields are filled only after that.
        View form = waitFor(() -> signUp.findViewById(R.id.create_account_button));
        ((TextView) signUp.findViewById(R.id.email_field)).setText(email);
        ((TextView) signUp.findViewById(R.id.password_field)).setText("Hill-walker-42");
        ((TextView) signUp.findViewById(R.id.confirm_password_field)).setText("Hill-walker-42");
        form.performClick();
        waitFor(() -> signUp.isFinishing() ? signUp : null);

        FreeTrialActivity trial = openProductPage();
        TextView cta = trial.findViewById(R.id.activity_free_trial_cta_b);
        // Waits for the trial label so the click acts on the loaded product page, not its first
        // state.
        waitFor(() -> trial.getString(R.string.free_trial_activity_button).equals(cta.getText().toString()) ? cta : null);
        cta.performClick();
        PurchaseConfirmationActivity summary = Robolectric.buildActivity(PurchaseConfirmationActivity.class, next(trial)).setup().get();
        assertEquals("Access bundle", text(summary, R.id.purchase_product_type_tv));

        // On opening, the summary starts the card form itself, so its next started activity is
        // that form.
        Intent asked = next(summary);
        PaymentInfoActivity card = Robolectric.buildActivity(PaymentInfoActivity.class, asked).setup().get();
        waitFor(() -> ((Spinner) card.findViewById(R.id.spinner_expires_on_year)).getAdapter());
        fillCard(card);
        ((TextView) card.findViewById(R.id.address_field)).setText("1 Ridge Road");
        saveCard(card, summary, asked);
        // The purchase button is enabled only after the form's result has been delivered.
        waitFor(() -> summary.findViewById(R.id.purchase_button).isEnabled() ? summary : null);
        // The profile's country brings its price and currency back a moment later.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; pause()) {
            idleFor(50);
        }
        return summary;
    }

    private static void fillCard(PaymentInfoActivity form) {
        ((TextView) form.findViewById(R.id.card_first_name_field)).setText("Ada");
        ((TextView) form.findViewById(R.id.card_last_name_field)).setText("Walker");
        ((TextView) form.findViewById(R.id.card_number_field)).setText("4111 1111 1111 1111");
        ((TextView) form.findViewById(R.id.card_cvv_field)).setText("123");
        ((TextView) form.findViewById(R.id.city_field)).setText("Boulder");
        ((TextView) form.findViewById(R.id.zip_post_code_field)).setText("80302");
    }

    /** Saves the form and hands its result back to the screen that asked for it, as Android does. */
    private static void saveCard(PaymentInfoActivity form, Activity caller, Intent asked) {
        // The form shows once its profile and the Braintree client token have come back, and its
        // expiry month list once the year list's selection has fetched it.
        waitFor(() -> form.findViewById(R.id.main_content).isShown()
                && ((Spinner) form.findViewById(R.id.spinner_expires_on_month)).getAdapter() != null ? form : null);
        form.findViewById(R.id.btn_save).performClick();
        waitFor(() -> form.isFinishing() ? form : null);
        // Without this, the caller's onActivityResult never runs and it never sees the saved card.
        shadowOf(caller).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    private static AlertDialog dialogAfterTapping(View view) {
        // The dialog before the tap is remembered, and the new one must be a different object.
        // This stops a dialog from an earlier step being taken for the new one.
        AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        view.performClick();
        return waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before ? (AlertDialog) ShadowAlertDialog.getLatestAlertDialog() : null);
    }

    private static TextInputLayout applyCoupon(PurchaseConfirmationActivity summary, String code) {
        CouponCodeDialogFragment dialog = summary.getCouponCodeDialogFragment();
        // The link is tapped only while the dialog isn't added, so a second apply doesn't try to
        // open it again.
        if (!dialog.isAdded()) {
            summary.findViewById(R.id.purchase_coupon_tv).performClick();
        }
        waitFor(() -> dialog.getView());
        ((TextView) dialog.getView().findViewById(R.id.coupon_edit_input)).setText(code);
        dialog.getView().findViewById(R.id.apply_coupon).performClick();
        // The coupon error appears on this layout, not on the edit text.
        return dialog.getView().findViewById(R.id.add_coupon_input);
    }

    private static FreeTrialActivity openProductPage() {
        // The link goes through DeepLinkActivity, which starts the product page; the page is built
        // from the intent it started.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kiosk://kiosk.example/productPage?productId=9201"));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        return Robolectric.buildActivity(FreeTrialActivity.class, next(deepLink)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        return waitFor(() -> {
            // Screens start from either the activity or the application context, so both queues
            // are checked. Each call consumes the intent it returns.
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Between checks, the main looper idles 50 ms and the thread sleeps 50 ms of real time. This
     * lets both posted UI work and backend calls on other threads progress. Returns the first
     * non-null value and fails after 15 s.
     */
    private static <T> T waitFor(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 15000;
        T found;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
            // The interrupt flag is restored, and false ends waitFor's loop at once.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
