/*
 * Answers AuthConfiguration from the app configuration, mostly by direct reads; the custom-URL and
 * publisher-name checks only test for non-empty strings. Both view-type lists derive from the same
 * configured option keys: the sign-in list keeps the keys found in SIGN_IN_OPTIONS and maps them
 * to view types, while the sign-up list depends only on a "signup" key.
 */
package app.account.interactor

import app.auth.options.toAuthViewType
import app.config.settings.AppConfiguration

class ConfigurationAuthOptions(
  private val  configurationRepository: AppConfiguration
) : AuthConfiguration {

  override fun getAuthenticationAvailableOptions(): List<String> {
    return configurationRepository.authOptions
  }

  override fun isSignUpAllowed(): Boolean {
    return configurationRepository.isSignUpAllowed
  }

  override fun getAuthViewTypeSignInOptions(): List<Int> {
    return filterOnlySignInAuthViewTypes(getAuthenticationAvailableOptions())
  }

  override fun getAuthViewTypeSignUpZenith(): List<Int> {
    return filterOnlySignUpZenithAuthViewType(getAuthenticationAvailableOptions())
  }

  override fun getPrivacyPolicyUrl(): String {
    return configurationRepository.privacyPolicyUrl
  }

  override fun hasCustomPrivacyPolicyUrl(): Boolean {
    return configurationRepository.customPrivacyPolicyUrl.isNotEmpty()
  }

  override fun getTermsOfServiceUrl(): String {
    return configurationRepository.termsAndConditionsUrl
  }

  override fun hasCustomTermsOfServiceUrl(): Boolean {
    return configurationRepository.customTermsAndConditionsUrl.isNotEmpty()
  }

  override fun getPublisherName(): String {
    return configurationRepository.publisherName
  }

  override fun existsPublisherName(): Boolean = !( configurationRepository.publisherName.isEmpty() )

  override fun isFacebookSignUpAllowed(): Boolean {
    return configurationRepository.hasFacebookLogin()
  }

  private fun filterOnlySignInAuthViewTypes(authOptions: List<String>): List<Int> {
    val signInOptions : ArrayList<String> = arrayListOf()

    authOptions.forEach { option ->
      if ( SIGN_IN_OPTIONS.contains(option) )
        signInOptions.add(option)
    }

    // Configured order and duplicates are kept. Example: options [auth0, signup, facebook] give
    // the view types of auth0 and facebook, then 8, because signup is present without
    // signin_label.
    val result = ArrayList<Int>(signInOptions.map { option -> option.toAuthViewType() })
    if( authOptions.contains("signup") && !authOptions.contains("signin_label") )
      result.add(8)

    return result
  }

  private fun filterOnlySignUpZenithAuthViewType(authOptions: List<String>): List<Int> {
    val result: ArrayList<Int> = arrayListOf()
    // Empty unless signup is configured, in which case the result is exactly [9].
    if( authOptions.contains("signup") )
      result.add(9)
    return result
  }
}
