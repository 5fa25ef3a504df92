/*
 * Builds the list of legal entries for the legal screen and handles taps on them, opening each
 * target through the navigator and then logging a click event. Which policy entries appear depends
 * on whether custom terms and custom privacy policy URLs are configured as non-empty strings.
 * Navigation itself always uses the general privacyPolicyUrl and termsAndConditionsUrl values, not
 * the custom ones. Each entry pairs a localized title with an id: 0 for terms, 1 for privacy
 * policy, 2 for third-party libraries.
 */
package app.account.presenter

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.config.settings.AppConfiguration
import app.data.models.TitledType
import app.locale.data.ResourceProvider
import app.navigation.Navigator
import app.cydenex.contract.LegalContract
import app.presenter.BasePresenter
import com.audiencemedia.app483.R
import rx.Scheduler

class LegalPresenter(private val navigator: Navigator,
    private val configurationRepository: AppConfiguration,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val resourcesRepository: ResourceProvider,
    observeScheduler: Scheduler,
    subscribeScheduler: Scheduler) : BasePresenter(observeScheduler, subscribeScheduler),
    LegalContract {

    /**
     * Rebuilt on every read, so it reflects the configuration at that moment. For example, custom
     * terms "x" with an empty custom privacy URL gives [terms(0), libraries(2)]. If neither custom
     * URL is set, the terms and privacy entries both appear, just as when both are set.
     */
    override val legalItems: List<TitledType>
        get() {
            val legalItems = ArrayList<TitledType>()

            if (hasCustomTermsOfServiceUrl() && hasCustomPrivacyPolicyUrl()) {
                legalItems.add(TitledType(
                    resourcesRepository.getString(R.string.terms_and_conditions_item),
                    0))
                legalItems.add(TitledType(
                    resourcesRepository.getString(R.string.privacy_policy_item),
                    1))
            } else if (hasCustomTermsOfServiceUrl()) {
                legalItems.add(TitledType(
                    resourcesRepository.getString(R.string.terms_and_conditions_item),
                    0))
            } else if (hasCustomPrivacyPolicyUrl()) {
                legalItems.add(TitledType(
                    resourcesRepository.getString(R.string.privacy_policy_item),
                    1))
            } else {
                legalItems.add(TitledType(
                    resourcesRepository.getString(R.string.terms_and_conditions_item),
                    0))
                legalItems.add(TitledType(
                    resourcesRepository.getString(R.string.privacy_policy_item),
                    1))
            }
            // The third-party libraries entry is added in every case and always comes last.
            legalItems.add(TitledType(
                resourcesRepository.getString(R.string.title_activity_third_party_libraries),
                2))
            return legalItems
        }

    override fun goToPrivacyPolicy(sourceScreen: String) {
        // Navigation happens before the analytics call, so the click is tracked after the screen
        // is requested.
        navigator.navigateToPrivacyPolicy(configurationRepository.privacyPolicyUrl)
        trackOpenPrivacyPolicyEvent(sourceScreen)
    }

    override fun goToTermsOfService(sourceScreen: String) {
        navigator.navigateToTermsOfService(configurationRepository.termsAndConditionsUrl)
        trackOpenTermsOfServiceEvent(sourceScreen)
    }

    override fun goToThirdPartyLibraries() {
        navigator.navigateToThirdPartyLibraries()
        trackOpenThirdPartiesLibrariesEvent()
    }

    /**
     * An empty string counts as no custom URL.
     */
    private fun hasCustomPrivacyPolicyUrl(): Boolean {
        return configurationRepository.customPrivacyPolicyUrl.isNotEmpty()
    }

    private fun hasCustomTermsOfServiceUrl(): Boolean {
        return configurationRepository.customTermsAndConditionsUrl.isNotEmpty()
    }

    private fun trackOpenPrivacyPolicyEvent(sourceScreen: String) {
        // The key is the string resource id of the parameter name, and the value is the caller's
        // source screen.
        val array = SparseArray<String>()
        array.put(R.string.an_param_source_screen, sourceScreen)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_privacy_policy, array)
    }

    private fun trackOpenTermsOfServiceEvent(sourceScreen: String) {
        val array = SparseArray<String>()
        array.put(R.string.an_param_source_screen, sourceScreen)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_terms_and_conditions, array)
    }

    private fun trackOpenThirdPartiesLibrariesEvent() {
        // This click is sent without a parameter array, so no source screen is recorded for it.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_third_parties_licenses)
    }
}
