/*
 * Restores Google purchases for an email, reports the outcome to the view, and records click
 * events tagged with the source screen. The restore runs on the subscribe scheduler and reports on
 * the observe scheduler. Its subscription is kept by BasePresenter through addSubscription.
 */
package app.authentication.presenter

import android.util.SparseArray
import app.account.interactor.GooglePurchaseRestorer
import app.analytics3.AnalyticsTracker
import app.auth.view.RestorePurchasesCallback
import app.auth.view.RestorePurchasesPresenter as RestorePurchasesContract
import app.presenter.BasePresenter
import com.audiencemedia.app483.R
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class RestorePurchasesPresenter(private val view: RestorePurchasesCallback,
                                private val restorePurchasesInteractor: GooglePurchaseRestorer,
                                observeOnScheduler: Scheduler, subscribeOnScheduler: Scheduler,
                                private val calnovoAnalyticsRepository: AnalyticsTracker)
    : BasePresenter(observeOnScheduler, subscribeOnScheduler), RestorePurchasesContract {

    override fun restorePurchases(gooleEmail: String) {
        val subscription = restorePurchasesInteractor
                .restoreGooglePurchases(gooleEmail)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = { view.onRestorePurchasesDone() }, onError = { view.onErrorRestoringPurchases() })
        addSubscription(subscription)
    }

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        // Same single-entry map, keyed by string resource id, as the partner sign-in presenter
        // builds.
        val customData = SparseArray<String>()
        customData.put(R.string.an_param_source_screen, paramSourceScreen)
        calnovoAnalyticsRepository.trackClick(eventId, customData)
    }
}
