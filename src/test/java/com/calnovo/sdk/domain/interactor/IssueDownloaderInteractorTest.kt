package com.calnovo.sdk.domain.interactor

import android.content.Context
import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.webservice.model.AccessType
import com.calnovo.sdk.data.webservice.model.EntitlementVerificationDto
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.model.ProductDto
import com.calnovo.sdk.data.webservice.model.PublicationDetailsDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConfigurationRepository
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/**
 * Who may download an issue (the entitlement check) and how its request is built.
 */
@RunWith(RobolectricTestRunner::class)
class IssueDownloaderInteractorTest {

    private val calls = mutableListOf<String>()
    private var userAllowed = false
    private var guestAllowed = false
    private var pdfModeEnabled = true
    private var pages: List<PageDto>? = listOf(PageDto("0", "1", "http://pages/0.pdf", "", "", "pdf", "application/pdf", 600, 800, ""))

    private val user = UserRepositoryImpl(
        RuntimeEnvironment.getApplication().getSharedPreferences("issue-downloader", Context.MODE_PRIVATE))

    private val repository = object : IssueRepository {
        override suspend fun getIssueDetail(cydenexId: Int, issueId: Int) = IssueDetailsDto(
            issueId, "Issue", "", true, "", issueId, false, "cover", 0, emptyList(),
            ProductDto(1, "", 0, "", "", 3, issueId, 0, 0, ""), 0, 3,
            PublicationDetailsDto(3, "Publication", false, true), Date())

        override suspend fun verificationUser(userId: Long, issueId: Int, projectId: Int) = entitlement(userAllowed)

        override suspend fun verificationGuestUser(guestUserId: Long, issueId: Int, projectId: Int) = entitlement(guestAllowed)

        override suspend fun getUserIssueContent(cydenexId: Int, issueId: Int, userId: Long): IssueMetadataDto {
            calls.add("user content")
            return IssueMetadataDto(pages, null, null, null)
        }

        override suspend fun getGuestUserIssueContent(cydenexId: Int, issueId: Int, guestUserId: Long): IssueMetadataDto {
            calls.add("guest content")
            return IssueMetadataDto(pages, null, null, null)
        }

        override suspend fun getIssueContentStories(cydenexId: Int, issueId: Int, userId: String): List<StoryDto> =
            emptyList()
    }

    private val configuration = object : ConfigurationRepository {
        override val isPdfReadingModeEnable get() = pdfModeEnabled
        override val isTextReadingModeEnable = true
        override val isDownloadAllowed = true
    }

    private val downloads = object : DownloadServiceInteractor {
        override fun downloadIssue(downloadIssueRequest: DownloadIssueRequest): IssueInformation = throw UnsupportedOperationException()
        override fun stopDownloader() {}
        override fun startDownloader() {}
        override fun registerDownloaderStatus(listener: DownloaderListener) {}
        override fun unregisterDownloaderStatus(listener: DownloaderListener) {}
    }

    private val interactor = IssueDownloaderInteractorImpl(repository, user, DownloadIssueRequestFactory(configuration), downloads)

    private fun entitlement(allowed: Boolean) = EntitlementVerificationDto(allowed, AccessType.values()[0], false, emptyList())

    @Test
    fun withoutEntitlementTheDownloadIsDeniedAndNoContentFetched() {
        user.userId = 5
        user.guestUserId = 9
        try {
            runBlocking { interactor.getDownloadIssueRequest(42) }
            fail("Access was granted")
        } catch (e: CalnovoErrorType.AccessDenied) {
            assertTrue(calls.isEmpty())
        }
    }

    @Test
    fun aDeniedUserFallsBackToAnEntitledGuest() {
        user.userId = 5
        user.guestUserId = 9
        guestAllowed = true

        val request = runBlocking { interactor.getDownloadIssueRequest(42) }

        assertEquals(listOf("guest content"), calls)
        assertEquals(9L, request.ownerUserID)
        assertEquals(UserRepositoryImpl.SdkUserAuthType.GUEST.value, request.ownerAuthType)
    }

    @Test
    fun aPublishedButEmptyPdfIsAContentError() {
        user.userId = 5
        userAllowed = true
        pages = emptyList()
        try {
            runBlocking { interactor.getDownloadIssueRequest(42) }
            fail("An empty PDF was accepted")
        } catch (e: CalnovoErrorType.ContentError) {
            assertEquals(listOf("user content"), calls)
        }
    }

    @Test
    fun pdfReadingModeDisabledDropsThePages() {
        user.userId = 5
        userAllowed = true
        pdfModeEnabled = false

        val request = runBlocking { interactor.getDownloadIssueRequest(42) }

        assertFalse(request.allowPDF())
        assertNull(request.pages)
    }
}
