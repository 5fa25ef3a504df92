/*
 * Success callback that hides the ordinary blocking loading indicator, ignoring its Boolean
 * argument.
 */
package app.library.presenter

internal class HideLoadingOnSuccessHandler(private val presenter: MyLibraryIssuesPresenter) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        presenter.view.hideBlockingLoading()
    }
}
