/*
 * Contract for authentication settings: offered sign-in and sign-up options, legal-document URLs
 * and whether custom ones exist, and the publisher name.
 */
package app.account.interactor

interface AuthConfiguration {
  fun getAuthenticationAvailableOptions(): List<String>
  fun getAuthViewTypeSignInOptions() : List<Int>
  fun isSignUpAllowed(): Boolean
  fun getAuthViewTypeSignUpZenith(): List<Int>
  fun getPrivacyPolicyUrl(): String
  fun hasCustomPrivacyPolicyUrl(): Boolean
  fun getTermsOfServiceUrl(): String
  fun hasCustomTermsOfServiceUrl(): Boolean
  fun getPublisherName(): String
  fun isFacebookSignUpAllowed(): Boolean
  fun existsPublisherName(): Boolean
}
