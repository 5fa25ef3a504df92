package app.account.interactor

import app.catalog.dto.VerificationDto
import app.purchase.model.ProductOption
import app.purchase.model.ProductPrice
import rx.Observable
import rx.functions.Func1

/**
 * Turns one verification result into a combined issue and subscription state by requesting both
 * from the interactor and zipping them with StatusPairer.
 */
internal class SubscriptionStatusZipper(
	private val interactor: AycrSubscriptionInteractor,
	private val singlePurchasePriceView: ProductPrice?,
	private val subscriptionView: ProductOption?,
	private val isMultiSubscription: Boolean
) : Func1<VerificationDto?, Observable<Pair<PurchaseState, SubscriptionPriceState>>> {

	override fun call(verificationDto: VerificationDto?): Observable<Pair<PurchaseState, SubscriptionPriceState>> {
		// A null verificationDto passes null for all three fields rather than failing; zip emits a
		// pair only after both sources have emitted.
		return Observable.zip(
			interactor.getIssueStatusLogged(verificationDto?.entitlementVerificationDto, singlePurchasePriceView),
			interactor.getSubscriptionStatusLogged(verificationDto?.entitlementVerificationDto, subscriptionView, verificationDto?.issueSubscriptionDtoList, isMultiSubscription),
			StatusPairer)
	}
}
