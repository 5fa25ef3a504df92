package app.account.interactor

import app.data.models.SettingsItem

/**
 * Interactor for the application settings.
 */
interface SettingsInteractor {
    /**
     * Returns the list of items shown in the settings UI.
     */
    fun getSettingItems(): MutableList<SettingsItem>

    /**
     * Returns true if google iap is the only supported payment method.
     *
     * @return true if google iap is the only supported payment method.
     */
    fun isOnlyGoogleIapSupported(): Boolean
}
