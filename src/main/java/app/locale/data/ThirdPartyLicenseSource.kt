package app.locale.data

import rx.Observable

/**
 * Repository for accessing Third Party License data
 */
interface ThirdPartyLicenseSource {

    /**
     * Names and licenses are separate arrays, matched by index.
     */
    fun getThirdPartyNames(): Observable<Array<String>>

    fun getThirdPartyLicenses(): Observable<Array<String>>
}
