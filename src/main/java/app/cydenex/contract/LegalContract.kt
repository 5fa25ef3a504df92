/*
 * Exposes titled legal entries and three navigation actions, two taking a URL.
 */
package app.cydenex.contract

import app.data.models.TitledType
import app.presenter.Destroyable

interface LegalContract : Destroyable {

    val legalItems: List<TitledType>

    fun goToThirdPartyLibraries()

    fun goToTermsOfService(url: String)

    fun goToPrivacyPolicy(url: String)
}
