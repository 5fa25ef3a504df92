/*
 * Receives the license list to display, which may be null.
 */
package app.cydenex.contract

import app.data.models.OpenSourceLicense

interface ThirdPartyLicensesView {

    fun showThirdPartyLicense(thirdPartyLibrariesLicense: ArrayList<OpenSourceLicense>?)
}
