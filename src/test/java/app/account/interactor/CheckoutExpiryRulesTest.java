package app.account.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.preferences.UserPreferences;
import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rx.Observable;

/**
 * A checked-out issue may only be downloaded or opened while the library was seen online within
 * the last 30 days; an owned issue downloads whatever the time offline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckoutExpiryRulesTest {

    /**
     * Names of SDK calls; an empty list shows a refused checkout never reaches the SDK.
     */
    private final List<String> sdkCalls = new ArrayList<>();

    private LibraryDownloadInteractor interactor(boolean online, long daysSinceLibraryRequest) {
        // The last library request lies that many days before now, e.g. 31 is one day past the
        // 30-day window.
        Date lastRequest = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysSinceLibraryRequest));
        UserPreferences preferences = (UserPreferences) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {UserPreferences.class}, (proxy, method, args) ->
                        method.getName().equals("getLastTimeLibraryRequested") ? Observable.just(lastRequest) : null);
        ConnectivityRepository connectivity = (ConnectivityRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ConnectivityRepository.class}, (proxy, method, args) ->
                        method.getName().equals("isConnected") ? online : null);
        CalnovoSdkFacade sdk = (CalnovoSdkFacade) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CalnovoSdkFacade.class}, (proxy, method, args) -> {
                    sdkCalls.add(method.getName());
                    // Every SDK call succeeds, so a true result means the SDK was reached.
                    return Observable.just(true);
                });
        return new LibraryDownloadInteractor(preferences, connectivity, sdk);
    }

    private static Throwable errorOf(Observable<Boolean> observable) {
        // The first notification's error, or null when a value comes first.
        return observable.materialize().toBlocking().first().getThrowable();
    }

    @Test
    public void checkoutIsRefusedAfterThirtyDaysOffline() {
        LibraryDownloadInteractor interactor = interactor(false, 31);

        // The second argument marks a checked-out issue. Both download and open are refused
        // offline after 31 days.
        assertTrue(errorOf(interactor.downloadIssue(7, true)) instanceof CheckoutExpiredException);
        assertTrue(errorOf(interactor.openAycrIssue(7)) instanceof CheckoutExpiredException);
        assertEquals(Collections.emptyList(), sdkCalls);
    }

    @Test
    public void ownedIssueDownloadsWhateverTheTimeOffline() {
        // With the flag false the issue is owned, and the SDK download runs after 31 days offline.
        assertEquals(true, interactor(false, 31).downloadIssue(7, false).toBlocking().first());
        assertEquals(Collections.singletonList("downloadIssue"), sdkCalls);
    }

    @Test
    public void checkoutPassesWithinTheWindowOrWhenOnline() {
        // 29 days offline is still within the window, and being online passes even after 400 days.
        assertEquals(true, interactor(false, 29).downloadIssue(7, true).toBlocking().first());
        assertEquals(true, interactor(true, 400).openAycrIssue(7).toBlocking().first());
        // Each passing call reaches the SDK exactly once, in call order.
        assertEquals(Arrays.asList("downloadIssue", "openReader"), sdkCalls);
    }
}
