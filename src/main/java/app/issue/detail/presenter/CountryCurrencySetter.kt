/*
 * Stores each emitted currency on the presenter's purchase info; nothing happens while that info
 * is null.
 */
package app.issue.detail.presenter

internal class CountryCurrencySetter(
    private val purchasePresenter: PurchasePresenter
) : (String?) -> Unit {
    override fun invoke(countryCurrency: String?) {
        purchasePresenter.productPurchaseInfo?.countryCurrency = countryCurrency
    }
}
