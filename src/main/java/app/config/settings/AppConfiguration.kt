/*
 * Declares the application settings consulted at runtime: identifiers, external and legal URLs,
 * reading modes, payment options, feature flags and filter option lists. Most members are
 * read-only vals or Boolean query functions. isLocalyticsEnabled is the only var, so it is the
 * only setting callers can change through this interface.
 */
package app.config.settings

interface AppConfiguration {

    val packageName: String

    val publisherName: String

    val externalAppId: String

    val externalForgotPasswordUrl: String

    val externalHandler: String

    val isPdfModeEnable: Boolean

    val isTextModeEnable: Boolean

    val readingModes: Array<String>

    val readingModesNames: List<String>

    fun getReadingModeForPosition(position: Int): String

    /**
     * Custom and default variants of the privacy and terms URLs are both exposed as plain Strings,
     * so choosing which one to show is left to the caller.
     */
    val customPrivacyPolicyUrl: String

    val privacyPolicyUrl: String

    val customTermsAndConditionsUrl: String

    val termsAndConditionsUrl: String

    val isGoogleIapSupported: Boolean

    val isBraintreeSupported: Boolean

    val isPaypalSupported: Boolean

    val isLatestNewsOptionAvailable: Boolean

    val latestNewsUrl: String

    val numberOnboardingCards: Int

    val isSignUpAllowed: Boolean

    val shareRedirectUrl: String

    val currentDistributionPlatform: Int

    val authOptions: List<String>

    val libraryFilterOptions: Array<String>

    val bookmarksFilterOptions: Array<String>

    fun searchOptions(): Array<String>

    fun hasFaqs(): Boolean

    fun hasContactUs(): Boolean

    fun shouldShowCategories(): Boolean

    fun shouldIgnoreCountryValidation(): Boolean

    fun hasFenravoKit(): Boolean

    fun hasBranchIo(): Boolean

    fun hasMultiCydenex(): Boolean

    fun hasFacebookLogin(): Boolean

    fun hasAuth0(): Boolean

    fun allowGuestUser(): Boolean

    fun shouldSkipSignInOnPurchaseFlow(): Boolean

    fun hasAutoDownload(): Boolean

    var isLocalyticsEnabled: Boolean

    fun shouldEnableFirebaseAnalytics(): Boolean
}
