/*
 * Callback that tells the presenter to load publication issues once the fetch succeeds, ignoring
 * the response.
 */
package app.library.presenter

import app.library.issues.FetchIssuesResponse

internal class PublicationsLoadedHandler(private val presenter: MyLibraryPresenter) : (FetchIssuesResponse?) -> Unit {
    override fun invoke(response: FetchIssuesResponse?) {
        presenter.onLoadPublicationIssues()
    }
}
