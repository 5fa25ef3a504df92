/*
 * Single action to fetch licenses; Destroyable adds the teardown call.
 */
package app.cydenex.contract

import app.presenter.Destroyable

interface ThirdPartyLicensePresenter : Destroyable {

    fun getThirdPartyLibrariesLicense()
}
