/*
 * Maps stored integer purchase-mode values back to the PurchaseMode enum.
 */
package app.issue.detail.presenter

object PurchaseModeFactory {
    enum class PurchaseMode(val mode: Int) {
        SINGLE_PURCHASE(0),
        SUBSCRIPTION_PURCHASE(1),
        FREE_PURCHASE(2),
        NONE_PURCHASE(1)
    }

    /**
     * The values 0, 1 and 2 map to their matching modes, and any other value, such as -1 or 3,
     * yields NONE_PURCHASE.
     */
    fun getWithValue(value: Int) = when (value) {
        0 -> PurchaseMode.SINGLE_PURCHASE
        1 -> PurchaseMode.SUBSCRIPTION_PURCHASE
        2 -> PurchaseMode.FREE_PURCHASE
        else -> PurchaseMode.NONE_PURCHASE
    }
}
