package app.account.interactor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.issue.model.Catalog;
import app.preferences.UserPreferences;
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable;
import com.calnovo.baseapplication.common.data.database.model.UserTable;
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
 * Loading the library pages through the catalog until a page comes back empty, asks only for what
 * changed since the last request (in UTC), and sends the guest id only when one is registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryLoadRulesTest {

    private final List<String> requests = new ArrayList<>();
    private final List<String> preferenceWrites = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(LibraryLoadRulesTest.class.getClassLoader(), new Class<?>[] {type}, handler);
    }

    private LibraryInteractor interactor(int pagesWithIssues, boolean logged, long deviceId) {
        LibraryIssueSync sync = fake(LibraryIssueSync.class, (proxy, method, args) -> {
            requests.add(args[0] + "/" + args[1] + "/" + args[2] + "/page " + args[3] + "/" + args[4]);
            return Observable.just((Integer) args[3] <= pagesWithIssues);
        });
        Catalog catalog = new Catalog();
        catalog.setCydenexId(42);
        LibraryIssueTable active = new LibraryIssueTable();
        LibraryIssueRepository issues = fake(LibraryIssueRepository.class, (proxy, method, args) ->
                method.getName().equals("getCydenex") ? Observable.just(catalog)
                        : Observable.just(Collections.singletonList(active)));
        UserPreferences preferences = fake(UserPreferences.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getLastTimeLibraryRequested": return Observable.just(new Date(86_400_000L + 3_600_000L));
                case "getZenithDeviceId": return deviceId;
                case "isUserLogged": return logged;
                default: preferenceWrites.add(method.getName()); return null;
            }
        });
        AppConfiguration configuration = fake(AppConfiguration.class, (proxy, method, args) -> false);
        UserTable user = new UserTable();
        user.setId(7L);
        UserRepository users = fake(UserRepository.class, (proxy, method, args) -> Observable.just(user));
        return new LibraryInteractor(sync, issues, preferences, configuration, users);
    }

    @Test
    public void pagesUntilAnEmptyPageThenStampsTheRequestAndLoadsActiveIssues() {
        List<LibraryIssueTable> loaded = interactor(2, true, -1L).loadLibraryIssues().toBlocking().single();

        assertEquals(1, loaded.size());
        assertEquals(Arrays.asList(
                "42/7/null/page 1/1970-01-02 01:00:00",
                "42/7/null/page 2/1970-01-02 01:00:00",
                "42/7/null/page 3/1970-01-02 01:00:00"), requests);
        assertEquals(Collections.singletonList("updateLastTimeLibraryRequested"), preferenceWrites);
    }

    @Test
    public void loggedOutWithoutGuestsStopsAfterTheFirstPageAndSendsTheGuestId() {
        LibraryInteractor interactor = interactor(5, false, 99L);
        interactor.loadLibraryIssues().toBlocking().single();
        interactor.resetPage();
        interactor.loadLibraryIssues().toBlocking().single();

        assertEquals(Arrays.asList(
                "42/7/99/page 1/1970-01-02 01:00:00",
                "42/7/99/page 1/1970-01-02 01:00:00"), requests);
    }
}
