/*
 * Hands the full region array to the presenter's setSelectors.
 */
package app.account.presenter

import app.issue.model.Region

class SelectorsUpdater(private val presenter: PaymentInfoPresenter) : (Array<Region>) -> Unit {
    override fun invoke(allRegions: Array<Region>) {
        presenter.setSelectors(allRegions)
    }
}
