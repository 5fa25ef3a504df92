/*
 * Ignores the incoming login flag and switches the stream to the active library issues read from
 * the database repository.
 */
package app.account.interactor

import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable
import rx.Observable
import rx.functions.Func1

internal class ActiveLibraryIssuesLoader(
    private val libraryInteractor: LibraryInteractor
) : Func1<Boolean, Observable<List<LibraryIssueTable>>> {
    /**
     * Every flag value, true or false, leads to the same query.
     */
    override fun call(isLoggedIn: Boolean): Observable<List<LibraryIssueTable>> {
        return libraryInteractor.newsstandsDatabaseRepository.getActiveLibraryIssues()
    }
}
