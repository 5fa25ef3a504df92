/*
 * Rx flat-map step that pairs a product option with the store price of its first SKU, then
 * combines both through MapSubscriptionOptionFunc into one subscription option.
 */
package app.issue.detail.presenter

import app.purchase.model.ProductOption
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOption
import rx.Observable
import rx.functions.Func1

internal class SubscriptionPriceZipper(internal val presenter: IssueDetailPresenter) : Func1<ProductOption, Observable<SubscriptionOption>> {

    override fun call(productOption: ProductOption): Observable<SubscriptionOption> {
        return when {
            // An option with no prices fails the stream here, before prices[0] would be read.
            productOption.prices.isEmpty() -> Observable.error(Throwable("Subscription prices empty"))
            else -> {
                Observable.zip(Observable.just(productOption),
                    presenter.googleIapRepository.requestGoogleSubscriptionPrice(productOption.prices[0].sku), MapSubscriptionOptionFunc(this))
            }
        }
    }
}
