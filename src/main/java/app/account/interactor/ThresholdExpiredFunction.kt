package app.account.interactor

import java.util.Date

import rx.Observable
import rx.functions.Func1

/**
 * Emits true if the threshold is not expired, false otherwise
 */
internal class ThresholdExpiredFunction(
    private val interactor: LibraryDownloadInteractor,
    private val days: Int) : Func1<Date, Observable<Boolean>> {
  /**
   * Example: days = 30 gives 2,592,000,000 ms; emits false once the last library request is older
   * than that.
   */
  override fun call(date: Date) = Observable.just(
      !interactor.isCheckoutThresholdExpired(date, interactor.daysToMillis(days)))
}
