/*
 * Contract for user payment data: a BrainTree token per user and country, the stored user row, and
 * the user's payment profile.
 */
package app.account.interactor

import com.calnovo.baseapplication.common.data.database.model.UserTable
import app.data.models.UserPaymentProfile
import rx.Observable

interface UserPaymentInteractor {
    fun getBrainTreeToken(userId: Long, countryCode: String): Observable<String>
    fun getUserInfo(): Observable<UserTable>
    fun getUserPaymentProfile(userId: Long): Observable<UserPaymentProfile>
}
