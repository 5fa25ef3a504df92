package app.account.interactor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.api.service.CatalogService;
import app.catalog.dto.LibraryIssueItemDto;
import app.data.library.LibraryIssueRepository;
import app.library.issues2.IssueRepository;
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 * A library page keeps owned and checked-out issues; a checkout that has lapsed leaves the library
 * and its downloaded copy is deleted; an empty page ends the paging.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibrarySyncRulesTest {

    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(LibrarySyncRulesTest.class.getClassLoader(), new Class<?>[] {type}, handler);
    }

    private LibraryIssueSyncImpl sync(String pageJson) {
        List<LibraryIssueItemDto> page = new Gson().fromJson(pageJson, new TypeToken<List<LibraryIssueItemDto>>() { }.getType());
        CatalogService api = fake(CatalogService.class, (proxy, method, args) -> Observable.just(page));
        LibraryIssueRepository database = fake(LibraryIssueRepository.class, (proxy, method, args) -> {
            calls.add(method.getName().equals("insertLibraryIssue")
                    ? "insert " + ((LibraryIssueTable) args[0]).getIssueId()
                    : method.getName() + " " + Arrays.asList(args));
            return Observable.just(true);
        });
        IssueInformation downloaded = new IssueInformation(10, 3, 0, 1, 1, "Weekly", new Date(0), "Issue 3", "", false, true,
                false, true, null, null, "", false);
        IssueRepository sdk = fake(IssueRepository.class, (proxy, method, args) -> {
            if (method.getName().equals("getIssueInformation")) {
                return args[0].equals(3) ? downloaded : null;
            }
            calls.add(method.getName() + " " + Arrays.asList(args));
            return Observable.just(true);
        });
        return new LibraryIssueSyncImpl(api, database, sdk);
    }

    @Test
    public void lapsedCheckoutLeavesTheLibraryAndItsDownloadIsDeleted() {
        List<Boolean> results = sync("["
                + "{\"id\":1,\"status\":1,\"access_type\":1,\"publication\":{\"id\":10}},"
                + "{\"id\":2,\"status\":2,\"access_type\":1,\"publication\":{\"id\":10}},"
                + "{\"id\":3,\"status\":3,\"access_type\":2,\"publication\":{\"id\":10},\"checkout\":{\"id\":5,\"is_checkedout\":false}},"
                + "{\"id\":4,\"status\":1,\"access_type\":2,\"publication\":{\"id\":10},\"checkout\":{\"id\":6,\"is_checkedout\":true}},"
                + "{\"id\":6,\"status\":1,\"access_type\":2,\"checkout\":{\"id\":7}}]")
                .syncLibraryIssuesDBObservable(42, 7L, null, 1, "1970-01-01 00:00:00").toList().toBlocking().single();

        assertEquals(Arrays.asList(true, true, true, true), results);
        assertEquals(Arrays.asList("insert 1", "removeLibraryIssue [10, 3]", "deleteIssues [[3], true]", "insert 4",
                "removeLibraryIssue [0, 6]"), calls);
    }

    @Test
    public void emptyPageEndsThePagingWithoutTouchingTheDatabase() {
        assertEquals(Collections.singletonList(false), sync("[{\"id\":2,\"status\":2}]")
                .syncLibraryIssuesDBObservable(42, 7L, null, 3, "1970-01-01 00:00:00").toList().toBlocking().single());
        assertEquals(Collections.emptyList(), calls);
    }
}
