/*
 * Loads library issue rows and rewinds the paging used to fetch them.
 */
package app.account.interactor

import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable

import rx.Observable

interface LibraryIssuesLoader {
    fun loadLibraryIssues(): Observable<List<LibraryIssueTable>>
    fun resetPage()
}
