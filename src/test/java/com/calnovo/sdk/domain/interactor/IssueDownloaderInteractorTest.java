package com.calnovo.sdk.domain.interactor;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.calnovo.sdk.CalnovoErrorType;
import com.calnovo.sdk.CalnovoException;
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl;
import com.calnovo.sdk.data.webservice.model.AccessType;
import com.calnovo.sdk.data.webservice.model.EntitlementVerificationDto;
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto;
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto;
import com.calnovo.sdk.data.webservice.model.PageDto;
import com.calnovo.sdk.data.webservice.model.ProductDto;
import com.calnovo.sdk.data.webservice.model.PublicationDetailsDto;
import com.calnovo.sdk.data.webservice.model.StoryDto;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest;
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Who may download an issue (the entitlement check) and how its download request is built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IssueDownloaderInteractorTest {
    /**
     * Which content endpoint, user or guest, was called, in order.
     */
    private final List<String> calls = new ArrayList<>();
    private boolean userAllowed;
    private boolean guestAllowed;
    private boolean pdfModeEnabled = true;
    /**
     * One PDF page by default. A test may swap in an empty list before requesting.
     */
    private List<PageDto> pages = Collections.singletonList(
            new PageDto("0", "1", "http://pages/0.pdf", "", "", "pdf", "application/pdf", 600, 800, ""));

    private final UserRepositoryImpl user = new UserRepositoryImpl(RuntimeEnvironment.getApplication()
            .getSharedPreferences("issue-downloader", Context.MODE_PRIVATE));

    /**
     * Suspend functions seen from Java: returning the value instead of suspending completes each
     * call at once.
     */
    private final IssueRepository repository = new IssueRepository() {
        @Override
        public Object getIssueDetail(int cydenexId, int issueId, Continuation<? super IssueDetailsDto> c) {
            return new IssueDetailsDto(issueId, "Issue", "", true, "", issueId, false, "cover", 0,
                    Collections.emptyList(), new ProductDto(1, "", 0, "", "", 3, issueId, 0, 0, ""), 0, 3,
                    new PublicationDetailsDto(3, "Publication", false, true), new Date());
        }

        @Override
        public Object verificationUser(long userId, int issueId, int projectId, Continuation<? super EntitlementVerificationDto> c) {
            // Entitlement follows userAllowed and guestAllowed only.
            return entitlement(userAllowed);
        }

        @Override
        public Object verificationGuestUser(long guestUserId, int issueId, int projectId, Continuation<? super EntitlementVerificationDto> c) {
            return entitlement(guestAllowed);
        }

        @Override
        public Object getUserIssueContent(int cydenexId, int issueId, long userId, Continuation<? super IssueMetadataDto> c) {
            calls.add("user content");
            return new IssueMetadataDto(pages, null, null, null);
        }

        @Override
        public Object getIssueContentStories(int cydenexId, int issueId, String userId, Continuation<? super List<StoryDto>> c) {
            return Collections.emptyList();
        }

        @Override
        public Object getGuestUserIssueContent(int cydenexId, int issueId, long guestUserId, Continuation<? super IssueMetadataDto> c) {
            calls.add("guest content");
            return new IssueMetadataDto(pages, null, null, null);
        }
    };

    private final ConfigurationRepository configuration = new ConfigurationRepository() {
        @Override public boolean isPdfReadingModeEnable() { return pdfModeEnabled; }
        @Override public boolean isTextReadingModeEnable() { return true; }
        @Override public boolean isDownloadAllowed() { return true; }
    };

    private final DownloadServiceInteractor downloads = new DownloadServiceInteractor() {
        // These tests build the request and never start a download.
        @Override public IssueInformation downloadIssue(DownloadIssueRequest request) { throw new UnsupportedOperationException(); }
        @Override public void stopDownloader() { }
        @Override public void startDownloader() { }
        @Override public void registerDownloaderStatus(DownloaderListener listener) { }
        @Override public void unregisterDownloaderStatus(DownloaderListener listener) { }
    };

    private final IssueDownloaderInteractorImpl interactor = new IssueDownloaderInteractorImpl(
            repository, user, new DownloadIssueRequestFactory(configuration), downloads);

    @Test
    public void withoutEntitlementTheDownloadIsDeniedAndNoContentFetched() throws Exception {
        // Both ids are set and neither is entitled: access is refused before any content is
        // fetched.
        user.setUserId(5);
        user.setGuestUserId(9);
        try {
            request();
            fail("Access was granted");
        } catch (Exception e) {
            assertTrue(e instanceof CalnovoErrorType.AccessDenied);
            assertTrue(calls.isEmpty());
        }
    }

    @Test
    public void aDeniedUserFallsBackToAnEntitledGuest() throws Exception {
        user.setUserId(5);
        user.setGuestUserId(9);
        // The user is denied and the guest is allowed, so the guest's content is fetched and the
        // guest becomes the owner, id 9.
        guestAllowed = true;

        DownloadIssueRequest request = request();

        assertEquals(Collections.singletonList("guest content"), calls);
        assertEquals(9L, request.getOwnerUserID());
        assertEquals(UserRepositoryImpl.SdkUserAuthType.GUEST.getValue(), request.getOwnerAuthType());
    }

    @Test
    public void aPublishedButEmptyPdfIsAContentError() throws Exception {
        user.setUserId(5);
        userAllowed = true;
        // The content is fetched, and only then is the empty page list refused.
        pages = Collections.emptyList();
        try {
            request();
            fail("An empty PDF was accepted");
        } catch (Exception e) {
            assertTrue(e instanceof CalnovoErrorType.ContentError);
            assertEquals(Collections.singletonList("user content"), calls);
        }
    }

    @Test
    public void pdfReadingModeDisabledDropsThePages() throws Exception {
        user.setUserId(5);
        userAllowed = true;
        pdfModeEnabled = false;

        DownloadIssueRequest request = request();

        assertFalse(request.allowPDF());
        // With PDF mode off, the pages are null rather than an empty list.
        assertNull(request.getPages());
    }

    private DownloadIssueRequest request() throws Exception {
        // runBlocking lets Java call the suspend function. The exception thrown inside reaches the
        // tests' catch blocks as the original type.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return interactor.getDownloadIssueRequest(42, continuation);
            } catch (CalnovoException e) {
                // The lambda cannot declare CalnovoException, so it is rethrown unchecked.
                throw IssueDownloaderInteractorTest.<RuntimeException>rethrow(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static EntitlementVerificationDto entitlement(boolean allowed) {
        // Only the allowed flag varies. The access type stays NO_ACCESS even when allowed.
        return new EntitlementVerificationDto(allowed, AccessType.NO_ACCESS, false, Collections.emptyList());
    }
}
