/*
 * Passes a loaded list of open-source licenses to the presenter's view, for use as a subscriber
 * callback.
 */
package app.account.presenter

import app.data.models.OpenSourceLicense

internal class ShowThirdPartyLicenseAction(private val presenter: ThirdPartyLicensesPresenter) : Function1<ArrayList<OpenSourceLicense>, Unit> {

    override fun invoke(openSourceLicenses: ArrayList<OpenSourceLicense>) {
        presenter.view.showThirdPartyLicense(openSourceLicenses)
    }

}
