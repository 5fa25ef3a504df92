package app.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.account.request.GooglePurchaseDto;
import app.account.request.OrderDto;
import app.account.request.OrderRequest;
import app.catalog.dto.LibraryIssueItemDto;
import app.catalog.dto.PublicationSummary;
import app.catalog.dto.SearchStoryDto;
import app.catalog.dto.UserAccount;
import app.network.retrofit.ApiClient;

import backend.BackendServer;

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;
import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.CalnovoPro;
import com.calnovo.sdk.data.webservice.CalnovoApi;
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto;
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto;
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

import start.HostedCalnovoApplication;

/** The app's repositories against the backend replacement, through ApiClient and the SDK's token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendRepositoriesTest {
    private static final String EMAIL = "reader@example.com";
    private static final String PASSWORD = "reading-room-7";

    /** One server and one SDK for the class: the SDK, like the app, is initialised once a process. */
    private static BackendServer backend;
    private ApiClient apiClient;
    private CydenexRepository catalog;
    private AuthenticationRepository accounts;

    @Before
    public void setUp() {
        if (backend == null) {
            backend = BackendServer.start(0);
            Application application = RuntimeEnvironment.getApplication();
            HostedCalnovoApplication.clearEventBus();
            CalnovoPro.INSTANCE.initialize(application, "", "",
                    new CalnovoApiConfiguration("reader-android", "reader-android-secret", 1, 1, 1, backend.baseUrl()),
                    new CalnovoConfiguration.Builder(application).build());
        }
        apiClient = new ApiClient(backend.baseUrl());
        catalog = new CydenexRepository(apiClient, "tablet", 1, 1, 1);
        accounts = new AuthenticationRepository(apiClient, 1, 1, "tablet");
    }

    private static <T> T first(Observable<T> call) {
        return call.toBlocking().first();
    }

    private static RetrofitException failure(Observable<?> call) {
        Throwable error = call.materialize().toBlocking().first().getThrowable();
        assertTrue(String.valueOf(error), error instanceof RetrofitException);
        return (RetrofitException) error;
    }

    @Test
    public void startCallsAnswerInTheShapesTheAppReads() {
        assertEquals(1, first(catalog.getCydenexInfo("US")).getCydenexId());
        assertEquals("1.0.0", first(new SettingsRepository(apiClient).getMinCoreVersion()).getMinVersion());
        assertEquals(3, first(catalog.getProjectConfiguration()).getCountriesRequiringConsent().size());
        assertEquals(2, first(catalog.getNewsstands()).size());
        assertFalse(first(catalog.getStorefront(1)).getLists().isEmpty());
        assertEquals("Food", first(catalog.getCategories(1)).get(0).getName());
        assertEquals("Kitchen Table", first(catalog.getPublication(1, 103, 1, "US", "", "USD", "")).getName());
    }

    @Test
    public void signInChecksTheEmailAndPassword() {
        UserAccount account = first(accounts.signIn(EMAIL, PASSWORD));
        assertEquals(5001, account.getId());
        // The signed-in user's locale is kept; another user's is refused.
        first(accounts.setUserPreferences(1, 5001L, "en_GB"));
        assertEquals(403, failure(accounts.setUserPreferences(1, 5002L, "en_GB")).getResponse().code());
        assertEquals(400, failure(accounts.signIn(EMAIL, "reading-room-8")).getResponse().code());
        assertEquals(404, failure(accounts.signIn("nobody@example.com", PASSWORD)).getResponse().code());
    }

    /** From the start of time, in the form the app's library sync sends. */
    private List<Integer> libraryIssueIds() {
        List<Integer> issueIds = new ArrayList<>();
        for (LibraryIssueItemDto issue : first(catalog.getLibraryIssues(1, 5001L, null, 1, "1970-01-01 00:00:00"))) {
            issueIds.add(issue.getId());
        }
        return issueIds;
    }

    @Test
    public void aTokenTheServerRefusesEndsInItsRefusal() {
        first(accounts.signIn(EMAIL, PASSWORD));
        // Another server knows none of this one's tokens: it answers 401, and the call ends there.
        BackendServer other = BackendServer.start(0);
        try {
            CydenexRepository otherCatalog = new CydenexRepository(new ApiClient(other.baseUrl()), "tablet", 1, 1, 1);
            RetrofitException refused = failure(otherCatalog.getLibraryIssues(1, 5001L, null, 1, ""));
            assertEquals(RetrofitException.HTTP, refused.getKind());
            assertEquals(401, refused.getResponse().code());
        } finally {
            other.stop();
        }
    }

    @Test
    public void aTokenTheServerNoLongerTakesIsRenewedForTheAppAndTheSdk() throws Exception {
        assertEquals(1, first(catalog.getCydenexInfo("US")).getCydenexId());
        // The server starts afresh and refuses the token, not yet expired: the app's call, then after
        // another restart the SDK's, gets a new one and goes through.
        backend.stop();
        backend = BackendServer.start(backend.port());
        assertEquals(1, first(catalog.getCydenexInfo("US")).getCydenexId());
        backend.stop();
        backend = BackendServer.start(backend.port());
        CalnovoApi sdkApi = ApplicationComponentSingleton.INSTANCE.getApplicationComponent().retrofitAdapter().createApi(CalnovoApi.class);
        ZenithResponseDto<IssueDetailsDto> issue = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> sdkApi.requestIssueDetail(1, 1021, "tablet", done));
        assertEquals(1021, issue.getData().getId());
    }

    @Test
    public void libraryListsTheUsersIssuesAndACheckoutNeedsABundle() {
        first(accounts.signIn(EMAIL, PASSWORD));
        assertTrue(libraryIssueIds().contains(1011));
        assertFalse(libraryIssueIds().contains(1031));
        assertEquals(403, failure(catalog.getLibraryIssues(1, 5002L, null, 1, "")).getResponse().code());
        // A guest's library: no user, the device's id (looked up, none yet, then registered).
        assertTrue(first(accounts.getZenithAccountId("guest@example.com")).isEmpty());
        long deviceId = first(accounts.createZenithAccountId("guest@example.com")).getId();
        assertTrue(first(catalog.getLibraryIssues(1, null, deviceId, 1, "")).isEmpty());

        // The user's Kitchen Table bundle allows checking out 1031; Harbour Weekly's 1012 has none.
        EntitlementRepository entitlements = new EntitlementRepository(apiClient, 1);
        first(entitlements.checkout(5001L, 103, 1031, true));
        assertTrue(libraryIssueIds().contains(1031));
        assertEquals(403, failure(entitlements.checkout(5001L, 101, 1012, true)).getResponse().code());
    }

    @Test
    public void paidOrderNeedsARecordedStorePurchase() {
        first(accounts.signIn(EMAIL, PASSWORD));
        CommerceRepository commerce = new CommerceRepository(apiClient, 1, 1);
        assertEquals(402, failure(commerce.postGoogleIapOrder(order(null))).getResponse().code());
        assertEquals(402, failure(commerce.postGoogleIapOrder(order("token-1"))).getResponse().code());

        backend.recordStorePurchase("issue_1022", "token-1");
        assertEquals(6.99, first(commerce.postGoogleIapOrder(order("token-1"))).getTotal(), 0.001);
        assertTrue(libraryIssueIds().contains(1022));
    }

    private static OrderDto order(String purchaseToken) {
        OrderRequest request = new OrderRequest();
        request.setCydenexId(1);
        OrderRequest.OrderItem item = new OrderRequest.OrderItem();
        item.setProductId(8022);
        OrderDto order = new OrderDto(request, 6.99);
        order.setUserId(5001L);
        order.setItems(List.of(item));
        if (purchaseToken != null) {
            order.setGooglePurchase(new GooglePurchaseDto("issue_1022", purchaseToken, "", "", ""));
        }
        return order;
    }

    @Test
    public void searchesKeepOnlyWhatMatchesTheQuery() {
        List<PublicationSummary> publications = first(catalog.searchPublications(1, "trail"));
        assertEquals(1, publications.size());
        assertEquals("Trail & Summit", publications.get(0).getName());
        assertTrue(first(catalog.searchPublications(1, "trail bread")).isEmpty());

        List<SearchStoryDto> stories = first(catalog.searchStories(1, "ferry"));
        assertEquals(2, stories.size());
    }
}
