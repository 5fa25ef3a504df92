/*
 * Connects a third-party license screen. A ThirdPartyLicenceProvider wraps the
 * ThirdPartyLicenseSource repository and is bound as ThirdPartyLicenceSource, which the presenter
 * receives along with the module's view.
 */
package app.di.factory

import app.account.interactor.ThirdPartyLicenceProvider
import app.account.interactor.ThirdPartyLicenceSource
import app.account.presenter.ThirdPartyLicensesPresenter
import app.locale.data.ThirdPartyLicenseSource
import app.cydenex.contract.ThirdPartyLicensePresenter
import app.cydenex.contract.ThirdPartyLicensesView
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class ThirdPartyLicenseModule (private val thirdPartyLicenseView: ThirdPartyLicensesView) {

    @Provides
    fun provideThirdPartyLicenseInteractor (
        thirdPartyLicenseRepository: ThirdPartyLicenseSource
    ) : ThirdPartyLicenceSource = ThirdPartyLicenceProvider(thirdPartyLicenseRepository)


    /**
     * ThirdPartyLicensesPresenter expects the view, the main-thread scheduler, the io scheduler
     * and then the interactor. Swapping the two schedulers would still compile because both are
     * Scheduler.
     */
    @Provides
    fun provideThirdPartyLicensePresenter(
        thirdPartyLicenseInteractor: ThirdPartyLicenceSource
    ) : ThirdPartyLicensePresenter =
        ThirdPartyLicensesPresenter(thirdPartyLicenseView,
                AndroidSchedulers.mainThread(),
                Schedulers.io(), thirdPartyLicenseInteractor)
}
