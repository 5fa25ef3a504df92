/*
 * Rx flat-map step that takes a currency code and starts a purchase of the stored product at the
 * stored price, with user, country and state read from the presenter's profile interactor at call
 * time.
 */
package app.issue.detail.presenter

import app.catalog.dto.OrderResponse
import app.purchase.model.Product
import rx.Observable
import rx.functions.Func1

internal class PurchaseRequestMapper(private val presenter: IssueDetailPresenter, private val product: Product, private val price: Int) : Func1<String, Observable<OrderResponse>> {

    override fun call(currencyCode: String): Observable<OrderResponse> {
        return presenter.purchaseManager.makePurchase(
            presenter.magazineProfileInteractor.userId,
            presenter.magazineProfileInteractor.countryCode,
            presenter.magazineProfileInteractor.stateCode,
            currencyCode,
            product.id, price)
    }
}
