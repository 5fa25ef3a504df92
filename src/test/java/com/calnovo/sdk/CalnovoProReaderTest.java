package com.calnovo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.calnovo.sdk.presentation.download.view.service.DownloaderService;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderControl;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import androidx.viewpager.widget.ViewPager;

import app.data.api.AuthenticationRepository;
import app.network.retrofit.ApiClient;
import app.reader.task.CalnovoLibraryService;
import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.google.gson.JsonParser;

import kotlin.Unit;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;


/**
 * The SDK as the app starts it, against the backend replacement, for a guest device: the app's
 * library service opens a free issue, which the download service downloads, in the PDF or the
 * HTML reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalnovoProReaderTest {
    private static final int FREE_ISSUE = 1021;
    private static final int OWNED_ISSUE = 1011;
    private static final int UNOWNED_ISSUE = 1012;
    private static final int ISSUE_PAGES = 3;
    private static final int ISSUE_STORIES = 2;

    private final BackendServer backend = BackendServer.start(0);
    private final Application application = RuntimeEnvironment.getApplication();
    private CalnovoProSDK sdk;
    private Activity library;

    /** Starts the SDK as the app does (once per process: EventBus's default is cleared first). */
    @Before
    public void setUp() throws Exception {
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        ServiceController<DownloaderService> service = Robolectric.buildService(DownloaderService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, DownloaderService.class),
                service.get().onBind(new Intent()));
        CalnovoPro.INSTANCE.initialize(application, "", "",
                new CalnovoApiConfiguration("reader-android", "reader-android-secret", 1, 1, 1,
                        backend.baseUrl()),
                new CalnovoConfiguration.Builder(application).build());
        service.create();
        sdk = CalnovoPro.INSTANCE.sdk();
        sdk.getAuth().signInGuest(registerDevice());
        library = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aFreeIssueIsDownloadedAndOpensInThePdfReader() {
        useWifi();
        Intent reader = openReader();
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());
        waitFor(() -> sdk.getContent().getIssueInfo(FREE_ISSUE).isPdfDownloadCompleted());

        PdfReaderActivity activity = Robolectric.buildActivity(PdfReaderActivity.class, reader).setup().get();
        PdfReaderControl control = activity.findViewById(R.id.pdf_reader_controller);
        waitFor(() -> control.getDoc() != null);
        assertEquals(ISSUE_PAGES, control.getDoc().getPageCount());
        control.setPdfPageByRelativePosition(1);
        assertEquals(2, control.getCurrentPage());

        // The bookmark button toggles the page's bookmark.
        activity.onBookmarkClicked();
        waitFor(() -> sdk.getContent().getAllPdfBookmarks().size() == 1);
        activity.onBookmarkClicked();
        waitFor(() -> sdk.getContent().getAllPdfBookmarks().isEmpty());
    }

    @Test
    public void inTextModeTheIssueOpensInTheHtmlReaderWithItsStories() {
        useWifi();
        sdk.getPreferences().setDefaultReaderMode(ReadMode.TEXT);
        Intent reader = openReader();
        assertEquals(HtmlReaderActivity.class.getName(), reader.getComponent().getClassName());
        waitFor(() -> sdk.getContent().getIssueInfo(FREE_ISSUE).isHtmlDownloadCompleted());

        HtmlReaderActivity activity = Robolectric.buildActivity(HtmlReaderActivity.class, reader).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // The cover, each story, then the thank-you page.
        assertEquals(1 + ISSUE_STORIES + 1, pager.getAdapter().getCount());
    }

    /** Robolectric's network is mobile data: no download until the setting allows it. */
    @Test
    public void onMobileDataTheIssueDownloadsOnlyOnceTheSettingAllowsIt() {
        Object refused = openReaderOutcome();
        assertTrue(refused instanceof CalnovoErrorType.MobileDataDownloadNotAllowed);
        assertNull(shadowOf(library).getNextStartedActivity());

        sdk.getPreferences().setDownloadUsingMobileData(true);
        assertEquals("opened", openReaderOutcome());
    }

    /** The app signs the reader in on the shared token, then hands the user id to the SDK. */
    @Test
    public void aSignedInReaderOpensAPaidIssueTheyOwnAndIsRefusedOneTheyDoNot() {
        useWifi();
        // A user id the backend has not signed in is refused as not entitled.
        new CalnovoLibraryService().signIn(5001);
        assertTrue(openReaderOutcome(OWNED_ISSUE) instanceof CalnovoErrorType.AccessDenied);

        ApiClient apiClient = new ApiClient(backend.baseUrl());
        long userId = new AuthenticationRepository(apiClient, 1, 1, "tablet")
                .signIn("reader@example.com", "reading-room-7").toBlocking().first().getId();
        new CalnovoLibraryService().signIn(userId);
        assertEquals("opened", openReaderOutcome(OWNED_ISSUE));
        assertTrue(openReaderOutcome(UNOWNED_ISSUE) instanceof CalnovoErrorType.AccessDenied);
    }

    /** A delete that fails on an issue the SDK does not know starts the stopped downloader again. */
    @Test
    public void aFailedDeleteOfAnUnknownIssueLetsAPausedDownloadResume() {
        // Wi-Fi that is not connected yet: the download is accepted, then pauses.
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        assertEquals("opened", openReaderOutcome());
        useWifi();

        AtomicReference<Object> deleteError = new AtomicReference<>();
        sdk.getContent().deleteIssues(Collections.singletonList(9999), true, null, error -> {
            deleteError.set(error);
            return Unit.INSTANCE;
        });
        waitFor(() -> deleteError.get() != null);
        assertTrue(deleteError.get() instanceof CalnovoErrorType.ContentError);
        waitFor(() -> sdk.getContent().getIssueInfo(FREE_ISSUE).isFullDownloaded());
    }

    private void useWifi() {
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private Intent openReader() {
        assertEquals("opened", openReaderOutcome());
        return shadowOf(library).getNextStartedActivity();
    }

    private Object openReaderOutcome() {
        return openReaderOutcome(FREE_ISSUE);
    }

    private Object openReaderOutcome(int issueId) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        new CalnovoLibraryService().openReader(library, issueId)
                .subscribe(opened -> outcome.set("opened"), outcome::set);
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    /** The app's part: registers this device with the backend and hands its id to the SDK. */
    private long registerDevice() throws Exception {
        String token = new JsonParser().parse(post("oauth/v2/tokens", "application/x-www-form-urlencoded", null,
                "client_id=reader-android&client_secret=reader-android-secret&grant_type=client_credentials"))
                .getAsJsonObject().get("access_token").getAsString();
        return new JsonParser().parse(post("identity/v2/devices", "application/json", token, "{\"udid\":\"test-device\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsLong();
    }

    private String post(String path, String type, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
