package app.account.interactor

import app.catalog.dto.CheckoutBodyDto
import rx.Observable
import rx.functions.Func1

/**
 * Method to parse response body to form an object that the UI could handle.
 */
internal object ToIssueResult : Func1<CheckoutBodyDto, Observable<CheckoutResponse>> {
    override fun call(body: CheckoutBodyDto): Observable<CheckoutResponse> {
        val id = body.issueId
        // Throws NumberFormatException if publicationId is not numeric.
        val publicationId = Integer.parseInt(body.publicationId)
        // Any nonzero status counts as success.
        val status: Boolean = (body.status != 0)
        return Observable.just(CheckoutResponse(id, publicationId, status))
    }
}
