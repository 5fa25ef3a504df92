/*
 * Looks up a remote user within a project, either by email or by identity string.
 */
package app.account.interactor

import app.catalog.dto.RemoteUserDto
import rx.Observable

interface VerificationRepository {

    fun verifyEmail(projectId: Int, email: String): Observable<RemoteUserDto>

    fun verifyIdentity(projectId: Int, identity: String): Observable<RemoteUserDto>

}
