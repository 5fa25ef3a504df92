/*
 * Builds the settings list from an email, shows and hides loading, and reports restored purchases,
 * account choice and disabled Localytics.
 */
package app.cydenex.contract

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler

interface SettingsView : ErrorHandler {

    val sourceScreen: String

    val signInTitle: String

    fun initializeSettingsList(email : String)

    fun showLoading()

    fun hideLoading()

    fun onPurchasesRestored()

    fun showChooseAccountDialog()

    fun showLocalyticsDisabled()
}
