/*
 * Reports which payment methods are enabled (Google in-app, PayPal, Braintree) and whether country
 * matching is skipped. Each answer is read from the app configuration on every call, with nothing
 * cached.
 */
package app.account.interactor

import app.config.settings.AppConfiguration

class ConfigurationPaymentSupport(private val configurationRepository: AppConfiguration) : PaymentSupport {

    override fun isGoogleInAppSupported(): Boolean {
        return configurationRepository.isGoogleIapSupported
    }

    override fun isPaypalSupported(): Boolean {
        return configurationRepository.isPaypalSupported
    }

    override fun isBraintreeSupported(): Boolean {
        return configurationRepository.isBraintreeSupported
    }

    override fun shouldIgnoreCountryValidation(): Boolean {
        return configurationRepository.shouldIgnoreCountryValidation()
    }
}
