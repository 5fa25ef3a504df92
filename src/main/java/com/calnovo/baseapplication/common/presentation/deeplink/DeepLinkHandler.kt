/*
 * Turns an incoming deep-link Uri into an Observable of DeepLinkResponse, which pairs a numeric
 * screen code with an arguments object filled from the Uri's query parameters. openScreenWith
 * picks one private builder by an exact match on the Uri path. Unknown paths, and missing or
 * unparsable required parameters, come back as error Observables rather than thrown exceptions.
 * Most builders answer at once with Observable.just. The reader path for a logged-in user instead
 * calls the checkout service's verification and maps the result through IssueNavigationFunc, which
 * is handed this handler and can reach its internal helpers.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

import android.net.Uri
import app.catalog.dto.AccessMode
import app.catalog.dto.EntitlementVerificationDto2
import app.config.settings.AppConfiguration
import app.api.service.CheckoutService
import app.preferences.*
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto
import retrofit2.Response
import rx.Observable

/**
 * entitlementRepository is used only for the reader verification call, and configurationRepository
 * only to decide whether a guest id is sent. userManagerRepository supplies login state, the user
 * id, the device id and the last issue to purchase.
 */
class DeepLinkHandler(
    private val entitlementRepository: CheckoutService,
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: AppConfiguration
) : DeepLinkScreenOpener {

    /**
     * Routing looks only at the path and compares it case-sensitively, so "/signUp" and "/signup"
     * reach different builders and query parameters never affect the branch taken. Anything
     * unmatched, including a null path, falls to the else branch and becomes an error Observable
     * carrying the Uri.
     */
    override fun openScreenWith(uri: Uri): Observable<DeepLinkResponse> =
        when (uri.path) {
            SIGN_UP_URI -> openSignUpWithEmailPrefilledWith(uri)
            SIGN_UP_URI_OLD -> openSignUpScreen()
            STOREFRONT_URI -> openStorefrontScreen()
            ABANDONED_CART_URI -> openLastIssueProfileToPurchase()
            ISSUE_PROFILE_URI -> openIssueProfileScreenWith(uri)
            FH_SIGN_UP_URI -> openFhSignUp()
            EXPLORE_URI -> openExploreScreenWith(uri)
            ISSUE_LIST_URI -> openIssueListScreenWith(uri)
            PRODUCT_PAGE_URI -> openProductPageScreenWith(uri)
            LIBRARY_URI -> openLibraryScreen()
            CAMPAIGN_URI -> openCampaignListScreenWith(uri)
            CATEGORY_ARTICLE_URI -> openCategoryScreenWith(uri)
            READER_URI -> openReaderWith(uri)
            else -> Observable.error(createInvalidDeepLinkException(uri))
        }

    private fun openSignUpWithEmailPrefilledWith(uri: Uri): Observable<DeepLinkResponse> {
        // The email is optional: without the parameter the arguments stay empty, but the response
        // still uses code 9.
        val userEmail = uri.getQueryParameter(USER_EMAIL)
        val params = EmailDeepLinkArguments().apply {
            userEmail?.let { addEmail(it) }
        }
        return Observable.just(
            DeepLinkResponse(
                9,
                params
            )
        )
    }

    private fun openStorefrontScreen(): Observable<DeepLinkResponse> {
        return Observable.just(
            DeepLinkResponse(
                1,
                DeepLinkReaderArguments()
            )
        )
    }

    private fun openFhSignUp(): Observable<DeepLinkResponse> {
        return Observable.just(
            DeepLinkResponse(
                12,
                DeepLinkReaderArguments()
            )
        )
    }

    private fun openLastIssueProfileToPurchase(): Observable<DeepLinkResponse> {
        // Destructures the stored pair into publication id and issue id; -1 is the value the check
        // below treats as not stored.
        val (publicationId, issueId) = userManagerRepository.lastIssueToPurchaseInfo
        val readerArguments = DeepLinkReaderArguments()
        // Falls back to the storefront only when neither id is stored
        return if (publicationId != -1 || issueId != -1) {
            val params = IssueProfileArguments().apply {
                addIssueId(issueId!!)
                addPublicationId(publicationId!!)
                addSourceScreen(SOURCE_SCREEN)
            }
            Observable.just(DeepLinkResponse(2, params))
        } else {
            Observable.just(DeepLinkResponse(1, readerArguments))
        }
    }

    private fun openIssueProfileScreenWith(uri: Uri): Observable<DeepLinkResponse> {
        // toIntOrNull turns a missing or non-numeric value into null. For example, "issueId=abc"
        // is simply dropped, while a bad publicationId fails the whole link.
        val issueId = uri.getQueryParameter(ISSUE_ID)?.toIntOrNull()
        val publicationId = uri.getQueryParameter(PUBLICATION_ID)?.toIntOrNull()
        return if (publicationId == null) {
            Observable.error(Throwable("Bad uri ($uri) in deeplink"))
        } else {
            val params = IssueProfileArguments().apply {
                // The issue id is optional here; IssueProfileArguments.getIssueId returns null
                // when it was never added.
                if (issueId != null) addIssueId(issueId)
                addPublicationId(publicationId!!)
                addSourceScreen(SOURCE_SCREEN)
            }
            Observable.just(DeepLinkResponse(2, params))
        }
    }

    private fun openIssueListScreenWith(uri: Uri): Observable<DeepLinkResponse> {
        val listId = uri.getQueryParameter(LIST_ID)
        val listTitle = uri.getQueryParameter(LIST_TITLE)
        // listType defaults to an empty string and sortBy may stay null, because addSortBy skips
        // null and stores nothing.
        val listType = uri.getQueryParameter(LIST_TYPE) ?: ""
        val sortBy = uri.getQueryParameter(SORT_BY)
        // listId and listTitle must both be present and non-empty, or the link is rejected. For
        // example, "listId=7&listTitle=" yields an error.
        return if (listId.isNullOrEmpty() || listTitle.isNullOrEmpty()) {
            Observable.error(Throwable("Bad uri ($uri) in deeplink"))
        } else {
            val params = IssueListArguments().apply {
                addListId(listId)
                addListTitle(listTitle)
                addListType(listType)
                addSortBy(sortBy)
            }
            Observable.just(DeepLinkResponse(3, params))
        }
    }

    private fun openCategoryScreenWith(uri: Uri): Observable<DeepLinkResponse> {
        // The category needs a numeric id and a non-empty name; failing either check yields the
        // bad-uri error.
        val categoryId: Int? = uri.getQueryParameter(CATEGORY_ID)?.toIntOrNull()
        val categoryName: String? = uri.getQueryParameter(CATEGORY_NAME)
        return if (categoryId == null || categoryName.isNullOrEmpty()) {
            Observable.error(Throwable("Bad uri ($uri) in deeplink"))
        } else {
            val params = CategoryDeepLinkArguments().apply {
                addCategoryId(categoryId)
                addCategoryName(categoryName)
            }
            Observable.just(DeepLinkResponse(4, params))
        }
    }

    private fun openLibraryScreen(): Observable<DeepLinkResponse> {
        return Observable.just(
            DeepLinkResponse(
                5,
                DeepLinkArguments()
            )
        )
    }

    private fun openSignUpScreen(): Observable<DeepLinkResponse> {
        return Observable.just(
            DeepLinkResponse(
                5,
                DeepLinkArguments()
            )
        )
    }

    private fun openExploreScreenWith(uri: Uri): Observable<DeepLinkResponse> {
        val issueId = uri.getQueryParameter(ISSUE_ID)?.toIntOrNull()
        val articleId = uri.getQueryParameter(ARTICLE_ID)?.toIntOrNull()

        // Unlike the other builders, missing or non-numeric ids do not produce an error. If either
        // id is absent, the response falls back to code 6 with empty arguments, and code 7 is used
        // only when both parse.
        return if (issueId == null || articleId == null) {
            Observable.just(DeepLinkResponse(6, DeepLinkArguments()))
        } else {
            val params = ArticleIssueDeepLinkArguments().apply {
                addIssueId(issueId!!)
                addArticleId(articleId)
            }
            Observable.just(DeepLinkResponse(7, params))
        }
    }

    private fun openProductPageScreenWith(uri: Uri): Observable<DeepLinkResponse> {
        // Parsed as Long, so ids beyond the Int range are still accepted; a non-numeric value
        // gives null and an error.
        val productId = uri.getQueryParameter(PRODUCT_ID)?.toLongOrNull()
        return if (productId == null) {
            Observable.error(Throwable("Bad uri ($uri) in deeplink"))
        } else {
            val params = ProductDeepLinkArguments().apply {
                addProducId(productId)
            }
            Observable.just(DeepLinkResponse(8, params))
        }
    }

    private fun openCampaignListScreenWith(uri: Uri): Observable<DeepLinkResponse> {
        // Every campaign parameter is optional and defaults to an empty string, so this path never
        // fails, whatever the query holds.
        val listId = uri.getQueryParameter(LIST_ID) ?: ""
        val listTitle = uri.getQueryParameter(LIST_TITLE) ?: ""
        val code = uri.getQueryParameter(CODE) ?: ""
        val params = CampaignDeepLinkArguments().apply {
            addCampaignCode(code)
            addListId(listId)
            addListTitle(listTitle)
        }
        return Observable.just(DeepLinkResponse(13, params))
    }

    private fun openReaderWith(uri: Uri): Observable<DeepLinkResponse> {
        val issueId = uri.getQueryParameter(ISSUE_ID)?.toIntOrNull()
        val publicationId = uri.getQueryParameter(PUBLICATION_ID)?.toIntOrNull()

        // Both ids must parse as integers before any network call or preference lookup happens.
        return if (publicationId != null && issueId != null) {
            // Logged-out users skip verification and go straight to the issue profile response
            // (code 2).
            if (userManagerRepository.isUserLogged) {
                val guestUserId = getGuestUserId()
                // The account user id is sent only when no guest id is available, so at most one
                // of the two ids passed to verification is non-null.
                val userId = if (guestUserId == null) userManagerRepository.userId else null
                // Errors from verification are routed to ErrorResponseFallback, and results are
                // mapped by IssueNavigationFunc. Both are given this handler, which is why the
                // helpers below are internal rather than private.
                entitlementRepository.verification(userId, guestUserId, issueId)
                    .onErrorResumeNext(ErrorResponseFallback<Any, Any>(this))
                    .map(IssueNavigationFunc<Any, Any>(this, issueId, publicationId))
            } else {
                Observable.just(
                    createOpenIssueDeepLinkResponse(
                        issueId,
                        publicationId
                    )
                )
            }
        } else {
            Observable.error(Throwable("Bad uri ($uri) in deeplink"))
        }
    }

    /**
     * Yields the stored zenithDeviceId only when the configuration allows guest users; otherwise
     * null.
     */
    private fun getGuestUserId() =
        if (configurationRepository.allowGuestUser()) {
            userManagerRepository.zenithDeviceId
        } else {
            null
        }

    /**
     * Builds code 10 with reader arguments carrying both ids, with no source screen.
     */
    internal fun createOpenReaderDeepLinkResponse(
        issueId: Int,
        publicationId: Int
    ): DeepLinkResponse {
        val params = DeepLinkReaderArguments().apply {
            addIssueId(issueId)
            addPublicationId(publicationId)
        }
        return DeepLinkResponse(10, params)
    }

    /**
     * Builds the same issue-profile response as the query-driven path, always with both ids and
     * SOURCE_SCREEN set.
     */
    internal fun createOpenIssueDeepLinkResponse(
        issueId: Int,
        publicationId: Int
    ): DeepLinkResponse {
        val arguments = IssueProfileArguments().apply {
            addIssueId(issueId)
            addPublicationId(publicationId)
            addSourceScreen(SOURCE_SCREEN)
        }
        return DeepLinkResponse(2, arguments)
    }

    /**
     * Builds an Observable from a fixed successful Response instead of calling the service. Its
     * data is an EntitlementVerificationDto2 made from false flags, ENTITLEMENT access mode and an
     * empty list.
     */
    internal fun createErrorResponse(): Observable<EntitlementVerificationDto2?> {
        val response = Response.success(
            ZenithResponseDto(
                true,
                EntitlementVerificationDto2(
                    false,
                    AccessMode.ENTITLEMENT,
                    false,
                    arrayListOf()
                ),
                null
            )
        )
        // Emits the wrapped data, taking the safe-call path on body() since Response.body() is
        // nullable.
        return Observable.just(response.body()?.data)
    }

    /**
     * A null entitlement is never ready. CHECKOUT access needs both isAllow and isCheckedOut,
     * while ENTITLEMENT needs only isAllow. For example, CHECKOUT with isAllow true and
     * isCheckedOut false gives false, and ENTITLEMENT with isAllow true gives true whatever
     * isCheckedOut is. Any other access mode gives false.
     */
    internal fun issueIsReadyToBeOpened(entitlement: EntitlementVerificationDto2?): Boolean =
        entitlement?.let {
            val isReadyForCheckout = it.accessType == AccessMode.CHECKOUT &&
                it.isAllow && it.isCheckedOut

            val isReadyForEntitlement = it.accessType == AccessMode.ENTITLEMENT &&
                it.isAllow

            isReadyForEntitlement || isReadyForCheckout
        } ?: false

    companion object {
        /**
         * Paths are matched exactly against Uri.path, so these two constants differ only by letter
         * case and route to different builders.
         */
        private const val SIGN_UP_URI = "/signUp"
        private const val SIGN_UP_URI_OLD = "/signup"
        private const val ISSUE_PROFILE_URI = "/issueProfile"
        private const val ABANDONED_CART_URI = "/abandonedCart"
        private const val EXPLORE_URI = "/explore"
        private const val READER_URI = "/reader"
        private const val FH_SIGN_UP_URI = "/fhSignUp"
        private const val ISSUE_LIST_URI = "/issueList"
        private const val STOREFRONT_URI = "/storefront"
        private const val LIBRARY_URI = "/library"
        private const val PRODUCT_PAGE_URI = "/productPage"
        private const val CATEGORY_ARTICLE_URI = "/category"
        private const val CAMPAIGN_URI = "/campaign"

        /**
         * Query keys read from incoming links. The argument classes declare their own key
         * constants, and these do not always match: IssueProfileArguments stores the source screen
         * under "sourceScreen".
         */
        private const val PUBLICATION_ID = "publicationId"
        private const val ISSUE_ID = "issueId"
        private const val USER_EMAIL = "email"
        private const val LIST_ID = "listId"
        private const val SORT_BY = "sort"
        private const val LIST_TITLE = "listTitle"
        private const val LIST_TYPE = "listType"
        private const val CATEGORY_ID = "categoryId"
        private const val CATEGORY_NAME = "categoryName"
        private const val ARTICLE_ID = "articleId"
        private const val PRODUCT_ID = "productId"
        private const val CODE = "code"

        /**
         * Value stored under the source-screen key of every issue-profile response built here.
         */
        private const val SOURCE_SCREEN = "Deeplink"

        /**
         * Returns the Throwable rather than throwing it, so openScreenWith can wrap it in
         * Observable.error; the message includes the offending Uri.
         */
        private fun createInvalidDeepLinkException(uri: Uri) =
            Throwable(
                "The URI $uri is not a valid MagReader DeepLink URI. " +
                    "Check: https://docs.example/wiki/spaces/SE/pages/226329266" +
                    "/Deep+links+format"
            )
    }
}
