/*
 * Builds the ordered settings menu from fixed SettingsItemFactory ids, adding or swapping entries
 * according to configuration flags.
 */
package app.account.interactor

import app.config.settings.AppConfiguration
import app.data.models.SettingsItem
import app.data.models.SettingsItemFactory

/**
 * Implementation of [SettingsInteractor]
 */
class SettingsInteractorImpl(
        private val factory: SettingsItemFactory,
        private val configurationRepository: AppConfiguration
) : SettingsInteractor {

    /**
     * With every flag off, the list is 11, 1, 3, 4, 5, 6, 7, 10.
     */
    override fun getSettingItems(): MutableList<SettingsItem> {
        val settingsItems = mutableListOf<SettingsItem>()
        // Id 12 replaces 11 when Auth0 is configured or Google IAP is the only payment method.
        if (configurationRepository.hasAuth0() || isOnlyGoogleIapSupported()) {
            settingsItems.add(factory.getSettingsItem(12))
        } else {
            settingsItems.add(factory.getSettingsItem(11))
        }
        settingsItems.add(factory.getSettingsItem(1))
        if (configurationRepository.hasFaqs()) {
            settingsItems.add(factory.getSettingsItem(2))
        }
        if (configurationRepository.hasContactUs()) {
            settingsItems.add(factory.getSettingsItem(13))
        }
        // Ids 3 to 6 always appear, in this order, after the optional FAQ and contact entries.
        settingsItems.add(factory.getSettingsItem(3))
        settingsItems.add(factory.getSettingsItem(4))
        settingsItems.add(factory.getSettingsItem(5))
        settingsItems.add(factory.getSettingsItem(6))
        // With Google IAP alone, id 14 takes the place of 7.
        if (isOnlyGoogleIapSupported()) {
            settingsItems.add(factory.getSettingsItem(14))
        } else {
            settingsItems.add(factory.getSettingsItem(7))
        }
        if (configurationRepository.hasMultiCydenex()) {
            settingsItems.add(factory.getSettingsItem(9))
        }
        settingsItems.add(factory.getSettingsItem(10))
        return settingsItems
    }

    /**
     * True only when IAP is on and Braintree and PayPal are both off; for example, IAP and PayPal
     * both on gives false.
     */
    override fun isOnlyGoogleIapSupported(): Boolean = configurationRepository.isGoogleIapSupported
            && configurationRepository.isBraintreeSupported.not()
            && configurationRepository.isPaypalSupported.not()
}
