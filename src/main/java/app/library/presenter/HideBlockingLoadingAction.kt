/*
 * No-argument callback that hides the presenter view's blocking loading indicator.
 */
package app.library.presenter

internal class HideBlockingLoadingAction(
        private val presenter: MyLibraryIssuesPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.hideBlockingLoading()
    }
}
