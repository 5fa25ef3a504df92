/*
 * Success callback that hides the blocking loading indicator, ignoring its argument.
 */
package app.library.presenter

internal class HideLoadingHandler(private val presenter: MyLibraryIssuesPresenter) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        presenter.view.hideBlockingLoading()
    }
}
