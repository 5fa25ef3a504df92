package app.api.service

import app.catalog.dto.UserAccount
import rx.Observable

/**
 * Signs in with an email and password plus client id, device, country and app id strings, and
 * returns a UserAccount; AccountService.signIn takes only the email and password.
 */
interface FullSignInService {

    fun signIn(emailAddress: String,
               password: String,
               clientId: String,
               clientDevice: String,
               clientCountry: String,
               clientAppId: String): Observable<UserAccount>
}
