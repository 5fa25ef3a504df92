/*
 * Starts the download of a fixed issue id through the SDK interactor once the previous Boolean
 * step emits; the incoming value is ignored.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

/**
 * download a new issue
 */
internal class DownloadIssueMapper internal constructor(private val libraryDownloadInteractor: LibraryDownloadInteractor, private val issueId: Int) : Func1<Boolean, Observable<Boolean>> {

    override fun call(result: Boolean): Observable<Boolean> {
        return libraryDownloadInteractor.calnovoSdkInteractor.downloadIssue(issueId)
    }
}
