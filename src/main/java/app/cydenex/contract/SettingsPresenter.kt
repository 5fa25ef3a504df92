/*
 * Declares settings actions: initData, one click handler per entry, restoring purchases from a
 * token, disabling Localytics and analytics click tracking.
 */
package app.cydenex.contract

import android.util.SparseArray
import app.data.models.SettingsItem
import app.presenter.Destroyable

interface SettingsPresenter : Destroyable {

    val settingItems: List<SettingsItem>

    fun initData()

    fun disableLocalytics()

    fun clickOnFaqs()

    fun clickOnHowToNavigate()

    fun clickOnLegalInformation()

    fun clickOnPaymentInformation()

    fun clickOnUserProfile()

    fun clickOnInternationalStores()

    fun clickOnPreferences()

    fun clickOnRestorePurchases()

    fun clickOnContactUs()

    fun clickOnSignIn()

    fun restorePurchases(purchaseToken: String)

    /**
     * attributes defaults to null, so callers may pass only the label.
     */
    fun trackAnalyticsClick(label: Int, attributes: SparseArray<String>? = null)
}
