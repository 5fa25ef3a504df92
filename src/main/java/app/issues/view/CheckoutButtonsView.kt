/*
 * Declares the checkout button states a view can show or hide, plus checkout confirmation, error
 * and click-tracking calls. Prices arrive in mixed forms: some calls take preformatted strings,
 * and others take a Double, so callers format values before using the string variants.
 */
package app.issues.view

interface CheckoutButtonsView {

    fun showAddToLibraryAndReadButton()

    fun hideButtonsGhostMode()

    fun showFreeIapButton(price: String, currencySymbol: String)

    fun showSingleFreeTrialButton(days: String)

    fun showSubscriptionMultipleFreeTrialButton()

    /**
     * Takes the trial length as an Int, while showSingleFreeTrialButton takes it as a String.
     */
    fun showSubscriptionSingleFreeTrialButton(
        days: Int,
        normalPrice: String,
        freeTrialPrice: String,
        downloadLimit: String
    )

    fun showSubscribeToAycrButton(currencySymbol: String, monthlyPrice: Double)

    fun showSubscriptionMultipleButton(monthPrice: String)

    fun hideReadButton()

    fun confirmMagazineCheckout()

    fun onCheckoutError()

    fun trackClickAycrAccessBundle(issueId: Int, publicationId: Int, isFreeTrial: Boolean)

    fun trackClickCheckout(issueId: Int, publicationId: Int, source: String)
}
