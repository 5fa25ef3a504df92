/*
 * Provides the third-party licences as an Observable list of name and licence entries.
 */
package app.account.interactor

import app.data.models.OpenSourceLicense
import java.util.ArrayList
import rx.Observable

interface ThirdPartyLicenceSource {
    fun getThirdPartyLicences(): Observable<ArrayList<OpenSourceLicense>>
}
