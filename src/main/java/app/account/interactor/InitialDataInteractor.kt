/*
 * Runs app start-up as one Rx chain: the cydenex lookup, then flatMap steps named for version
 * check, project configuration, locale upload, payment-country match, publish-date migration, a
 * minimum splash delay and external sync. Each step starts only after the previous one emits, and
 * each is built with this interactor. The onboarding queries read configuration and preferences
 * directly, outside the chain.
 */
package app.account.interactor

import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.api.service.CatalogService
import app.api.service.ExternalSyncService
import app.api.service.MinVersionService
import app.config.settings.AppConfiguration
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.locale.data.ResourceProvider
import app.preferences.*
import com.calnovo.baseapplication.common.domain.exception.AndroidVersionException
import java.util.Locale
import rx.Observable

class InitialDataInteractor(
	private val newsstandsApiRepository: CatalogService,
	private val authenticationApiRepository: AccountService,
	private val settingsApiRepository: MinVersionService,
	internal val newsstandsDatabaseRepository: LibraryIssueRepository,
	internal val calnovoSdkInteractor: CalnovoSdkInteractor,
	internal val userManagerRepository: UserPreferences,
	private val configurationRepository: AppConfiguration,
	internal val calnovoAnalyticsRepository: AnalyticsTracker,
	internal val projectConfigurationRepository: CountryRepository,
	private val paymentProfileMatchCountryInteractor: PaymentProfileCountry,
	private val issueDatesMigrationInteractor: IssueDateMigration,
	internal val resourcesRepository: ResourceProvider,
	private val externalSyncRepository: ExternalSyncService,
	private val projectId: Int
) : OnboardingState {

	/**
	 * startTime is taken when checkInitialData is called, not when the result is subscribed, so
	 * any gap between the two counts toward the splash minimum.
	 */
	override fun checkInitialData(): Observable<Boolean> {
		val startTime = System.currentTimeMillis()
		return getCydenexInfo()
			.flatMap(VerifyVersionFunction(this))
			.flatMap(ProjectConfigurationLoader(this))
			.flatMap(UserLocaleSender(this))
			.flatMap(CheckMatchedCountryMapper(this))
			.flatMap(PublishDateMigrationMapper(this))
			.flatMap(MinThresholdDelayMapper(this, startTime))
			.flatMap(SyncNeededCheck(this))
	}

	/**
	 * Uses the stored cydenex when present, otherwise the remote one for the device's country.
	 */
	private fun getCydenexInfo(): Observable<Boolean> {
		// Both candidate sources are created here and handed to CydenexInfoSource along with the
		// hasCydenexInfo result; the remote one uses Locale.getDefault().country, a code such as
		// "US", read at this call.
		return newsstandsDatabaseRepository.hasCydenexInfo()
			.flatMap(
				CydenexInfoSource(
					this,
					newsstandsDatabaseRepository.getCydenex(),
					newsstandsApiRepository.getCydenexInfo(Locale.getDefault().country)
				)
			)
	}

	internal fun getProjectConfiguration(): Observable<Boolean> {
		return newsstandsApiRepository.getProjectConfiguration()
			.flatMap(CountryConsentMapper(this))
			.onErrorResumeNext(ReturnTrueOnErrorFunc)
	}

	internal fun verifyVersion(): Observable<Boolean> {
		// An AndroidVersionException from the min-version check still fails the chain through
		// AndroidVersionErrorFallback; any other error, such as a failed request, becomes true so
		// start-up goes on.
		return settingsApiRepository.getMinCoreVersion().flatMap(
			MinVersionCheckFunc(this)).onErrorResumeNext(AndroidVersionErrorFallback)
	}

	/**
	 * True when any configured auth option is exactly "fh_signin"; read from configuration on
	 * every access.
	 */
	private val isFHSignInAvailable: Boolean
		get() = configurationRepository.authOptions.any { it == "fh_signin" }

	internal fun checkExternalSyncNeeded(): Observable<Boolean> {
		// Sync is requested only with that option enabled and a non-empty remote identifier;
		// otherwise the step emits true at once.
		return if (isFHSignInAvailable && userManagerRepository.remoteIdentifier.isNotEmpty()) {
			authenticationApiRepository.callSyncTrigger(
				userManagerRepository.remoteIdentifier,
				userManagerRepository.userId.toString(),
				configurationRepository.externalAppId,
				configurationRepository.externalHandler
			).flatMap(AlwaysTrueFunction)
		} else {
			Observable.just(true)
		}
	}

	internal fun checkMatchedCountry(): Observable<Boolean> {
		// Missing payment-profile codes are passed as empty strings, never null.
		val paymentProfileCountry: String = userManagerRepository.paymentProfileCountryCode ?: ""
		val paymentProfileState: String = userManagerRepository.paymentProfileStateCode ?: ""

		return paymentProfileMatchCountryInteractor
			.savePaymentProfileMatchedCountry(
				paymentProfileCountry, paymentProfileState)
			.map(AlwaysTrueFilter)
	}

	internal fun migratePublishDates(): Observable<Boolean> {
		return issueDatesMigrationInteractor.migrateIssueAndBookmarksPublishDate()
	}

	internal fun sendUserLocale(): Observable<Boolean> {
		// Only logged-in users upload their locale, in Locale.toString form such as "en_US";
		// others get true at once.
		if (userManagerRepository.isUserLogged) {
			return authenticationApiRepository
				.setUserPreferences(projectId,
					userManagerRepository.userId, Locale.getDefault().toString())
				.flatMap(AlwaysTrueFunc)
				.onErrorResumeNext(ReturnTrueOnErrorFunc2)
		}
		return Observable.just(true)
	}

	override fun hasOnboardingCards(): Boolean {
		// Zero or a negative count means no onboarding cards.
		return configurationRepository.numberOnboardingCards > 0
	}

	/**
	 * Passes 3000 minus the elapsed ms on: 1200 ms elapsed gives 1800, and past 3000 ms the value
	 * goes negative.
	 */
	internal fun delayUntilMinThreshold(startTime: Long): Observable<Boolean> {
		// 3000 ms is the minimum time the splash stays on screen
		return Observable.just(
			3000L - (System.currentTimeMillis() - startTime)
		)
			.flatMap(DelayedEmitter)
			.flatMap(AlwaysTrueMapper)
	}

	override fun hasSeenOnboarding(): Boolean {
		return userManagerRepository.hasSeenOnboarding()
	}

	/**
	 * Compares the first three dot-separated parts as numbers; a current version below the minimum
	 * errors. A version with fewer than three parts can throw an index error.
	 */
	internal fun isAllowedVersion(current: String, minimum: String): Observable<Boolean> {
		// Each part keeps only its leading digits, so "2.10.3-beta" gives [2, 10, 3] and a part
		// like "rc1" counts as 0.
		val currentParts = current.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
		val minimumParts = minimum.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }

		// Compares major, then minor, then patch, stopping at the first difference: 2.10.0 against
		// 2.9.5 passes at minor, as 10 > 9 numerically.
		if (currentParts[0] > minimumParts[0]) {
			return Observable.just(true)
		}
		if (currentParts[0] < minimumParts[0]) {
			return Observable.error(AndroidVersionException.minVersionException())
		}
		if (currentParts[0] == minimumParts[0]) {
			if (currentParts[1] > minimumParts[1]) {
				return Observable.just(true)
			}
			if (currentParts[1] < minimumParts[1]) {
				return Observable.error(AndroidVersionException.minVersionException())
			}
			if (currentParts[1] == minimumParts[1]) {
				if (currentParts[2] > minimumParts[2]) {
					return Observable.just(true)
				}
				if (currentParts[2] < minimumParts[2]) {
					return Observable.error(AndroidVersionException.minVersionException())
				}
				if (currentParts[2] == minimumParts[2]) {
					return Observable.just(true)
				}
			}
		}
		return Observable.just(true)
	}
}
