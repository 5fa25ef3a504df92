package app.account.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.api.service.CheckoutService;
import app.api.service.SubscriptionService;
import app.billing.pricing.PriceRepository;
import app.catalog.dto.AccessMode;
import app.catalog.dto.AccessValidationsDto;
import app.catalog.dto.EntitlementVerificationDto2;
import app.catalog.dto.ItemStatus;
import app.config.settings.AppConfiguration;
import app.preferences.UserPreferences;
import c.h.b.a.a.preferences.UserPreferencesStore;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rx.Observable;

/**
 * Access to an issue comes only from an allowed entitlement or an allowed, checked-out checkout;
 * a user without it gets a price or a pending state, and an AYCR subscription counts only while
 * one of its validations is active.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AycrSubscriptionRulesTest {

    /**
     * Names of CheckoutService calls, so a test can show that no verification was asked for.
     */
    private final List<String> verificationCalls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.util.function.Function<String, Object> answer) {
        return (T) Proxy.newProxyInstance(AycrSubscriptionRulesTest.class.getClassLoader(), new Class<?>[] {type},
                (self, method, args) -> {
                    Object value = answer.apply(method.getName());
                    // A proxy may not return null where the method returns a primitive boolean, so
                    // unanswered boolean methods report false.
                    return value == null && method.getReturnType() == boolean.class ? false : value;
                });
    }

    private AycrSubscriptionInteractor interactor(UserPreferencesStore.AuthType auth,
                                                  EntitlementVerificationDto2 verification,
                                                  List<AccessValidationsDto> validations) {
        UserPreferences preferences = proxy(UserPreferences.class,
                name -> name.equals("getAuthTypeUserLogged") ? auth : null);
        CheckoutService checkout = proxy(CheckoutService.class, name -> {
            verificationCalls.add(name);
            // "verification" answers the given verification; any other checkout call answers the
            // validation list.
            return name.equals("verification") ? Observable.just(verification) : Observable.just(validations);
        });
        SubscriptionService subscriptions = proxy(SubscriptionService.class,
                name -> Observable.just(Collections.emptyList()));
        // Configuration and price repository answer nothing; these rules do not read them.
        return new AycrSubscriptionInteractor(proxy(AppConfiguration.class, name -> null), preferences, checkout,
                subscriptions, proxy(PriceRepository.class, name -> null));
    }

    private PurchaseState issueState(UserPreferencesStore.AuthType auth, EntitlementVerificationDto2 verification) {
        // Only the first part of the first emitted pair matters here: the issue's purchase state.
        return interactor(auth, verification, null).validateStatus(5L, 1, 1, null, null, false)
                .toBlocking().first().getFirst();
    }

    private static EntitlementVerificationDto2 verification(boolean allow, AccessMode mode, boolean checkedOut) {
        return new EntitlementVerificationDto2(allow, mode, checkedOut, Collections.emptyList());
    }

    @Test
    public void onlyAnAllowedEntitlementOrCheckedOutCheckoutGivesAccess() {
        PurchaseState entitled = issueState(UserPreferencesStore.AuthType.USER,
                verification(true, AccessMode.ENTITLEMENT, false));
        assertEquals(AccessMode.ENTITLEMENT, ((PurchaseState.Access) entitled).getAccessType());

        // Allowed in CHECKOUT mode but not checked out gives no access.
        assertTrue(issueState(UserPreferencesStore.AuthType.USER, verification(true, AccessMode.CHECKOUT, false))
                instanceof PurchaseState.Unavailable);
        // Checked out but not allowed leaves the issue pending.
        assertTrue(issueState(UserPreferencesStore.AuthType.USER, verification(false, AccessMode.ENTITLEMENT, true))
                instanceof PurchaseState.Pending);
    }

    @Test
    public void aGuestIsNeverVerifiedAndGetsNoAccess() {
        // Even an allowing verification is ignored for a guest. The empty call list shows the
        // checkout service is never asked.
        assertTrue(issueState(UserPreferencesStore.AuthType.NONE, verification(true, AccessMode.ENTITLEMENT, false))
                instanceof PurchaseState.Pending);
        assertEquals(Collections.emptyList(), verificationCalls);
    }

    @Test
    public void anAycrSubscriptionCountsOnlyWhileOneValidationIsActive() {
        AccessValidationsDto expired = new AccessValidationsDto(1, 4, new Date(), ItemStatus.EXPIRED);
        AccessValidationsDto active = new AccessValidationsDto(2, 4, new Date(), ItemStatus.ACTIVE);

        // A single EXPIRED validation is not enough; adding one ACTIVE validation is.
        assertEquals(false, interactor(UserPreferencesStore.AuthType.USER, null, Collections.singletonList(expired))
                .userHasActiveSubscriptions(5L).toBlocking().first());
        assertEquals(true, interactor(UserPreferencesStore.AuthType.USER, null, Arrays.asList(expired, active))
                .userHasActiveSubscriptions(5L).toBlocking().first());
    }
}
