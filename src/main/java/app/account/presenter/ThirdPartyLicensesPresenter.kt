/*
 * Loads third-party licence data from the interactor and shows each emitted item on the view. The
 * subscription is tracked through BasePresenter's addSubscription.
 */
package app.account.presenter

import app.account.interactor.ThirdPartyLicenceSource
import app.cydenex.contract.ThirdPartyLicensePresenter
import app.cydenex.contract.ThirdPartyLicensesView
import app.presenter.BasePresenter
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class ThirdPartyLicensesPresenter(
        internal val view: ThirdPartyLicensesView,
        observeOnScheduler: Scheduler,
        subscribeOnScheduler: Scheduler,
        private val thirdPartyLicenseInteractor: ThirdPartyLicenceSource
) : BasePresenter(observeOnScheduler, subscribeOnScheduler), ThirdPartyLicensePresenter {

    override fun getThirdPartyLibrariesLicense() {
        // subscribeOn runs the source's work on subscribeOnScheduler, and observeOn delivers
        // results to the view on observeOnScheduler. Swapping their order in the chain would not
        // change this.
        addSubscription(thirdPartyLicenseInteractor.getThirdPartyLicences()
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                        onNext = { view.showThirdPartyLicense(it) }))
    }

}
