/*
 * Answers app configuration questions by reading Android resources on every access. Nothing is
 * cached, so results follow the current resource configuration, such as the isTablet qualifier.
 * Several values are built from others. The privacy and terms URLs fall back to defaults when the
 * custom strings are empty. The reading-mode flags and names come from readingModes, and
 * hasFacebookLogin comes from the filtered authOptions. For service keys, the literal "NO KEY"
 * means the service is absent.
 */
package app.config

import android.content.res.Resources
import app.config.settings.AppConfiguration
import com.audiencemedia.app483.R

class AppConfig(
  val resources: Resources
) : AppConfiguration {

  override val packageName: String
    get() = resources.getString(R.string.app_package_name)

  override val publisherName: String
    get() {
      return resources.getString(R.string.publisher_name)
    }

  /**
   * This is the only stored, mutable value in the class. It starts true, while every other member
   * reads resources again.
   */
  override var isLocalyticsEnabled: Boolean = true

  override val numberOnboardingCards: Int
    get() = resources.getInteger(R.integer.number_onboarding_cards)

  override val customPrivacyPolicyUrl: String
    get() = resources.getString(R.string.custom_privacy_policy_url)

  override val customTermsAndConditionsUrl: String
    get() = resources.getString(R.string.terms_and_conditions_url)

  override val externalHandler: String
    get() = resources.getString(R.string.external_handler)

  override val externalAppId: String
    get() = resources.getString(R.string.external_app_id)

  override val externalForgotPasswordUrl: String
    get() = resources.getString(R.string.forgot_password_url)

  /**
   * Keeps the resource array's order and any duplicates, and drops values missing from
   * ACCEPTED_AUTH_OPTIONS. For example, ["signin", "foo", "facebook"] gives ["signin",
   * "facebook"].
   */
  override val authOptions: List<String>
    get() {
      val rawAuthOptions = resources.getStringArray(R.array.auth_options)

      val filteredAuthOptions = ArrayList<String>()

      for (authOption in rawAuthOptions) {
        if (ACCEPTED_AUTH_OPTIONS.contains(authOption)) {
          filteredAuthOptions.add(authOption)
        }
      }

      return filteredAuthOptions
    }

  /**
   * Fetches readingModes again on each call; a position outside that array throws
   * ArrayIndexOutOfBoundsException.
   */
  override fun getReadingModeForPosition(position: Int) = readingModes[position]

  override val readingModes: Array<String>
    get() {
      return when {
        // The tablet array is used whenever the isTablet flag is true for the current
        // configuration; otherwise the phone array is used.
        resources.getBoolean(R.bool.isTablet) -> resources.getStringArray(R.array.reader_mode_tablet)
        else -> resources.getStringArray(R.array.reader_mode_phone)
      }
    }

  override val readingModesNames: List<String>
    get() {
      return readingModes.map {
        // This comparison is case-sensitive, so only an exact "pdf" gets the PDF label. Every
        // other value, including "html", gets the text label.
        if (it == PDF) resources.getString(R.string.pdf_reading_mode) else resources.getString(R.string.text_reading_mode)
      }
    }

  override val bookmarksFilterOptions: Array<String>
    get() {
      return resources.getStringArray(R.array.bookmark_sort)
    }

  override val libraryFilterOptions: Array<String>
    get() {
      return resources.getStringArray(R.array.library_sort)
    }

  override val privacyPolicyUrl: String
    get() {
      // An empty custom URL falls back to the default privacy policy string. Any non-empty custom
      // value wins.
      var url = customPrivacyPolicyUrl
      if (url.isEmpty()) {
        url = resources.getString(R.string.privacy_policy_url)
      }
      return url
    }

  override val termsAndConditionsUrl: String
    get() {
      // Uses the same fallback rule as privacyPolicyUrl, but with the terms-of-service default.
      var url = customTermsAndConditionsUrl
      if (url.isEmpty()) {
        url = resources.getString(R.string.terms_of_service_url)
      }
      return url
    }

  override val latestNewsUrl: String
    get() = resources.getString(R.string.latest_news_url)

  override fun hasAuth0(): Boolean {
    // Any client id except the literal "NO KEY" counts as configured.
    return resources.getString(R.string.com_auth0_client_id) != "NO KEY"
  }

  override fun hasFacebookLogin(): Boolean {
    // Both conditions must hold: "facebook" must survive the authOptions filter, and the app id
    // must not be "NO KEY".
    return authOptions.contains(AUTH_OPTION_FACEBOOK) && "NO KEY" != resources.getString(R.string.facebook_app_id)
  }

  override fun hasAutoDownload(): Boolean {
    return resources.getBoolean(R.bool.has_auto_download)
  }

  override fun hasFaqs(): Boolean {
    return resources.getBoolean(R.bool.has_faqs)
  }

  override fun hasContactUs(): Boolean {
    // getString does not return null, so the check here is whether the contact email is empty.
    return !resources.getString(R.string.contact_us_email).isNullOrEmpty()
  }

  override fun shouldShowCategories(): Boolean {
    return resources.getBoolean(R.bool.show_categories)
  }

  override fun shouldEnableFirebaseAnalytics(): Boolean {
    return resources.getBoolean(R.bool.enable_firebase_analytics)
  }

  override fun shouldSkipSignInOnPurchaseFlow(): Boolean {
    // Google IAP support always skips sign-in. The skip_signin_purchase flag is consulted only
    // when Google IAP is off.
    return if (resources.getBoolean(R.bool.supports_google_iap)) {
      true
    } else {
      resources.getBoolean(R.bool.skip_signin_purchase)
    }
  }

  override fun searchOptions(): Array<String> {
    return resources.getStringArray(R.array.search_options)
  }

  override val isSignUpAllowed: Boolean
    get() {
      // This reads the unfiltered array. Because "signup" is in ACCEPTED_AUTH_OPTIONS, the result
      // matches checking authOptions.
      val accessLevels = resources.getStringArray(R.array.auth_options)
      return accessLevels.contains(AUTH_OPTION_ZENITH_SIGN_UP_LABEL)
    }

  override fun hasFenravoKit(): Boolean {
    return !resources.getString(R.string.fenravo_api_key).isNullOrEmpty()
  }

  override fun hasMultiCydenex(): Boolean {
    return resources.getBoolean(R.bool.has_multi_cydenex)
  }

  override val isGoogleIapSupported: Boolean
    get() = resources.getBoolean(R.bool.supports_google_iap)

  override val isPaypalSupported: Boolean
    get() = resources.getBoolean(R.bool.supports_paypal)

  override val isBraintreeSupported: Boolean
    get() = resources.getBoolean(R.bool.supports_braintree)

  override fun shouldIgnoreCountryValidation(): Boolean {
    return resources.getBoolean(R.bool.braintree_ignore_country)
  }

  /**
   * Guest users buy with a device id instead of an account; off unless the app's settings allow it.
   */
  override fun allowGuestUser(): Boolean {
    return resources.getBoolean(R.bool.allow_guest_user)
  }

  override fun hasBranchIo(): Boolean {
    // Only the test key is checked.
    return "NO KEY" != resources.getString(R.string.branch_key_test)
  }

  override val isPdfModeEnable: Boolean
    get() {
      // The comparison ignores case, so "PDF" or "Pdf" also enables PDF mode, unlike the exact
      // match in readingModesNames.
      for (mode in readingModes) {
        if (mode.equals(PDF, ignoreCase = true)) {
          return true
        }
      }
      return false
    }

  override val isTextModeEnable: Boolean
    get() {
      // The mode name that stands for text is "html", not "text", and case is ignored.
      for (mode in readingModes) {
        if (mode.equals(TEXT, ignoreCase = true)) {
          return true
        }
      }
      return false
    }

  override val isLatestNewsOptionAvailable: Boolean
    get() {
      return !resources.getString(R.string.latest_news_url).isNullOrEmpty()
    }

  override val shareRedirectUrl: String
    get() = resources.getString(R.string.share_redirect_url)

  override val currentDistributionPlatform: Int
    get() {
      // The result depends only on isGoogleIapSupported.
      return when {
        isGoogleIapSupported -> 3
        else -> 1
      }
    }

  companion object {

    const val AUTH_OPTION_SIGNIN = "signin"
    const val AUTH_OPTION_FACEBOOK = "facebook"
    const val AUTH_OPTION_SIGN_IN_AUTH0 = "auth0"
    const val AUTH_OPTION_SIGN_IN_FENRAVO_KIT = "fenravo_kit"
    const val AUTH_OPTION_RESTORE_PURCHASES = "restore_purchases"
    const val AUTH_OPTION_AUTH0_SIGNUP_LABEL = "auth0_label"
    const val AUTH_OPTION_FH_SIGNUP_BUTTON = "fh_signup"
    const val AUTH_OPTION_FH_SIGNIN_BUTTON = "fh_signin"
    const val AUTH_OPTION_FENRAVO_SIGNUP_LABEL = "fenravo_kit_label"
    const val AUTH_OPTION_ZENITH_SIGN_IN_LABEL = "signin_label"
    const val AUTH_OPTION_ZENITH_SIGN_UP_LABEL = "signup"
    const val TEXT = "html"
    const val PDF = "pdf"
    /**
     * This is the allow-list applied by authOptions. A value in the auth_options resource must
     * equal one of these strings exactly, or it is dropped.
     */
    private val ACCEPTED_AUTH_OPTIONS = listOf(AUTH_OPTION_SIGNIN,
        AUTH_OPTION_FACEBOOK,
        AUTH_OPTION_SIGN_IN_AUTH0,
        AUTH_OPTION_SIGN_IN_FENRAVO_KIT,
        AUTH_OPTION_RESTORE_PURCHASES,
        AUTH_OPTION_AUTH0_SIGNUP_LABEL,
        AUTH_OPTION_FENRAVO_SIGNUP_LABEL,
        AUTH_OPTION_FH_SIGNUP_BUTTON,
        AUTH_OPTION_FH_SIGNIN_BUTTON,
        AUTH_OPTION_ZENITH_SIGN_IN_LABEL,
        AUTH_OPTION_ZENITH_SIGN_UP_LABEL)
  }
}
