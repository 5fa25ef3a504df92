/*
 * Zip function that pairs each emission of names and licence texts into OpenSourceLicense items
 * through the provider; arrays of different lengths give an empty list.
 */
package app.account.interactor

import app.data.models.OpenSourceLicense
import java.util.ArrayList
import rx.functions.Func2

internal class ThirdPartyLicenceZipper(private val thirdPartyLicenceProvider: ThirdPartyLicenceProvider) : Func2<Array<String>, Array<String>, ArrayList<OpenSourceLicense>> {
    override fun call(names: Array<String>, licenses: Array<String>): ArrayList<OpenSourceLicense> {
        return thirdPartyLicenceProvider.mapThirdPartyLicenseItems(names, licenses)
    }

}
