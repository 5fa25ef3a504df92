/*
 * Contract for saving country and state into a user's payment profile.
 */
package app.account.interactor

import rx.Observable

interface CountryStateSaver {

    fun saveCountryAndStateToUserPaymentProfile(userId: Long): Observable<Boolean>

}
