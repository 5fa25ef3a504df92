package app.api.service

import app.catalog.dto.UserAccount
import rx.Observable

interface SignInService {

    /**
     * Sign-in variant keyed by numeric type, user type and type id, with a secret string.
     */
    fun signIn(type: Int,
               userType: Int,
               typeId: Int,
               secret: String): Observable<UserAccount>
}
