/*
 * Restores purchases for one owner when the request list has entries, logging a restore-purchases
 * analytics action before the request.
 */
package app.account.interactor

import app.account.request.GooglePurchaseDto
import com.audiencemedia.app483.R
import rx.Observable
import rx.functions.Func1

internal class IssuePurchasesRestorer(
	private val interactor: RestoreGooglePurchasesInteractor,
	private val ownerId: Long
) : Func1<ArrayList<GooglePurchaseDto>, Observable<List<Any>>> {

	override fun call(requestList: ArrayList<GooglePurchaseDto>): Observable<List<Any>> {
		return if (requestList.size > 0) {
			interactor.calnovoAnalyticsRepository.trackAction(
				R.string.an_action_restore_purchases)
			interactor.googleInAppPurchaseInteractor.restorePurchases(
				requestList, ownerId)
		} else {
			// An empty list fails the stream with a plain Throwable instead of emitting an empty
			// result.
			Observable.error(Throwable("No issues to restore"))
		}
	}
}
