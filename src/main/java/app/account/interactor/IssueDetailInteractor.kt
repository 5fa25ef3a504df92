/*
 * Declares what the issue detail screen needs: publication and issue details, the table of
 * contents, checkout, purchase status, opening the reader, and the current user's identity, login
 * state and location codes. Lookups return Observables, while identity and location are plain
 * properties that are read directly.
 */
package app.account.interactor

import app.issue.model.IssueTocList
import app.catalog.dto.PublicationInfo
import app.purchase.model.Issue
import app.purchase.model.ProductOption
import app.purchase.model.ProductPrice
import com.calnovo.baseapplication.common.data.database.model.UserTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.Observable

/** The name the issue detail presenter uses for this interface. */
typealias MagazineProfileInteractor = IssueDetailInteractor

/** The name the presenter module and the issue list component use for this interface. */
typealias IssueRepository2 = IssueDetailInteractor

interface IssueDetailInteractor {
    fun getLastRecentIssueDetailsFromPublication(publicationId: Int, storeId: String = ""): Observable<PublicationInfo>
    fun getIssueDetails(publicationId: Int, issueId: Int, storeId: String = ""): Observable<PublicationInfo>
    fun getIssueTocInformationList(issueId: Int): Observable<IssueTocList>
    fun mapIssueDetailView(apiModel: PublicationInfo, issueId: Int): Issue
    fun checkOutIssue(publicationId: Int, issueId: Int): Observable<Boolean>
    val countryCode: String
    val stateCode: String
    /**
     * Emits a pair of purchase state and subscription price state. The price and option may be
     * null, and isCheckOut defaults to false.
     */
    fun getIssueStatus(
        customerId: Long,
        productId: Int,
        issueId: Int,
        productPrice: ProductPrice?,
        selectedProductOption: ProductOption?,
        isCheckOut: Boolean = false
    ): Observable<Pair<PurchaseState, SubscriptionPriceState>>

    fun openReader(issueId: Int): Observable<Boolean>
    fun getIssueInformation(issueId: Int): Observable<IssueInformation>
    val userInfo: Observable<UserTable?>
    val userId: Long
    val isUserLogged: Boolean
}
