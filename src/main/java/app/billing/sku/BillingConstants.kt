/*
 * Shared constants for billing price lookups: the log tag, the micros factor, the restore-purchase
 * date pattern, and the free-trial period letters.
 */
package app.billing.sku

import app.billing.pricing.PriceRepository

object BillingConstants {
    internal val TAG = PriceRepository::class.java.simpleName

    internal const val MICROS = 1e-6

    /**
     * Zero-width lookbehind that splits after each non-digit, so "1W2D" splits into "1W" and "2D".
     */
    internal const val FREE_TRIAL_REGEX_SEPARATOR = "(?<=[^0-9])"
    internal const val DATE_FORMAT_RESTORE_PURCHASES = "yyyy-MM-dd HH:mm:ss"
    internal const val SPACE = " "

    internal const val FREE_TRIAL_PREFIX = "P"
    internal const val FREE_TRIAL_MONTH = "M"
    internal const val FREE_TRIAL_WEEK = "W"
    internal const val FREE_TRIAL_DAY = "D"
    internal const val FREE_TRIAL_YEAR = "Y"
}
