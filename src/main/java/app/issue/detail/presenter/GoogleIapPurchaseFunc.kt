/*
 * Turns a currency code into the order request for a Google Play in-app purchase. The transaction
 * date, product, price and purchase details are fixed at construction. The currency arrives as the
 * Func1 input, so one instance can be applied to whatever stream supplies the currency.
 */
package app.issue.detail.presenter

import app.account.request.GooglePurchaseDto
import app.catalog.dto.OrderResponse
import app.purchase.PurchaseController
import app.purchase.model.Product
import app.purchase.model.ProductPrice
import rx.functions.Func1
import java.util.Date

/**
 * Make the Google In-App purchase.
 */
internal class GoogleIapPurchaseFunc(presenter: IssueDetailPresenter,
                                    transactedDate: Date,
                                    product: Product,
                                    price: ProductPrice,
                                    googlePurchase: GooglePurchaseDto) : Func1<String, rx.Observable<OrderResponse>> {
  private val presenter = presenter
  private val transactedDate = transactedDate
  private val product = product
  private val price = price
  private val googlePurchase = googlePurchase

  override fun call(currencyCode: String): rx.Observable<OrderResponse> {
    val purchaseController: PurchaseController = presenter.purchaseManager
    // Device id, country code and state code are read from the presenter when call runs, not when
    // the function is built, so they reflect the profile at that moment.
    return purchaseController.makeGoogleIapPurchase(
        presenter.userManagerRepository.getZenithDeviceId(),
        presenter.magazineProfileInteractor.countryCode,
        presenter.magazineProfileInteractor.stateCode, currencyCode,
        transactedDate, product.getId(), price.getId(), price.getDisplayPrice(), googlePurchase)
  }
}
