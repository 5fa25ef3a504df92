/*
 * Declares three toolbar display calls; the trial length arrives as a preformatted string.
 */
package app.issues.view

interface BundleToolbarView {

    fun showToolbarBundle()

    fun showBundleInfo()

    fun showFreeTrial(trialDays: String)
}
