/*
 * Restores in-app and subscription purchases, and the path depends on whether a user id is already
 * stored. With a positive stored id, restoration runs at once. Otherwise a device id is fetched
 * for the Google email and DeviceRestorer continues the chain with this interactor. A separate
 * path creates a device id and continues through DeviceRestoreFunc.
 */
package app.account.interactor

import app.analytics3.AnalyticsTracker
import app.preferences.*
import rx.Observable
import rx.Scheduler

class RestoreGooglePurchasesInteractor(
    internal val googleInAppPurchaseInteractor: ZenithPurchaseRepository,
    internal val issuesInteractor: LibraryRepository,
    private val subscribeOnScheduler: Scheduler,
    internal val calnovoAnalyticsRepository: AnalyticsTracker,
    private val userManagerRepository: UserPreferences
) : GooglePurchaseRestorer {

    override fun restoreGooglePurchases(googleEmail: String): Observable<List<Any>> = run {
        // Restore purchases
        fetchZenithDeviceId(googleEmail)
    }

    /**
     * A stored user id of zero or less counts as absent and triggers the device-id lookup by
     * email.
     */
    private fun fetchZenithDeviceId(googleEmail: String) : Observable<List<Any>> {
        val userId = userManagerRepository.userId
        return if (userId > 0)
            restorePurchases(userId)
        else
            googleInAppPurchaseInteractor.getZenithDeviceId(googleEmail)
                    .flatMap(DeviceRestorer(this, googleEmail))
    }

    /**
     * Creates a device id for the email and passes the result to DeviceRestoreFunc, along with
     * this interactor.
     */
    internal fun createZenithDeviceIdAndRestorePurchases(googleEmail: String) : Observable<List<Any>> = run {
        googleInAppPurchaseInteractor.createZenithDeviceId(googleEmail)
                .flatMap(DeviceRestoreFunc(this))
    }

    /**
     * zip waits for one item each from the inapp and subs purchase lists and combines them with
     * IssueListMerger. It then moves to the injected scheduler before IssuePurchasesRestorer
     * restores them for the user id. If either list fails, the zipped stream fails.
     */
    internal fun restorePurchases(userId: Long): Observable<List<Any>> =
        Observable.zip(googleInAppPurchaseInteractor.getPurchasesList("inapp"),
                googleInAppPurchaseInteractor.getPurchasesList("subs"),
                IssueListMerger)
                .observeOn(subscribeOnScheduler)
                .flatMap(IssuePurchasesRestorer(this, userId))
}
