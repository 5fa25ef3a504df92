package app.library.issues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import app.account.interactor.CalnovoSdkFacade;
import app.account.interactor.LibraryRepository;
import app.bookmarks.model.DownloadStatus;
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rx.Observable;

/**
 * The library comes from the network; when that fails the stored issues are shown and the error is
 * kept for the screen. Either way each issue carries the SDK's download state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryFallbackRulesTest {

    private final List<String> calls = new ArrayList<>();

    private IssuesRepositoryImpl repository(Observable<List<LibraryIssueTable>> network) {
        LibraryIssueTable stored = new LibraryIssueTable();
        stored.setPublicationId(3);
        stored.setIssueId(7);
        // Every library call is recorded; fetchLibrary answers with the given network result, any
        // other method with the stored issue 7 of publication 3.
        LibraryRepository library = (LibraryRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LibraryRepository.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getName().equals("fetchLibrary") ? network
                            : Observable.just(Collections.singletonList(stored));
                });
        // The SDK knows only issue 7 of publication 3, so only that issue can come back as
        // Downloaded.
        IssueInformation downloaded = new IssueInformation(3, 7, 0, 0, 0, "", null, "", "", true, true, true, true,
                null, null, "", false);
        // Every SDK method answers with that one-issue list.
        CalnovoSdkFacade sdk = (CalnovoSdkFacade) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CalnovoSdkFacade.class},
                (proxy, method, args) -> Observable.just(Collections.singletonList(downloaded)));
        return new IssuesRepositoryImpl(library, sdk);
    }

    @Test
    public void aNetworkFailureKeepsTheErrorAndShowsTheStoredIssues() {
        IOException offline = new IOException("offline");
        FetchIssuesResponse response = repository(Observable.error(offline)).fetchIssues().toBlocking().single();

        // The very exception from the network is kept, not wrapped.
        assertSame(offline, response.getError());
        // The stored issues are read only after the network call has failed.
        assertEquals(Arrays.asList("fetchLibrary", "getCurrentActiveLibraryIssues"), calls);
        assertSame(DownloadStatus.Downloaded.INSTANCE, response.getIssues().get(0).getDownloadStatus());
    }

    @Test
    public void aNetworkLibraryIsShownWithoutTouchingTheStoredOne() {
        LibraryIssueTable fetched = new LibraryIssueTable();
        fetched.setPublicationId(3);
        fetched.setIssueId(8);
        FetchIssuesResponse response = repository(Observable.just(Collections.singletonList(fetched)))
                .fetchIssues().toBlocking().single();

        assertNull(response.getError());
        // A successful fetch never reads the stored issues.
        assertEquals(Collections.singletonList("fetchLibrary"), calls);
        assertEquals(8, response.getIssues().get(0).getIssueId());
        // Issue 8 is unknown to the SDK, so it is NotDownloaded.
        assertSame(DownloadStatus.NotDownloaded.INSTANCE, response.getIssues().get(0).getDownloadStatus());
    }
}
