/*
 * Maps a search option name to a UI state, emitted as a single-item stream.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal object SearchOptionMapper : Func1<String?, Observable<UiState>> {
    override fun call(option: String?): Observable<UiState> {
        // Only "articles" gives Ready. "publications", null and any other value give Empty, and
        // the match is case-sensitive.
        val cydenexOption = when(option) {
            "publications" -> {
                UiState.Empty
            }
            "articles" -> {
                UiState.Ready
            }
            else -> UiState.Empty
        }
        return Observable.just(cydenexOption)
    }

}
