package app.locale.resources

import android.content.res.Resources
import app.locale.data.ThirdPartyLicenseSource
import com.audiencemedia.app483.R
import rx.Observable

/**
 * Retrieves third party licenses info from resources
 */
class AndroidLicenseDataSource(private val resources: Resources) : ThirdPartyLicenseSource {

    /**
     * Get licenses for third party libraries
     *
     * @return licenses array
     */
    override fun getThirdPartyLicenses(): Observable<Array<String>> {
        // Callers pair licenses with names by index, so this array must match
        // third_party_license_names in order and length.
        return Observable.just(resources.getStringArray(R.array.third_party_license_licenses))
    }

    /**
     * Gets list of names for third parties
     *
     * @return the names list
     */
    override fun getThirdPartyNames(): Observable<Array<String>> {
        // Index i here names the library whose license is at index i in the licenses array.
        return Observable.just(resources.getStringArray(R.array.third_party_license_names))
    }
}
