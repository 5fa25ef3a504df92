/*
 * Opens the reader for a fixed issue through the facade when the upstream emits.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

/**
 * Opens the reader for the given issue
 */
internal class OpenReaderFunction(private val interactor: LibraryDownloadInteractor,
                                  private val issueId: Int) : Func1<Boolean, Observable<Boolean>> {
  /**
   * The Boolean is ignored, so false still opens the reader.
   */
  override fun call(response: Boolean): Observable<Boolean> {
    return interactor.calnovoSdkInteractor.openReader(issueId)
  }
}
