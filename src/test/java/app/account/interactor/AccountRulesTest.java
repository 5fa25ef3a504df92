package app.account.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.catalog.dto.AccessMode;
import app.catalog.dto.EntitlementVerificationDto2;
import app.catalog.dto.UserAccount;
import app.config.settings.AppConfiguration;
import app.data.library.UserRepository;
import app.library.issues2.IssueRepository;
import c.h.b.a.a.preferences.UserPreferencesStore;
import c.h.b.a.a.preferences.UserPreferencesStore.AuthType;
import com.calnovo.baseapplication.common.data.database.model.UserTable;
import com.calnovo.baseapplication.common.domain.exception.GenericException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import rx.Observable;

/**
 * Access to an issue only on an explicit allow; a password change is stored and tracked only once the server takes it;
 * a signed-in reader stays signed in when the device is registered as a guest again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountRulesTest {

    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(AccountRulesTest.class.getClassLoader(), new Class<?>[] {type}, handler);
    }

    private static Throwable errorOf(Observable<?> observable) {
        return observable.materialize().toBlocking().first().getThrowable();
    }

    @Test
    public void accessPassesOnlyOnAnExplicitAllow() {
        EntitlementVerificationDto2 allowed = new EntitlementVerificationDto2(true, AccessMode.ENTITLEMENT, false, Collections.emptyList());
        EntitlementVerificationDto2 denied = new EntitlementVerificationDto2(false, AccessMode.CHECKOUT, true, Collections.emptyList());

        assertEquals(true, AccessAllowedChecker.INSTANCE.call(allowed).toBlocking().single());
        assertTrue(errorOf(AccessAllowedChecker.INSTANCE.call(denied)) instanceof GenericException);
        assertTrue(errorOf(AccessAllowedChecker.INSTANCE.call(null)) instanceof GenericException);
    }

    private ChangePasswordInteractor changePassword(Observable<UserAccount> serverAnswer) {
        UserTable stored = new UserTable();
        stored.setEmail("reader@example.com");
        AccountService accounts = fake(AccountService.class, (proxy, method, args) -> {
            calls.add(method.getName() + " " + Arrays.asList(args));
            return serverAnswer;
        });
        UserRepository users = fake(UserRepository.class, (proxy, method, args) -> {
            calls.add(method.getName());
            return method.getName().equals("getUser") ? Observable.just(stored) : Observable.just(true);
        });
        AnalyticsTracker tracker = fake(AnalyticsTracker.class, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
        return new ChangePasswordInteractor(accounts, users, tracker);
    }

    @Test
    public void acceptedChangeIsStoredThenTracked() {
        assertEquals(true, changePassword(Observable.just(new UserAccount())).execute("old-secret", "new-secret").toBlocking().single());
        assertEquals(Arrays.asList("getUser", "changePassword [reader@example.com, old-secret, new-secret]", "insertUser", "trackAction"), calls);
    }

    @Test
    public void refusedChangeIsNeitherStoredNorTracked() {
        assertTrue(errorOf(changePassword(Observable.error(new IllegalStateException("401"))).execute("old", "new")) instanceof IllegalStateException);
        assertEquals(Arrays.asList("getUser", "changePassword [reader@example.com, old, new]"), calls);
    }

    @Test
    public void newPasswordNeedsEightToThirtyCharactersWithoutSpaces() {
        ChangePasswordInteractor interactor = changePassword(Observable.empty());

        assertFalse(interactor.validatePasswordLength("1234567"));
        assertTrue(interactor.validatePasswordLength("12345678"));
        assertTrue(interactor.validatePasswordLength("123456789012345678901234567890"));
        assertFalse(interactor.validatePasswordLength("1234567890123456789012345678901"));
        assertFalse(interactor.validatePasswordWhiteSpaces("pass word"));
        assertTrue(interactor.validatePasswordWhiteSpaces("password"));
    }

    @Test
    public void aSignedInReaderStaysSignedInWhenTheDeviceRegistersAsAGuestAgain() {
        UserPreferencesStore preferences = new UserPreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("account-rules", Context.MODE_PRIVATE),
                fake(AppConfiguration.class, (proxy, method, args) -> null),
                fake(IssueRepository.class, (proxy, method, args) -> null));
        preferences.setTypeUserLogged(AuthType.USER);
        preferences.setTypeUserLogged(AuthType.GUEST);
        assertEquals(AuthType.GUEST_AND_USER, preferences.getAuthTypeUserLogged());

        preferences.setTypeUserLogged(AuthType.GUEST);
        assertEquals(AuthType.GUEST_AND_USER, preferences.getAuthTypeUserLogged());
        assertTrue(preferences.isUserLogged());
    }
}
