/*
 * Allows issue downloads and reader opening only when the user is online or requested the library
 * recently. Each flow first calls verifyUserOnlineIn(30), then passes that result to a checkout
 * check, and finally to the download or open step.
 */
package app.account.interactor

import app.preferences.*

import com.calnovo.sdk.domain.repository.ConnectivityRepository

import java.util.Date
import java.util.concurrent.TimeUnit

import rx.Observable

class LibraryDownloadInteractor(
	private val userManagerRepository: UserPreferences,
	private val connectivityRepository: ConnectivityRepository,
	internal val calnovoSdkInteractor: CalnovoSdkFacade
) : IssueActions {
  internal fun daysToMillis(days: Int): Long = TimeUnit.DAYS.toMillis(days.toLong())

  /**
   * Expired when the checkout time plus the threshold is before now; for example, a checkout 31
   * days ago with a 30-day threshold gives true.
   */
  internal fun isCheckoutThresholdExpired(checkoutDate: Date,
                                   thresholdMillis: Long): Boolean =
      Date(checkoutDate.time + thresholdMillis).before(Date())

  private fun isOnline(): Boolean = connectivityRepository.isConnected()

  override fun downloadIssue(issueId: Int, isFreeIssue: Boolean): Observable<Boolean> =
      verifyUserOnlineIn(30)
          .flatMap(CheckoutExpiryCheck(isFreeIssue))
          .flatMap(DownloadIssueMapper(this, issueId))

  /**
   * When online, this emits true without reading the stored date.
   */
  override fun verifyUserOnlineIn(days: Int): Observable<Boolean> =
      if (isOnline()) Observable.just(true)
      else userManagerRepository.lastTimeLibraryRequested.flatMap(ThresholdExpiredFunction(
          this, days))

  override fun openAycrIssue(issueId: Int): Observable<Boolean> =
      verifyUserOnlineIn(30)
          .flatMap(CheckoutValidityMapper)
          .flatMap(OpenReaderFunction(this, issueId))
}
