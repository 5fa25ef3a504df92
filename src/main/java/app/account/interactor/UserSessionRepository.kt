/*
 * Declares user information loading and logout as streams, plus synchronous checks on login state
 * and sign-in method.
 */
package app.account.interactor

import com.calnovo.baseapplication.common.data.database.model.UserTable

import rx.Observable

interface UserSessionRepository {
  fun executeGetUserInformation(): Observable<UserTable>
  fun logoutUser(): Observable<Boolean>
  fun isUserLogged(): Boolean
  fun hasFenravoKit(): Boolean
  fun hasAuth0(): Boolean
  fun isSocialUser(): Boolean
}
