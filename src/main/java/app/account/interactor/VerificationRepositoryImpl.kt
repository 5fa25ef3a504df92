/*
 * Answers account verification requests by passing each straight to one backend service. Email
 * checks go to the catalog service's registered-email validation and remote identity checks go to
 * the account service, and both return the remote user as an Observable.
 */
package app.account.interactor

import app.api.service.AccountService
import app.api.service.CatalogService
import app.catalog.dto.RemoteUserDto
import rx.Observable

/** The name the partial sign-up module uses for this class. */
typealias AccountVerifier = VerificationRepositoryImpl

class VerificationRepositoryImpl(
    private val newsstandsApiRepository: CatalogService,
    private val authenticationApiRepository: AccountService
) : VerificationRepository {
    override fun verifyEmail(sourceId: Int, email: String): Observable<RemoteUserDto> {
        return newsstandsApiRepository.validateRegisteredEmail(sourceId, email)
    }

    override fun verifyIdentity(sourceId: Int, remoteId: String): Observable<RemoteUserDto> {
        return authenticationApiRepository.remoteUserId(sourceId, remoteId)
    }
}
