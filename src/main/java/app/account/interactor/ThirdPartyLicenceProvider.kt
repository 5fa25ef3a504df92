package app.account.interactor

import app.data.models.OpenSourceLicense
import app.locale.data.ThirdPartyLicenseSource
import java.util.ArrayList
import rx.Observable

/**
 * Builds the third-party licence list from the names and licence texts.
 */
class ThirdPartyLicenceProvider(private val thirdPartyLicenseRepository: ThirdPartyLicenseSource) : ThirdPartyLicenceSource {

    /**
     * Maps each index of the resource names and their licences to a new entity.
     * The list of resource names and their corresponding resource licence content should match, if the lists are different sizes then an empty
     * array list is returned
     */
    internal fun mapThirdPartyLicenseItems(names: Array<String>, licenses: Array<String>): ArrayList<OpenSourceLicense> {

        // When the sizes differ, the result is an empty list, so no name is paired with the wrong
        // licence.
        if (names.size != licenses.size) return arrayListOf()

        return arrayListOf<OpenSourceLicense>().apply {
            // Index i of names pairs with index i of licenses.
            for (i in 0 until names.size) add(OpenSourceLicense(names[i], licenses[i]))
        }
    }

    override fun getThirdPartyLicences(): Observable<ArrayList<OpenSourceLicense>> {
        // zip waits for both sources and pairs their emissions in order.
        return Observable.zip(thirdPartyLicenseRepository.getThirdPartyNames(), thirdPartyLicenseRepository.getThirdPartyLicenses(), ThirdPartyLicenceZipper(this))
    }

}
